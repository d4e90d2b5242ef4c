/*
 * Serves the account list from the msg_user table through one DatabaseManagerImpl created in the
 * constructor. It sums unread counts for the logged-in wxId with a raw query, resets an account's
 * unread count to 0 on a background thread, and splits accounts by whether unreadCount is above
 * zero, ordered on created.
 */
package com.tencent.life.msp.cache.db.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.inject.Inject;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManager;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.model.MsgUser;

import java.util.List;

/**
 * 公众号列表对应数据库服务
 */
public class MsgUserDBService implements IMsgUserDBService {

    private DatabaseManager<MsgUser> databaseManager;

    @Inject
    public MsgUserDBService(Context context) {
        databaseManager = new DatabaseManagerImpl<MsgUser>(DatabaseHelper.getInstance(context), MsgUser.class);
    }

    /**
     * 获取公众号对应未读数据数量
     */
    public int loadUnReadMsgCount() {
        int count = 0;
        String wxid = WelifeApplication.getInstance().getLoginWxId();
        // The sum is done in Java over matching rows, so rows with 3 and 2 unread give 5;
        // String.valueOf turns a null wxid into the text null rather than passing null as the
        // argument.
        Cursor cursor = databaseManager.getSqLiteDatabase().rawQuery("select unreadCount from msg_user where unreadCount > 0 and wxId = ?",
                new String[] { String.valueOf(wxid) });

        if (cursor != null) {
            while (cursor.moveToNext()) {
                count += cursor.getInt(0);
            }
            cursor.close();
        } else {
            return count;
        }

        return count;
    }

    /**
     * 更新信息阅读状态
     */
    public void updateMsgReadStatus(final MsgUser msgUser) {
        // The update runs on a new thread and the method returns at once, so a findMsg or
        // loadUnReadMsgCount made right after may still see the old count.
        new Thread() {
            public void run() {
                ContentValues values = new ContentValues();
                values.put("unreadCount", 0);
                databaseManager.update(msgUser.openid, values);
            }
        }.start();
    }

    /**
     * 根据阅读状态，获取相关公众号列表
     */
    public List<MsgUser> findMsg(boolean hasUnread) {
        return hasUnread ? databaseManager.findWithConditionAndOrder(" unreadCount > 0 ", "created", true)
                : databaseManager.findWithConditionAndOrder(" unreadCount = 0 ", "created", true);
    }
}
