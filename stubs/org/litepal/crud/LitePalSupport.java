// Stand-in for LitePal's LitePalSupport (org.litepal, not served): the base of a class stored in
// its own table (see org.litepal.LitePal), with save, delete and saveOrUpdate, and the mapping of
// its public fields to columns.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {

    /** The row id; 0 until saved or read back. */
    protected long baseObjId;

    /** Inserts this object, or updates its row when it has one. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        ContentValues values = values(this);
        if (baseObjId > 0 && db.update(tableOf(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(tableOf(getClass()), null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /** Deletes this object's row; returns the rows deleted. */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int count = LitePal.getDatabase().delete(tableOf(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return count;
    }

    /** Updates the rows that match the conditions with this object's values; saves it when none match. */
    public boolean saveOrUpdate(String... conditions) {
        String where = LitePal.clause(conditions);
        if (where == null) {
            return save();
        }
        SQLiteDatabase db = LitePal.getDatabase();
        String[] args = LitePal.args(conditions);
        long firstId = 0;
        try (Cursor cursor = db.query(tableOf(getClass()), new String[]{"id"}, where, args, null, null, "id", "1")) {
            if (cursor.moveToFirst()) {
                firstId = cursor.getLong(0);
            }
        }
        if (firstId == 0) {
            baseObjId = 0;
            return save();
        }
        db.update(tableOf(getClass()), values(this), where, args);
        baseObjId = firstId;
        return true;
    }

    public static String tableOf(Class<?> type) {
        return type.getSimpleName();
    }

    /** The fields that have a column: public, not static, not ignored, of a stored type. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // getFields gives only public fields, inherited ones included; LitePal maps non-public
        // fields too.
        for (Field field : type.getFields()) {
            Column column = field.getAnnotation(Column.class);
            if (Modifier.isStatic(field.getModifiers()) || (column != null && column.ignore()) || sqlType(field.getType()) == null) {
                continue;
            }
            fields.add(field);
        }
        return fields;
    }

    /**
     * Fields of other types get no column and are left out silently; LitePal also stores Date and
     * byte[] fields and links fields of other model classes as associations.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == int.class || type == long.class || type == boolean.class || type == Integer.class
                || type == Long.class || type == Boolean.class) return "INTEGER";
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) return "REAL";
        return null;
    }

    public static String createTableSql(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableOf(type))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        return sql.append(')').toString();
    }

    private static ContentValues values(Object object) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(object.getClass())) {
                Object value = field.get(object);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** The object of the cursor's current row. */
    public static <T> T read(Class<T> type, Cursor cursor) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) continue;
                Class<?> t = field.getType();
                if (t == String.class) field.set(object, cursor.getString(index));
                else if (t == int.class || t == Integer.class) field.set(object, cursor.getInt(index));
                else if (t == long.class || t == Long.class) field.set(object, cursor.getLong(index));
                else if (t == boolean.class || t == Boolean.class) field.set(object, cursor.getInt(index) != 0);
                else if (t == float.class || t == Float.class) field.set(object, cursor.getFloat(index));
                else field.set(object, cursor.getDouble(index));
            }
            if (object instanceof LitePalSupport) {
                ((LitePalSupport) object).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
