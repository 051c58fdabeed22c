/*
 * A React Native root view that also acts as an event receiver, relaying each onEvent and
 * forwardEventWithCallback call to a delegate set through setEventBridgeEventReceiver. Calls that
 * arrive before a delegate is set, or after it is cleared with null, are dropped silently, and the
 * callback passed to forwardEventWithCallback is then never handed on.
 */
package net.fentaren;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReadableMap;

public class MSREventBridgeAwareReactRootView extends ReactRootView implements MSREventBridgeEventReceiver {

    /**
     * Single delegate: setting a new one replaces the old, and null turns forwarding off.
     */
    private MSREventBridgeEventReceiver receiver;

    public MSREventBridgeAwareReactRootView(@NonNull Context context) {
        super(context);
    }

    public MSREventBridgeAwareReactRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MSREventBridgeAwareReactRootView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEventBridgeEventReceiver(MSREventBridgeEventReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onEvent(String eventId, ReadableMap properties) {
        if (receiver != null) {
            receiver.onEvent(eventId, properties);
        }
    }

    @Override
    public void forwardEventWithCallback(String eventId, ReadableMap properties, MSREventBridgeReceiverCallback callback) {
        if (receiver != null) {
            receiver.forwardEventWithCallback(eventId, properties, callback);
        }
    }
}
