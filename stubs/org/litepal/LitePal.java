// Stand-in for LitePal's org.litepal.LitePal (LitePal is not served), over android.database.sqlite.
// Each model class gets a table of its own name with an "id" key and one column for each stored
// field: fields of primitive, boxed or String type that are not static, transient or marked
// Column(ignore = true). Conditions are a where clause with ? followed by its values, which are
// always bound as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.model.LitepalSupportModel;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LitePal {
    /**
     * A fixed file name in this stub, whereas LitePal takes the database name from its litepal.xml
     * configuration.
     */
    public static final String DATABASE_NAME = "litepal.db";
    private static Context context;
    private static SQLiteDatabase database;
    private static final Map<Class<?>, List<Field>> columns = new HashMap<>();
    private static final Set<Class<?>> tables = new HashSet<>();

    static synchronized void initialize(Context appContext) {
        if (database != null) {
            database.close();
        }
        database = null;
        tables.clear();
        context = appContext.getApplicationContext();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    /** Deletes the rows that match the conditions, or all rows without conditions. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = table(modelClass);
        return database().delete(table, whereClause(conditions), whereArgs(conditions));
    }

    public static synchronized SQLiteDatabase database() {
        if (database == null) {
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** The table of a model class, created, or given the columns it lacks, on first use. */
    public static synchronized String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        // In this stub a table is created the first time its class is used, and any field without
        // a column gets one added then. LitePal instead creates the tables for the classes mapped
        // in litepal.xml when the database is first opened, and changes the schema only when the
        // configured version rises.
        if (tables.add(modelClass)) {
            SQLiteDatabase db = database();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> present = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + name + ")", null)) {
                while (cursor.moveToNext()) {
                    present.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field field : columns(modelClass)) {
                if (!present.contains(field.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + name + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
                }
            }
        }
        return name;
    }

    /** The stored fields of a model class, its superclasses' first. */
    public static synchronized List<Field> columns(Class<?> modelClass) {
        List<Field> fields = columns.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
                List<Field> own = new ArrayList<>();
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    int modifiers = field.getModifiers();
                    if (sqlType(field.getType()) != null && (column == null || !column.ignore())
                            && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        own.add(field);
                    }
                }
                fields.addAll(0, own);
            }
            columns.put(modelClass, fields);
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == boolean.class || type == Boolean.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class || type == short.class || type == Short.class
                || type == byte.class || type == Byte.class) return "INTEGER";
        // Fields of any other type get no column and are skipped by columns, values and read in
        // this stub, including types such as Date and byte arrays that LitePal stores.
        return null;
    }

    /** The stored fields of a model as column values; booleans are stored as 1 or 0. */
    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) values.putNull(name);
                else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof String) values.put(name, (String) value);
                else if (value instanceof Float || value instanceof Double) values.put(name, ((Number) value).doubleValue());
                else values.put(name, ((Number) value).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** A new model holding the row at the cursor, the row's id included. */
    static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            T model = newModel(modelClass);
            if (model instanceof LitepalSupportModel) {
                ((LitepalSupportModel) model).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) continue;
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) field.set(model, null);
                } else if (type == String.class) field.set(model, cursor.getString(index));
                else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getLong(index) != 0);
                else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(index));
                else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(index));
                else if (type == short.class || type == Short.class) field.set(model, cursor.getShort(index));
                else if (type == byte.class || type == Byte.class) field.set(model, (byte) cursor.getInt(index));
                else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(index));
                else field.set(model, cursor.getDouble(index));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
    }

    /** A new model from its constructor with the fewest parameters, given their default values. */
    @SuppressWarnings("unchecked")
    static <T> T newModel(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> simplest = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (simplest == null || constructor.getParameterCount() < simplest.getParameterCount()) {
                simplest = constructor;
            }
        }
        Class<?>[] types = simplest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == char.class) args[i] = (char) 0;
            else if (types[i].isPrimitive()) args[i] = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(types[i], 1), 0);
        }
        simplest.setAccessible(true);
        return (T) simplest.newInstance(args);
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
