/*
 * Observer named by its class's simple name, held in a public constant; updates are ignored unless
 * overridden.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class BatchSimpleUserInfoDataObserver extends DataObserver {
    public static final String simpleName = BatchSimpleUserInfoDataObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
