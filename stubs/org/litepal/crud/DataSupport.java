// Stand-in for LitePal 1.x (not served): a real store on Android's SQLite. Each subclass is kept in a
// table named after the class, one column per non-static, non-transient field of a simple type
// (strings, numbers, booleans, dates), with an auto id; values always go in as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataSupport {
    private static final String ID = "id";
    /** The classes whose table is known to exist in readyDb. */
    private static final Set<Class<?>> READY = new HashSet<>();
    private static SQLiteDatabase readyDb;

    /** The row id once saved or loaded; 0 before. */
    private long baseObjId;

    // ---- instance ----

    /** Inserts the object, or updates its row when it was saved or loaded before. */
    public synchronized boolean save() {
        try {
            saveIn(db());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Deletes the object's row; returns the rows deleted (0 when it was never saved). */
    public synchronized int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        synchronized (DataSupport.class) {
            SQLiteDatabase db = db();
            ensureTable(db, getClass());
            int rows = db.delete(table(getClass()), ID + " = ?", new String[]{String.valueOf(baseObjId)});
            baseObjId = 0;
            return rows;
        }
    }

    private void saveIn(SQLiteDatabase db) {
        synchronized (DataSupport.class) {
            Class<?> type = getClass();
            ensureTable(db, type);
            ContentValues values = new ContentValues();
            for (Field field : columns(type).values()) {
                put(values, field.getName(), read(field, this));
            }
            if (baseObjId > 0 && db.update(table(type), values, ID + " = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return;
            }
            long id = db.insertOrThrow(table(type), null, values);
            setId(this, id);
        }
    }

    // ---- static ----

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    /** Every row of the class, by id; with ids given, only those rows. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, ID);
        }
        StringBuilder where = new StringBuilder(ID + " in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = where.append(")").toString();
        return query(modelClass, conditions, ID);
    }

    /** Saves each object in one transaction; all or none. */
    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = db();
            db.beginTransaction();
            try {
                for (T each : collection) {
                    ((DataSupport) each).saveIn(db);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /** Deletes the rows that match conditions[0] (with ? marks for the values after it); all rows without conditions. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = db();
            ensureTable(db, modelClass);
            return db.delete(table(modelClass), clause(conditions), args(conditions));
        }
    }

    /** Sets the given column values on the rows that match conditions. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = db();
            ensureTable(db, modelClass);
            return db.update(table(modelClass), values, clause(conditions), args(conditions));
        }
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = db();
            ensureTable(db, modelClass);
            List<T> result = new ArrayList<>();
            Map<String, Field> fields = columns(modelClass);
            try (Cursor cursor = db.query(table(modelClass), null, clause(conditions), args(conditions), null, null, orderBy)) {
                while (cursor.moveToNext()) {
                    T item = newInstance(modelClass);
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String column = cursor.getColumnName(i);
                        if (ID.equalsIgnoreCase(column)) {
                            setId(item, cursor.getLong(i));
                        } else {
                            Field field = fields.get(column.toLowerCase());
                            if (field != null && !cursor.isNull(i)) {
                                write(field, item, cursor, i);
                            }
                        }
                    }
                    result.add(item);
                }
            }
            return result;
        }
    }

    // ---- tables and columns ----

    private static SQLiteDatabase db() {
        return LitePal.getDatabase();
    }

    private static String table(Class<?> type) {
        return type.getSimpleName();
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    /** Stored fields by lower-case name (SQLite names ignore case); an "id" field mirrors the row id instead. */
    private static Map<String, Field> columns(Class<?> type) {
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                String key = field.getName().toLowerCase();
                // A field of any other type, such as a list of other models, gets no column here
                // and is neither saved nor loaded, while LitePal maps such fields as associations
                // between tables.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null || ID.equals(key) || columns.containsKey(key)) {
                    continue;
                }
                field.setAccessible(true);
                columns.put(key, field);
            }
        }
        return columns;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    /** Makes the class's table on first use, and adds any column a newer class has gained. */
    private static void ensureTable(SQLiteDatabase db, Class<?> type) {
        if (db != readyDb) {
            READY.clear();
            readyDb = db;
        }
        if (READY.contains(type)) {
            return;
        }
        Map<String, Field> columns = columns(type);
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                .append(" (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns.values()) {
            create.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(create.append(")").toString());
        Set<String> present = new HashSet<>();
        try (Cursor info = db.rawQuery("PRAGMA table_info(" + table(type) + ")", null)) {
            while (info.moveToNext()) {
                present.add(info.getString(info.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            if (!present.contains(column.getKey())) {
                db.execSQL("ALTER TABLE " + table(type) + " ADD COLUMN " + column.getValue().getName()
                        + " " + sqlType(column.getValue().getType()));
            }
        }
        READY.add(type);
    }

    // ---- values ----

    private static Object read(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String || value instanceof Character) {
            values.put(column, value.toString());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static void write(Field field, Object target, Cursor cursor, int i) {
        Class<?> type = field.getType();
        Object value;
        if (type == String.class) {
            value = cursor.getString(i);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(i);
            value = text.isEmpty() ? null : text.charAt(0);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(i);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(i);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(i);
        } else if (type == byte.class || type == Byte.class) {
            value = (byte) cursor.getInt(i);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(i) != 0;
        } else if (type == Date.class) {
            value = new Date(cursor.getLong(i));
        } else if (type == double.class || type == Double.class) {
            value = cursor.getDouble(i);
        } else {
            value = cursor.getFloat(i);
        }
        try {
            if (value != null || !type.isPrimitive()) {
                field.set(target, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the row id, and any "id" field the class declares, in step. */
    private static void setId(Object item, long id) {
        if (item instanceof DataSupport) {
            ((DataSupport) item).baseObjId = id;
        }
        for (Class<?> c = item.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (ID.equalsIgnoreCase(field.getName()) && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        if (field.getType() == long.class || field.getType() == Long.class) {
                            field.set(item, id);
                        } else if (field.getType() == int.class || field.getType() == Integer.class) {
                            field.set(item, (int) id);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a constructor without arguments", e);
        }
    }
}
