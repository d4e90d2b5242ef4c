/*
 * Declares the row operations one model table supports: inserting, updating by primary key or by
 * another column, and reading rows whole, filtered, sorted or paged. DatabaseManagerImpl
 * implements it through the annotations on the model class.
 */
package com.tencent.life.msp.cache.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * 数据表操作
 */
public interface DatabaseManager<T> {
    /**
     * 插入一条记录，返回其行号
     */
    long insert(T t);

    void insertList(List<T> list);

    /**
     * 主键已存在则更新，否则插入
     */
    void insertOrUpdate(List<T> list);

    /**
     * 按对象的主键更新
     */
    void update(T t);

    /**
     * 按主键值更新指定列
     */
    void update(String key, ContentValues values);

    /**
     * 按某列的值更新指定列
     */
    void updatebyKey(String column, String value, ContentValues values);

    void updateList(List<T> list);

    List<T> find();

    /**
     * 按某列升序
     */
    List<T> findWithOrder(String orderColumn);

    /**
     * condition is a raw SQL WHERE fragment; it is not bound as arguments.
     */
    List<T> findWithConditionAndOrder(String condition, String orderColumn, boolean desc);

    /**
     * 第 page 页（从 1 开始，1 为最新的一页），页内按时间升序
     */
    List<T> findMessageWithPageAndOrder(int page, int pageSize);

    SQLiteDatabase getSqLiteDatabase();
}
