// Stand-in for LitePal (org.litepal, not served): a table per model class in the SQLite file litepal.db, named after
// the class, with an "id" key of its own and a column per non-static, non-transient String/number/boolean field.
// Conditions are LitePal's: a where clause with ? marks, then its values, bound as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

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

public final class LitePal {
    private static final Map<Class<?>, String> TYPES = new HashMap<>();
    private static final Set<Class<?>> ready = new HashSet<>();
    private static SQLiteOpenHelper helper;

    static {
        // Only these types get columns, so Date, short, char or byte fields are skipped; real
        // LitePal stores those too.
        for (Class<?> t : new Class<?>[]{int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class}) {
            TYPES.put(t, "INTEGER");
        }
        for (Class<?> t : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            TYPES.put(t, "REAL");
        }
        TYPES.put(String.class, "TEXT");
    }

    private LitePal() {
    }

    public static void initialize(Context context) {
        ready.clear();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** All rows of the class's table. */
    public static <T> List<T> findAll(Class<T> type) {
        return find(type, null, null);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the rows matching the conditions (all rows without any); returns how many. */
    public static int deleteAll(Class<?> type, String... conditions) {
        return db(type).delete(type.getSimpleName(), clause(conditions), args(conditions));
    }

    /** Used by LitePalSupport.save(): inserts the model's row, or with an id above 0 updates that row; returns the id. */
    public static long save(Object model, long id) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                // A model field named id is written like any other column and is never set from
                // the new id; real LitePal treats such a field as the key and fills it on save.
                values.put(f.getName(), v == null ? null : v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = model.getClass().getSimpleName();
        if (id > 0) {
            db(model.getClass()).update(table, values, "id = ?", new String[]{String.valueOf(id)});
            return id;
        }
        return db(model.getClass()).insert(table, null, values);
    }

    private static <T> List<T> find(Class<T> type, String where, String[] args) {
        List<T> list = new ArrayList<>();
        List<Field> fields = columns(type);
        try (Cursor c = db(type).query(type.getSimpleName(), null, where, args, null, null, "id")) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T row = constructor.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    Class<?> t = f.getType();
                    Object v = c.isNull(i) ? null
                            : t == String.class ? c.getString(i)
                            : t == int.class || t == Integer.class ? (Object) c.getInt(i)
                            : t == long.class || t == Long.class ? (Object) c.getLong(i)
                            : t == boolean.class || t == Boolean.class ? (Object) (c.getInt(i) != 0)
                            : t == float.class || t == Float.class ? (Object) c.getFloat(i) : (Object) c.getDouble(i);
                    if (v != null || !t.isPrimitive()) {
                        f.set(row, v);
                    }
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** The stored fields of the class and its superclasses below LitePalSupport. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && TYPES.containsKey(f.getType())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** The database, with the class's table created or given any missing columns on first use. */
    private static SQLiteDatabase db(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Columns are added on a class's first use in each run, with no version to raise, and
        // those of removed fields stay. Real LitePal alters tables only when the litepal.xml
        // version rises, and then also drops removed columns.
        if (ready.add(type)) {
            String table = type.getSimpleName();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            try (Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
                for (Field f : columns(type)) {
                    if (c.getColumnIndex(f.getName()) < 0) {
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + TYPES.get(f.getType()));
                    }
                }
            }
        }
        return db;
    }

    private static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The query LitePal.where(...) starts. */
    public static final class FluentQuery {
        private final String[] conditions;

        private FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> type) {
            return LitePal.find(type, clause(conditions), args(conditions));
        }
    }
}
