/*
 * Observer whose name is its own simple class name; onDataUpdate stays the inherited no-op.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class FriendVerifyDataObserver extends DataObserver{
    public static final String simpleName = FriendVerifyDataObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
