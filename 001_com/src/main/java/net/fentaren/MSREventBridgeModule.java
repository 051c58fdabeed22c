package net.fentaren;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Event bridge between JS and the native screen: events from JS go to the receiver among the current
 * activity's views (an {@link MSREventBridgeAwareReactRootView}); native events go to JS through the
 * device event emitter.
 */
public class MSREventBridgeModule extends ReactContextBaseJavaModule {

    public MSREventBridgeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MSREventBridge";
    }

    @ReactMethod
    public void onEvent(final String eventId, final ReadableMap properties) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MSREventBridgeEventReceiver receiver = findReceiver(activity.getWindow().getDecorView());
                if (receiver != null) {
                    receiver.onEvent(eventId, properties);
                }
            }
        });
    }

    @ReactMethod
    public void onEventCallback(final String eventId, final ReadableMap properties, final Callback callback) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MSREventBridgeEventReceiver receiver = findReceiver(activity.getWindow().getDecorView());
                if (receiver != null) {
                    receiver.forwardEventWithCallback(eventId, properties, new MSREventBridgeReceiverCallback() {
                        @Override
                        public void onSuccess(WritableMap result) {
                            callback.invoke(null, result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends an event to JS; nothing is sent while the instance manager has no React context.
     */
    public static void emitEventForActivity(Activity activity, MSREventBridgeInstanceManagerProvider provider,
                                            String eventName, WritableMap info) {
        ReactContext reactContext = provider.getReactInstanceManager().getCurrentReactContext();
        if (reactContext == null) {
            return;
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, info);
    }

    private static MSREventBridgeEventReceiver findReceiver(View view) {
        if (view instanceof MSREventBridgeEventReceiver) {
            return (MSREventBridgeEventReceiver) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MSREventBridgeEventReceiver receiver = findReceiver(group.getChildAt(i));
                if (receiver != null) {
                    return receiver;
                }
            }
        }
        return null;
    }
}
