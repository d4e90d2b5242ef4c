/*
 * Reads Message rows for one account through a DatabaseManagerImpl built on each call from the
 * openid and the shared DatabaseHelper instance. Page size is the only state kept between calls,
 * so setPageSize should come before getMessLists, or pages are requested with size 0.
 */
package com.tencent.life.msp.cache.db.service;

import android.content.Context;

import com.google.inject.Inject;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManager;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.model.Message;

import java.util.List;

/**
 * 公号详情对应数据库服务
 */
public class MessageDBService implements IMessageDBService {

    private DatabaseManager<Message> databaseManager;
    /**
     * Stays 0 until setPageSize is called.
     */
    private int mPageSize;
    private Context mContext;

    @Inject
    public MessageDBService(Context context) {
        mContext = context;
    }

    @Override
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    @Override
    public List<Message> getMessLists(String openid, int pageNo) {
        // A new manager replaces the field on every call, so the openid passed here governs only
        // this query.
        databaseManager = new DatabaseManagerImpl<Message>(openid, DatabaseHelper.getInstance(mContext), Message.class);
        return databaseManager.findMessageWithPageAndOrder(pageNo, mPageSize);
    }

    @Override
    public List<Message> getNewMessLists(String openid, int messageId) {
        databaseManager = new DatabaseManagerImpl<Message>(openid, DatabaseHelper.getInstance(mContext), Message.class);
        // messageId is compared with the created column, not an id; for messageId 1000 the
        // condition is type > 0 and created > 1000, ordered on created with the flag false.
        return databaseManager.findWithConditionAndOrder(" type > 0 and created >  " + messageId , "created", false);
    }
}
