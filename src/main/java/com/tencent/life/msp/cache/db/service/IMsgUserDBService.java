package com.tencent.life.msp.cache.db.service;

import com.tencent.life.msp.model.MsgUser;

import java.util.List;

/**
 * 公众号列表所对应数据库服务
 */
public interface IMsgUserDBService {
    /**
     * 获取未读信息数量
     */
    int loadUnReadMsgCount();
    /**
     * 更新信息状态
     */
    void updateMsgReadStatus(MsgUser msgUser);
    /**
     * 根据未读或已读，获取信息
     */
    List<MsgUser> findMsg(boolean unRead);
}
