/*
 * Reports its simple class name as the observer name; onDataUpdate remains the empty inherited
 * version.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class PersonalRankObserver extends DataObserver {
    public static final String simpleName = PersonalRankObserver.class.getSimpleName();
    @Override
    public String getObserverName() {
        return simpleName;
    }
}
