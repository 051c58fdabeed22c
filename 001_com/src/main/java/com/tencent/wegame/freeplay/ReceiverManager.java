/*
 * Process-wide holder that registers one PhoneListener against the application context. A flag
 * makes repeated register or unregister calls do nothing. The context is fixed by the first
 * getInstance call for the lifetime of the singleton.
 */
package com.tencent.wegame.freeplay;

import android.content.Context;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.freeplay.receiver.PhoneListener;

public class ReceiverManager {
    private Context context;
    private boolean registered;
    private PhoneListener phoneListener;

    private static ReceiverManager instance;

    /**
     * synchronized so that two first calls cannot both create an instance.
     */
    public static final synchronized ReceiverManager getInstance() {
        if (instance == null) {
            instance = new ReceiverManager(ContextHolder.getApplicationContext());
        }

        return instance;
    }

    private ReceiverManager(Context sContext) {
        this.context = sContext;

        phoneListener = new PhoneListener();
    }

    public void registerPhoneReceiver(ShieldManager.ShieldListener listener) {
        TLog.i("ReceiverManager", "registPhoneReceiver isPhoneRegisted:" + registered);
        // Only the first registration's listener is used; later calls drop their listener until
        // unregisterPhoneReceiver has run.
        if (registered) {
            return;
        }

        phoneListener.register(context, listener);

        registered = true;
    }

    public void unregisterPhoneReceiver() {
        TLog.i("ReceiverManager", "unregistPhoneReceiver isPhoneRegisted:" + registered);
        if (!registered) {
            return;
        }

        // Unregistering clears the flag, so the next registerPhoneReceiver call registers again
        // with its new listener.
        phoneListener.unRegister(context);

        registered = false;
    }
}
