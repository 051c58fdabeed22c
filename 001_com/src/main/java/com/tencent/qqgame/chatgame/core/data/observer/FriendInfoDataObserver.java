/*
 * Reports the class simple name, stored once in simpleName, as its observer name; inherits the
 * empty update.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class FriendInfoDataObserver extends DataObserver {
    public static final String simpleName = FriendInfoDataObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
