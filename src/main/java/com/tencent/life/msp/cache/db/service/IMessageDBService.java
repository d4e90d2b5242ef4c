package com.tencent.life.msp.cache.db.service;

import com.tencent.life.msp.model.Message;

import java.util.List;

/**
 * 公号详情对应数据库服务
 */
public interface IMessageDBService {
    /**
     * 设置每页条数
     */
    void setPageSize(int pageSize);
    /**
     * 根据公众号id，获取所有公众号信息
     */
    List<Message> getMessLists(String openid, int page);
    /**
     * 根据公众号id，获取公众号信息
     */
    List<Message> getNewMessLists(String openid, int messageId);
}
