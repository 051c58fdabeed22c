/*
 * Carries a pull-to-refresh event from one native view to React Native JavaScript under the name
 * topRefresh.
 */
package com.tencent.wegame.rn.modules.views.refresh;

import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class RefreshEvent extends Event<com.facebook.react.views.swiperefresh.RefreshEvent> {

    protected RefreshEvent(int viewId) {
        super(viewId);
    }

    @Override
    public String getEventName() {
        return "topRefresh";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // Passing null sends the event to JavaScript without any data map.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), null);
    }
}
