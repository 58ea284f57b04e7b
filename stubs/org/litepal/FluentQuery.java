// Stand-in for LitePal's org.litepal.FluentQuery (LitePal is not served): a query built from
// conditions, order, limit and offset, run against a model class's table.
package org.litepal;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private String[] conditions;
    private String order;
    private Integer limit;
    private Integer offset;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, limit);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count(Class<?> modelClass) {
        String table = LitePal.table(modelClass);
        return (int) DatabaseUtils.queryNumEntries(LitePal.database(), table,
                LitePal.whereClause(conditions), LitePal.whereArgs(conditions));
    }

    private <T> List<T> query(Class<T> modelClass, Integer rowLimit) {
        String table = LitePal.table(modelClass);
        // SQLite takes "offset,limit"; an offset without a limit reads to the end.
        String limitClause = rowLimit == null ? (offset == null ? null : offset + "," + Long.MAX_VALUE)
                : (offset == null ? "" : offset + ",") + rowLimit;
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.database().query(table, null, LitePal.whereClause(conditions),
                LitePal.whereArgs(conditions), null, null, order, limitClause)) {
            while (cursor.moveToNext()) {
                rows.add(LitePal.read(cursor, modelClass));
            }
        }
        return rows;
    }
}
