// Stand-in for LitePal's FluentQuery (org.litepal, not served): the rows of a class's table that
// match LitePal.where's conditions, in the order given, read back into objects.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Only order, find and findFirst exist here; LitePal's query also has select, limit, offset, count
 * and aggregates.
 */
public class FluentQuery {

    private final String[] conditions;
    private String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        return query(type, null);
    }

    public <T> T findFirst(Class<T> type) {
        List<T> rows = query(type, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <T> List<T> query(Class<T> type, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(LitePalSupport.tableOf(type), null,
                LitePal.clause(conditions), LitePal.args(conditions), null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                rows.add(LitePalSupport.read(type, cursor));
            }
        }
        return rows;
    }
}
