// Stand-in for LitePal (org.litepal, not served): a small ORM on Android's SQLite. The database
// and its tables are those of assets/litepal.xml (dbname, version, one <mapping class> per
// table); a table is named after its class and has an implicit id and one column per public,
// non-static field not marked @Column(ignore = true). Conditions are a raw SQLite WHERE clause
// followed by the values of its ? placeholders, which are bound as parameters.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        helper = null;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        return getDatabase().delete(LitePalSupport.tableOf(type), clause(conditions), args(conditions));
    }

    public static boolean isExist(Class<?> type, String... conditions) {
        try (Cursor cursor = getDatabase().query(LitePalSupport.tableOf(type), new String[]{"id"},
                clause(conditions), args(conditions), null, null, null, "1")) {
            return cursor.moveToFirst();
        }
    }

    /** The WHERE clause of conditions, or null (all rows) when it is empty. */
    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 || TextUtils.isEmpty(conditions[0]) ? null : conditions[0];
    }

    /** The values bound to the clause's placeholders. */
    public static String[] args(String[] conditions) {
        return clause(conditions) == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The database of litepal.xml, opened on first use; its mapped tables are created with it. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            final List<Class<?>> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // LitePal's storage tag, which picks where the database file lives, is skipped
                    // here.
                    if (event != XmlPullParser.START_TAG) continue;
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName())) name = value;
                    if ("version".equals(parser.getName())) version = Integer.parseInt(value);
                    if ("mapping".equals(parser.getName())) classes.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("litepal.xml cannot be read", e);
            }
            helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> type : classes) {
                        db.execSQL(LitePalSupport.createTableSql(type));
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
