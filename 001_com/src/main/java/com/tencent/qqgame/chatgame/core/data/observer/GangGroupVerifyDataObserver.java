/*
 * Returns its simple class name, computed once at class load, as the observer name; updates are
 * no-ops.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class GangGroupVerifyDataObserver extends DataObserver {
    public static final String simpleName = GangGroupVerifyDataObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
