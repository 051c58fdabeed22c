package net.fentaren;

import com.facebook.react.bridge.WritableMap;

/**
 * The answer a receiver gives to an event that JS sent with a callback.
 */
public interface MSREventBridgeReceiverCallback {

    void onSuccess(WritableMap result);
}
