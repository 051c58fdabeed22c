/*
 * Observer whose getObserverName returns the cached simple class name; received data is ignored by
 * default.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class MatchGameDataObserver extends DataObserver {
    public static final String simpleName = MatchGameDataObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
