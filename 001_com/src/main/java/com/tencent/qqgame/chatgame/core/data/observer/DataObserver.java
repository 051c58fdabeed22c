/*
 * Base for named data listeners; onDataUpdate ignores data unless overridden.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public abstract class DataObserver {
    public abstract String getObserverName();

    public void onDataUpdate(Object data) {

    }
}
