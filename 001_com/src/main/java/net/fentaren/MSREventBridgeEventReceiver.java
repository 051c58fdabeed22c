package net.fentaren;

import com.facebook.react.bridge.ReadableMap;

/**
 * Receives the events that JS sends through the event bridge.
 */
public interface MSREventBridgeEventReceiver {

    void onEvent(String eventId, ReadableMap properties);

    void forwardEventWithCallback(String eventId, ReadableMap properties, MSREventBridgeReceiverCallback callback);
}
