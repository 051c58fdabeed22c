/*
 * Identifies itself by the cached simple class name; data updates do nothing unless a subclass
 * overrides them.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class GangGroupDataObserver extends DataObserver {
    public static final String simpleName = GangGroupDataObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
