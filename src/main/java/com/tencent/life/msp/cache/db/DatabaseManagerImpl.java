/*
 * Maps instances of one annotated model class to rows of its table by reflection: toValues turns
 * column fields into ContentValues on write, and read builds a fresh instance from each cursor
 * row. Writing a row also writes its @Extra values through a child manager whose mForeignValue is
 * the owner's key, and reading a row loads them back the same way, so one call can touch several
 * tables. List writes run in one transaction, so a failure rolls back the whole batch. Each call
 * fetches the writable database from the shared helper.
 */
package com.tencent.life.msp.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按 model 注解读写对应数据表；@Extra 域随所属记录一起读写，存于其自身的表中
 */
public class DatabaseManagerImpl<T> implements DatabaseManager<T> {

    /**
     * findMessageWithPageAndOrder sorts by this column, so a table paged that way needs a column
     * of this name.
     */
    private static final String CREATED_COLUMN = "created";

    private DatabaseHelper mHelper;
    private Class<T> mClass;
    private Table mTable;
    private List<Field> mColumns;
    private List<Field> mExtras;
    /**
     * Value of the table's foreign key: when set, only rows with it are read, and written rows
     * get it.
     */
    private String mForeignValue;

    /**
     * Without a foreign value, reads cover the whole table and writes set the foreign key column
     * only through a column field of that name.
     */
    public DatabaseManagerImpl(DatabaseHelper helper, Class<T> clazz) {
        this(null, helper, clazz);
    }

    public DatabaseManagerImpl(String foreignValue, DatabaseHelper helper, Class<T> clazz) {
        mForeignValue = foreignValue;
        mHelper = helper;
        mClass = clazz;
        mTable = clazz.getAnnotation(Table.class);
        // Computed once per manager and reused for every row read or written.
        mColumns = DatabaseHelper.getColumnFields(clazz);
        mExtras = DatabaseHelper.getExtraFields(clazz);
    }

