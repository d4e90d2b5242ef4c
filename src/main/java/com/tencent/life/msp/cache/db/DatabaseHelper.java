/*
 * Builds the app's SQLite schema from annotated model classes: each class in TABLES becomes one
 * table whose columns are its public, non-static @Column fields, typed from their Java field
 * types. One process-wide instance is kept. onCreate runs the generated CREATE TABLE statements,
 * and onUpgrade drops every listed table and recreates it, so stored rows do not survive a version
 * change. The static field helpers are shared with DatabaseManagerImpl, which writes and reads
 * rows through the same column list and stores @Extra values in their own tables through the same
 * extra-field lookup.
 */
package com.tencent.life.msp.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.life.msp.annotation.Column;
import com.tencent.life.msp.annotation.Extra;
import com.tencent.life.msp.annotation.ForeignListField;
import com.tencent.life.msp.annotation.Table;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.model.Order;
import com.tencent.life.msp.model.OrderItem;
import com.tencent.life.msp.model.Template;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据库：按 model 中的 @Table/@Column 注解建表
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising the version makes onUpgrade drop and recreate every table in TABLES.
     */
    private static final String DATABASE_NAME = "msp.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * msg_user rows also hold the account that was logged in when they were written.
     */
    static final String ACCOUNT_COLUMN = "wxId";

    private static final Class<?>[] TABLES = { Message.class, MsgUser.class, Order.class, OrderItem.class,
            Template.class };

    private static DatabaseHelper mInstance;

    /**
     * Synchronized so two threads cannot each create a helper; the application context is kept so
     * an activity passed in is not held for the life of the process.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> clazz : TABLES) {
            db.execSQL(createTableSql(clazz));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> clazz : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + clazz.getAnnotation(Table.class).name());
        }
        onCreate(db);
    }

    /**
     * Example, for fields in the order getFields returns: a class with primaryKey "id" and
     * autoincrement on, fields int id and String text, and foreignKey "orderId" with no such field
     * gives CREATE TABLE msg (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, orderId TEXT).
     */
    private static String createTableSql(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table.name()).append(" (");
        // True only when the table names a foreign key; it is cleared below if a column field
        // already has that name, so the column is not declared twice.
        boolean needForeignKey = table.foreignKey().length() > 0;
        List<Field> fields = getColumnFields(clazz);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(field.getName()).append(' ').append(columnType(field.getType()));
            if (field.getName().equals(table.primaryKey())) {
                sql.append(" PRIMARY KEY");
                if (table.primaryKeyAutoIncrement()) {
                    sql.append(" AUTOINCREMENT");
                }
            }
            if (field.getName().equals(table.foreignKey())) {
                needForeignKey = false;
            }
        }
        // The column joining rows to their owner, when the model has no field for it
        if (needForeignKey) {
            sql.append(", ").append(table.foreignKey()).append(" TEXT");
        }
        // Only MsgUser rows get the account column; DatabaseManagerImpl fills it with the
        // logged-in account on every write.
        if (hasAccountColumn(clazz)) {
            sql.append(", ").append(ACCOUNT_COLUMN).append(" TEXT");
        }
        return sql.append(')').toString();
    }

    /**
     * Only primitive types are matched, so boolean becomes INTEGER, while boxed numbers, strings
     * and every other type fall through to TEXT.
     */
    private static String columnType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    /**
     * Both the schema and DatabaseManagerImpl.toValues ask this, so the account column is written
     * exactly when it exists.
     */
    static boolean hasAccountColumn(Class<?> clazz) {
        return clazz == MsgUser.class;
    }

    /**
     * Public instance fields marked @Column; @Extra fields are kept in their own tables.
     */
    static List<Field> getColumnFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        // getFields returns public fields only, inherited ones included, so private fields never
        // become columns.
        for (Field field : clazz.getFields()) {
            if (field.isAnnotationPresent(Column.class) && !field.isAnnotationPresent(Extra.class)
                    && !Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * @Extra fields whose type, or list item type, is a table of its own.
     */
    static List<Field> getExtraFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : clazz.getFields()) {
            // A plain @Extra field whose type has no @Table is left out, so it is neither stored
            // nor loaded.
            if (field.isAnnotationPresent(Extra.class) && getExtraClass(field).isAnnotationPresent(Table.class)) {
                fields.add(field);
            }
        }
        return fields;
    }

    static Class<?> getExtraClass(Field field) {
        ForeignListField foreignList = field.getAnnotation(ForeignListField.class);
        return foreignList != null ? foreignList.item() : field.getType();
    }
}
