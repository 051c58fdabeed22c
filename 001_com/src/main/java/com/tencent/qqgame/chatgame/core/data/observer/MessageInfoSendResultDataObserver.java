/*
 * Observer identified by its simple class name, cached in simpleName; the inherited update handler
 * does nothing.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class MessageInfoSendResultDataObserver extends DataObserver {
    public static final String simpleName = MessageInfoSendResultDataObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
