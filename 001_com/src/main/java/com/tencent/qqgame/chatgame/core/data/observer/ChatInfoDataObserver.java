package com.tencent.qqgame.chatgame.core.data.observer;

/**
 * 会话列表的观察者
 */
public class ChatInfoDataObserver extends DataObserver {
    public static final String OBSERVER_NAME = ChatInfoDataObserver.class.getSimpleName();
    public static final String TYPE = OBSERVER_NAME;

    @Override
    public String getObserverName() {
        return OBSERVER_NAME;
    }
}
