package com.android.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.litepal.LitePal;

/**
 * Base of the models stored with LitePal: each instance remembers the id of the row it was saved
 * to, so a later save updates that row instead of adding one.
 */
public class LitepalSupportModel {
    private transient long baseObjId;

    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    /**
     * Forgets the saved row, so the next save adds a new one.
     */
    public void clearSavedState() {
        this.baseObjId = 0;
    }

    /**
     * conditions is a where clause followed by its values. Rows that match are updated with this
     * model's fields; with no match, this model's own row is updated if it has one, or a new row
     * is added. Returns false only when the insert fails.
     */
    public boolean saveOrUpdate(String... conditions) {
        // One save at a time, so two threads saving the same row cannot both insert it.
        synchronized (LitePal.class) {
            String table = LitePal.table(getClass());
            SQLiteDatabase db = LitePal.database();
            ContentValues values = LitePal.values(this);
            if (conditions != null && conditions.length > 0) {
                String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
                try (Cursor cursor = db.query(table, new String[]{"id"}, conditions[0], args, null, null, "id")) {
                    if (cursor.moveToFirst()) {
                        this.baseObjId = cursor.getLong(0);
                        db.update(table, values, conditions[0], args);
                        return true;
                    }
                }
            }
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            this.baseObjId = id;
            return true;
        }
    }
}
