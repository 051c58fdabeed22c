/*
 * Wraps a named native channel. Java calls are checked and forwarded to native methods, and
 * callbacks that reach the JNI adapter objects are re-posted to the main looper before the
 * caller's listeners run. A channel is opened with a LicenseProvider, then sends request packages
 * and registers receivers for pushed commands and for state changes. The maps keep one adapter per
 * Java receiver so the same adapter can be handed back when unregistering. After destroy every
 * checked method throws IllegalStateException.
 */
package com.tencent.wglogin.connect;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tencent.wglogin.framework.common.ALog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Channel {
    private static final String TAG = "Channel";
    private static final ALog.ALogger logger = new ALog.ALogger(TAG, "WGAuthManager");

    private int mNativePtr;
    private Handler mainThreadHandler;
    private boolean isDestroyed;

    /**
     * Map each caller receiver to the adapter handed to native code, so unregistering can pass the
     * same adapter object back.
     */
    private Map<ChannelMessageReceiver, JNIPushMessageReceiver> receiverMap = new HashMap<>();
    private Map<ChannelStateReceiver, JNIStateMessageReceiver> stateMap = new HashMap<>();

    public Channel(String name) {
        // A false result from native creation aborts construction with a RuntimeException.
        if (!native_create(name))
            throw new RuntimeException("you HAVEN'T link the libprotobuf");
        logger.info("You must call registerMessageReceiver after new channel created");
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public void destroy() {
        // The flag makes destroy idempotent, so an explicit call followed by finalize frees the
        // native side only once.
        if (isDestroyed)
            return;
        isDestroyed = true;
        native_destroy();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        logger.info("destroy channl on finalize");
        destroy();
    }

    public void open(LicenseProvider provider) {
        checkDestroy();
        native_open(provider);
    }

    public void close() {
        checkDestroy();
        native_close();
    }

    public void sendRequest(@NonNull final RequestPackage request, @Nullable final OnResponseListener listener) {
        checkDestroy();
        checkNull(request);
        // The destroyed and null checks run on the caller's thread. The send itself runs later on
        // the main thread, and any exception it throws is printed rather than returned to the
        // caller.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    doSend(request, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void doSend(RequestPackage request, OnResponseListener listener) {
        JNIResponseListener jniListener = null;
        if (listener != null)
            jniListener = new JNIResponseListener(request, listener, mainThreadHandler);
        int result = native_send(request, jniListener);
        // A native result of zero or less counts as a send failure and is reported at once with
        // SEND_FAILED, on the main thread.
        if (result <= 0 && listener != null) {
            listener.onError(request, WGConnectError.SEND_FAILED);
        }
    }

    public void registerMessageReceiver(@NonNull int[] commands, @NonNull ChannelMessageReceiver receiver) {
        checkDestroy();
        checkNull(receiver);
        JNIPushMessageReceiver r = new JNIPushMessageReceiver(receiver);
        // Registering the same receiver again replaces its map entry with a new adapter, and the
        // old adapter can no longer be reached for unregistering.
        receiverMap.put(receiver, r);
        logger.info("Channel java registPush " + Arrays.toString(commands));
        native_registerPush(commands, r);
    }

    public void unregisterMessageReceiver(@NonNull int[] commands, @NonNull ChannelMessageReceiver receiver) {
        checkDestroy();
        checkNull(receiver);
        // The whole entry is removed even if only some of its commands are passed, so a later call
        // for the remaining commands finds no adapter and does nothing.
        JNIPushMessageReceiver r = receiverMap.remove(receiver);
        if (r != null)  {
            logger.info("Channel java native_unregisterPush " + Arrays.toString(commands));
            native_unregisterPush(commands, r);
        }
    }

    public void unregisterMessageReceiver(@NonNull ChannelMessageReceiver receiver) {
        checkDestroy();
        checkNull(receiver);
        JNIPushMessageReceiver r = receiverMap.remove(receiver);
        if (r != null) {
            native_unregisterPush(r);
        }
    }

    public boolean registerStateReceiver(@NonNull ChannelStateReceiver receiver) {
        checkDestroy();
        checkNull(receiver);
        JNIStateMessageReceiver r = new JNIStateMessageReceiver(receiver);
        long ptr = native_registerState(r);
        // A zero handle means native registration failed. The adapter is then not stored and false
        // is returned.
        if (ptr == 0) {
            return false;
        }
        // The handle is kept on the adapter because unregisterStateReceiver passes it, not the
        // adapter, back to native code.
        r.nativePtr = ptr;
        stateMap.put(receiver, r);
        return true;
    }

    public void unregisterStateReceiver(@NonNull  ChannelStateReceiver receiver) {
        checkDestroy();
        // There is no null check here; a null or unknown receiver simply finds no entry and
        // returns.
        JNIStateMessageReceiver r = stateMap.get(receiver);
        if (r == null)
            return;
        native_unregisterState(r.nativePtr);
        stateMap.remove(receiver);
    }

    public void reconnect() {
        // Unlike the other operations, reconnect on a destroyed channel returns silently, and any
        // native Throwable is logged and swallowed.
        if (isDestroyed)
            return;
        try {
            native_reconnect();
        } catch (Throwable e) {
            logger.error("" + e);
            e.printStackTrace();
        }
    }

    private void checkDestroy() {
        if (isDestroyed)
            throw new IllegalStateException("can't use anymore because the Channel already destoryed");
    }

    private static void checkNull(Object object) {
        if (object == null)
            throw new NullPointerException("null obj");
    }

    /* begin native methods */
    private native boolean native_create(String name);

    private native void native_destroy();

    private native void native_open(LicenseProvider licenseProvider);

    private native void native_close();

    private native int native_send(RequestPackage requestAck, JNIResponseListener receiver);

    private native void native_registerPush(int[] commands, JNIPushMessageReceiver receiver);

    private native void native_unregisterPush(int[] commands, JNIPushMessageReceiver receiver);

    private native void native_unregisterPush(JNIPushMessageReceiver receiver);

    private native long native_registerState(JNIStateMessageReceiver receiver);

    private native void native_unregisterState(long nativePtr);

    private native void native_reconnect();

    /**
     * Inner class so it can reach the channel's main-thread handler. Each state code is converted
     * with formCode, so an unknown code arrives as ChannelState_Close.
     */
    class JNIStateMessageReceiver {
        long nativePtr;
        private ChannelStateReceiver innerReceiver;

        public JNIStateMessageReceiver(ChannelStateReceiver innerReceiver) {
            this.innerReceiver = innerReceiver;
        }

        public void onStateMessage(final int stateCode) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        innerReceiver.onStateMessage(ChannelStateReceiver.State.formCode(stateCode));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    class JNIPushMessageReceiver {
        private int nativePtr;
        private ChannelMessageReceiver innerReceiver;

        public JNIPushMessageReceiver(ChannelMessageReceiver innerReceiver) {
            this.innerReceiver = innerReceiver;
        }

        /**
         * Runs the caller's receiver on the main looper whichever thread delivers the message, and
         * prints any exception it throws.
         */
        public void onPushMessage(final PushMessage message) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        innerReceiver.onPushMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Static, so it holds its own handler and the original request, which lets response and error
     * callbacks report which request they answer.
     */
    static class JNIResponseListener {
        private RequestPackage requestPackage;
        private OnResponseListener innerListener;
        private Handler mainThreadHandler;

        public JNIResponseListener(RequestPackage requestPackage, OnResponseListener innerListener, Handler mainThreadHandler) {
            this.requestPackage = requestPackage;
            this.innerListener = innerListener;
            this.mainThreadHandler = mainThreadHandler;
        }

        public void onResponse(final ResponsePackage responsePackage) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        innerListener.onResponse(requestPackage, responsePackage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public void onError(final int error) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Error codes not listed in WGConnectError become UNKNOWN.
                        innerListener.onError(requestPackage, WGConnectError.fromCode(error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
