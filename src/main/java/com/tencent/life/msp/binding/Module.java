/*
 * Guice module that maps three interfaces to concrete classes, so any injection of RequestQueue,
 * IMsgUserDBService or IMessageDBService receives the matching implementation.
 */
package com.tencent.life.msp.binding;

import com.google.inject.AbstractModule;
import com.tencent.life.msp.cache.db.service.IMessageDBService;
import com.tencent.life.msp.cache.db.service.IMsgUserDBService;
import com.tencent.life.msp.cache.db.service.MessageDBService;
import com.tencent.life.msp.cache.db.service.MsgUserDBService;
import com.tencent.life.msp.net.request.RequestQueue;
import com.tencent.life.msp.net.request.RequestQueueImpl;

/**
 * guice构造对象对应包
 */
public class Module extends AbstractModule {

    /**
     * 配置所需依赖类
     */
    @Override
    protected void configure() {
        // These bindings set no scope, so Guice builds a new instance for each injection unless
        // the target class declares its own scope.
        bind(RequestQueue.class).to(RequestQueueImpl.class);
        bind(IMsgUserDBService.class).to(MsgUserDBService.class);
        bind(IMessageDBService.class).to(MessageDBService.class);
    }
}
