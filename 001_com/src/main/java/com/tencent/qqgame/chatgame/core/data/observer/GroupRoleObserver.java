/*
 * Names itself with the simple class name kept in simpleName; inherits an onDataUpdate that does
 * nothing.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class GroupRoleObserver extends DataObserver {
    public static final String simpleName = GroupRoleObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
