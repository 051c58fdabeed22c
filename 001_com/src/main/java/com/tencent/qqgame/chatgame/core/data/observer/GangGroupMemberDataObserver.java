/*
 * Observer keyed by its simple class name, exposed as the public simpleName constant; update
 * handling is inherited.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class GangGroupMemberDataObserver extends DataObserver {
    public static final String simpleName = GangGroupMemberDataObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
