/*
 * Observer named after its simple class name via simpleName; data updates are ignored unless
 * overridden.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class UIDataObserver extends DataObserver {
    public static final String simpleName = UIDataObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
