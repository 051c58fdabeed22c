/*
 * React Native event that carries a prebuilt payload map for one view tag. On dispatch it passes
 * the tag, the fixed name onTouchEvent and the map unchanged to the JavaScript event emitter.
 */
package com.tencent.wegame.rn.modules.views.scatch;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class OnTouchEvent extends Event<OnTouchEvent> {
    private WritableMap params;

    public OnTouchEvent(int viewTag, WritableMap params) {
        super(viewTag);
        this.params = params;
    }

    @Override
    public String getEventName() {
        return "onTouchEvent";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), this.params);
    }
}
