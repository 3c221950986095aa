// Stand-in for LitePal (ORM over SQLite): one db file, a table per model class made on demand.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LitePal {
    private static final Map<Class<?>, String> TYPES = new HashMap<>();
    private static SQLiteOpenHelper helper;

    static {
        for (Class<?> c : new Class<?>[]{int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class})
            TYPES.put(c, "INTEGER");
        for (Class<?> c : new Class<?>[]{float.class, Float.class, double.class, Double.class}) TYPES.put(c, "REAL");
        TYPES.put(String.class, "TEXT");
    }

    /**
     * Uses a fixed file name and version 1 with no upgrade step, unlike LitePal, which takes the
     * database name and version from litepal.xml.
     */
    public static void initialize(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery where(String... conditionAndArgs) {
        return new FluentQuery().where(conditionAndArgs);
    }

    /** The stored fields of a model: its own non-static fields of a column type. */
    public static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || !TYPES.containsKey(f.getType())) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    public static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id") && (f.getType() == int.class || f.getType() == long.class);
    }

    /** The writable db with the model's table in it. */
    public static SQLiteDatabase db(Class<?> c) {
        // Tables are made on first use and never altered, so a field added to a model gets no
        // column; LitePal instead builds tables from litepal.xml's mapping and upgrades them when
        // the version rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + c.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) if (!isId(f)) sql.append(", ").append(f.getName()).append(' ').append(TYPES.get(f.getType()));
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    public static ContentValues values(Object o) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : fields(o.getClass())) {
            if (isId(f)) continue;
            Object v = f.get(o);
            String n = f.getName();
            if (v == null) cv.putNull(n);
            else if (v instanceof String) cv.put(n, (String) v);
            else if (v instanceof Boolean) cv.put(n, (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) cv.put(n, ((Number) v).doubleValue());
            else cv.put(n, ((Number) v).longValue());
        }
        return cv;
    }

    public static void read(Cursor c, Object o) throws IllegalAccessException {
        for (Field f : fields(o.getClass())) {
            int i = c.getColumnIndex(f.getName());
            Class<?> t = f.getType();
            if (c.isNull(i)) {
                if (!t.isPrimitive()) f.set(o, null);
            } else if (t == String.class) f.set(o, c.getString(i));
            else if (t == int.class || t == Integer.class) f.set(o, c.getInt(i));
            else if (t == long.class || t == Long.class) f.set(o, c.getLong(i));
            else if (t == boolean.class || t == Boolean.class) f.set(o, c.getInt(i) != 0);
            else if (t == float.class || t == Float.class) f.set(o, c.getFloat(i));
            else f.set(o, c.getDouble(i));
        }
    }
}