    @Override
    public long insert(T t) {
        // A transaction because insertRow may also write extra rows into other tables; those
        // commit or roll back together with the main row.
        SQLiteDatabase db = getSqLiteDatabase();
        db.beginTransaction();
        try {
            long id = insertRow(db, t);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertList(List<T> list) {
        SQLiteDatabase db = getSqLiteDatabase();
        db.beginTransaction();
        try {
            for (T t : list) {
                insertRow(db, t);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(List<T> list) {
        SQLiteDatabase db = getSqLiteDatabase();
        db.beginTransaction();
        try {
            for (T t : list) {
                // A zero count means no row has that key yet, so the item is inserted instead;
                // updateRow saves extras only when it matched.
                if (updateRow(db, t) == 0) {
                    insertRow(db, t);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(T t) {
        SQLiteDatabase db = getSqLiteDatabase();
        db.beginTransaction();
        try {
            updateRow(db, t);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(String key, ContentValues values) {
        // Unlike update(T), this writes only the given values, with no @Extra data and no
        // transaction.
        updatebyKey(mTable.primaryKey(), key, values);
    }

    @Override
    public void updatebyKey(String column, String value, ContentValues values) {
        // The column name is pasted into the WHERE clause while the value is bound as an argument,
        // so column must be a real column name.
        getSqLiteDatabase().update(mTable.name(), values, column + " = ?", new String[] { value });
    }

    @Override
    public void updateList(List<T> list) {
        SQLiteDatabase db = getSqLiteDatabase();
        db.beginTransaction();
        try {
            for (T t : list) {
                updateRow(db, t);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<T> find() {
        return query(null, null, null);
    }

    @Override
    public List<T> findWithOrder(String orderColumn) {
        return query(null, orderColumn + " ASC", null);
    }

    @Override
    public List<T> findWithConditionAndOrder(String condition, String orderColumn, boolean desc) {
        // query wraps condition in parentheses and ANDs it with the foreign key filter, so an OR
        // inside it cannot reach past this owner's rows.
        return query(condition, orderColumn + (desc ? " DESC" : " ASC"), null);
    }

    @Override
    public List<T> findMessageWithPageAndOrder(int page, int pageSize) {
        // Page 1 holds the newest rows; each page is returned oldest first.
        String order = CREATED_COLUMN + " DESC, " + mTable.primaryKey() + " DESC";
        // The limit reads "offset,count": page 3 with pageSize 20 gives "40,20", rows 41 to 60
        // counted from the newest. The primary key orders rows that share a created value, so
        // their order is the same on every page.
        List<T> list = query(null, order, (page - 1) * pageSize + "," + pageSize);
        Collections.reverse(list);
        return list;
    }

    @Override
    public SQLiteDatabase getSqLiteDatabase() {
        // Used for reads too; SQLiteOpenHelper keeps the opened database and returns it again on
        // later calls.
        return mHelper.getWritableDatabase();
    }

    private long insertRow(SQLiteDatabase db, T t) {
        // db.insert returns -1 on failure rather than throwing, so extras are written only for a
        // stored row.
        long id = db.insert(mTable.name(), null, toValues(t));
        if (id != -1) {
            // The id SQLite assigned is copied back into the key field so the caller's object, and
            // getExtraManager, which reads owner fields, see it; an int key gets the id cast down.
            if (mTable.primaryKeyAutoIncrement()) {
                Field key = getField(mClass, mTable.primaryKey());
                if (key.getType() == int.class) {
                    set(key, t, (int) id);
                } else {
                    set(key, t, id);
                }
            }
            saveExtras(db, t);
        }
        return id;
    }

    private int updateRow(SQLiteDatabase db, T t) {
        // The key is bound in its string form, so an int key 7 matches the argument "7".
        Object key = get(getField(mClass, mTable.primaryKey()), t);
        int rows = db.update(mTable.name(), toValues(t), mTable.primaryKey() + " = ?",
                new String[] { String.valueOf(key) });
        if (rows > 0) {
            saveExtras(db, t);
        }
        return rows;
    }

    private ContentValues toValues(T t) {
        ContentValues values = new ContentValues();
        for (Field field : mColumns) {
            String name = field.getName();
            // An autoincrement key is left out, so SQLite assigns it on insert and an update never
            // rewrites it.
            if (mTable.primaryKeyAutoIncrement() && name.equals(mTable.primaryKey())) {
                continue;
            }
            Object value = get(field, t);
            // A null field clears the column on update as well as on insert.
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Integer) {
                values.put(name, (Integer) value);
            } else if (value instanceof Long) {
                values.put(name, (Long) value);
            } else if (value instanceof Short) {
                values.put(name, (Short) value);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value);
            } else if (value instanceof Float) {
                values.put(name, (Float) value);
            } else if (value instanceof Double) {
                values.put(name, (Double) value);
            } else {
                values.put(name, value.toString());
            }
        }
        // Put after the columns, so the owner's key replaces any field value of the same name.
        if (mForeignValue != null) {
            values.put(mTable.foreignKey(), mForeignValue);
        }
        if (DatabaseHelper.hasAccountColumn(mClass)) {
            values.put(DatabaseHelper.ACCOUNT_COLUMN, getAccount());
        }
        return values;
    }

    private List<T> query(String condition, String orderBy, String limit) {
        List<String> args = new ArrayList<String>();
        StringBuilder selection = new StringBuilder();
        if (mForeignValue != null) {
            // The foreign value is bound as an argument, while condition is pasted in as raw SQL.
            selection.append(mTable.foreignKey()).append(" = ?");
            args.add(mForeignValue);
        }
        if (!TextUtils.isEmpty(condition)) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append('(').append(condition).append(')');
        }

        List<T> list = new ArrayList<T>();
        // With no filters the selection is null and every row is read.
        Cursor cursor = getSqLiteDatabase().query(mTable.name(), null,
                selection.length() > 0 ? selection.toString() : null, args.toArray(new String[args.size()]), null,
                null, orderBy, limit);
        try {
            // Each row read also queries the extra tables for that row, so one query can run many
            // more.
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private T read(Cursor cursor) {
        T t;
        try {
            // newInstance needs an accessible no-argument constructor; any failure is rethrown
            // unchecked.
            t = mClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (Field field : mColumns) {
            int index = cursor.getColumnIndex(field.getName());
            // Missing or NULL columns leave the field at whatever the constructor set.
            if (index == -1 || cursor.isNull(index)) {
                continue;
            }
            Class<?> type = field.getType();
            // Read by the field's declared type: a boolean is true for any nonzero INTEGER, and
            // any non-primitive type, boxed numbers included, is read as a string.
            if (type == int.class) {
                set(field, t, cursor.getInt(index));
            } else if (type == long.class) {
                set(field, t, cursor.getLong(index));
            } else if (type == short.class) {
                set(field, t, cursor.getShort(index));
            } else if (type == boolean.class) {
                set(field, t, cursor.getInt(index) != 0);
            } else if (type == float.class) {
                set(field, t, cursor.getFloat(index));
            } else if (type == double.class) {
                set(field, t, cursor.getDouble(index));
            } else {
                set(field, t, cursor.getString(index));
            }
        }
        loadExtras(t);
        return t;
    }

    /**
     * Writes each @Extra value of t to its own table, joined to t by the foreign key that table
     * names (the field of t with that name gives the value).
     */
    private void saveExtras(SQLiteDatabase db, T t) {
        for (Field field : mExtras) {
            Object extra = get(field, t);
            // A null manager means the owner's foreign key field is null, leaving no key to join
            // extra rows to.
            DatabaseManagerImpl<Object> manager = getExtraManager(field, t);
            if (extra == null || manager == null) {
                continue;
            }
            if (extra instanceof List) {
                // The list replaces the rows stored for this owner.
                db.delete(manager.mTable.name(), manager.mTable.foreignKey() + " = ?",
                        new String[] { manager.mForeignValue });
                for (Object item : (List<?>) extra) {
                    manager.insertRow(db, item);
                }
            } else if (manager.hasKey(extra)) {
                if (manager.updateRow(db, extra) == 0) {
                    manager.insertRow(db, extra);
                }
            }
        }
    }

    private void loadExtras(T t) {
        for (Field field : mExtras) {
            DatabaseManagerImpl<Object> manager = getExtraManager(field, t);
            if (manager == null) {
                continue;
            }
            // Rows of the extra table carrying this owner's foreign value, in primary key order; a
            // single-valued field takes the first, or null when there are none.
            List<Object> items = manager.findWithOrder(manager.mTable.primaryKey());
            if (List.class.isAssignableFrom(field.getType())) {
                set(field, t, items);
            } else {
                set(field, t, items.isEmpty() ? null : items.get(0));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private DatabaseManagerImpl<Object> getExtraManager(Field field, T t) {
        Class<Object> clazz = (Class<Object>) DatabaseHelper.getExtraClass(field);
        // The extra table's foreignKey names a field on the owner class, whose value becomes the
        // child's foreign value; getField throws if the owner has no such field.
        Object owner = get(getField(mClass, clazz.getAnnotation(Table.class).foreignKey()), t);
        return owner == null ? null : new DatabaseManagerImpl<Object>(owner.toString(), mHelper, clazz);
    }

    /**
     * A row needs its key unless the table numbers rows itself: a message without an order
     * carries an Order with no orderId, and nothing is stored for it.
     */
    private boolean hasKey(T t) {
        if (mTable.primaryKeyAutoIncrement()) {
            return true;
        }
        Object key = get(getField(mClass, mTable.primaryKey()), t);
        return key != null && key.toString().length() > 0;
    }

    private String getAccount() {
        // Stored the way MsgUserDBService passes it to its wxId query.
        return String.valueOf(WelifeApplication.getInstance().getLoginWxId());
    }

    /**
     * Reflection failures become IllegalStateException, so annotation mistakes show up as runtime
     * errors at the first read or write.
     */
    private static Field getField(Class<?> clazz, String name) {
        try {
            return clazz.getField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field, Object o) {
        try {
            return field.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object o, Object value) {
        try {
            field.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
