package com.tencent.wegame.freeplay.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.freeplay.RejectRecoderManager;
import com.tencent.wegame.freeplay.ShieldManager;
import com.tencent.wegame.freeplay.notification.NotificationUtil;

import java.lang.reflect.Method;
import java.util.Date;

public class PhoneListener {

    private PhoneStateReceiver stateReceiver;
    private ShieldPhoneStateListener phoneStateListener;
    private static ShieldManager.ShieldListener listener;

    public void register(Context context,
            ShieldManager.ShieldListener shieldListener) {
        TLog.i("PhoneReceiver", "registerPhoneListener");
        // register and unRegister must run on the main thread; any other thread, or one with no
        // Looper, gets an IllegalStateException before anything is registered.
        checkMainThread(context);

        // Static, so the latest register call replaces the listener seen by every
        // ShieldPhoneStateListener.
        PhoneListener.listener = shieldListener;

        stateReceiver = new PhoneStateReceiver();

        phoneStateListener = new ShieldPhoneStateListener();

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Call state is watched two ways: through this TelephonyManager listener and through the
        // PHONE_STATE receiver below.
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");

        context.registerReceiver(stateReceiver, filter);
    }

    private void checkMainThread(Context context) {
        Looper myLooper = Looper.myLooper();
        if (myLooper == null || myLooper != context.getMainLooper()) {
            throw new IllegalStateException(
                    "calling this from your main thread");
        }
    }

    public void unRegister(Context context) {
        TLog.i("PhoneReceiver", "unRegister phone:, stateListener:"
                + phoneStateListener);

        checkMainThread(context);

        // Each field is nulled after release, so a second unRegister skips it.
        if (phoneStateListener != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that is logged and swallowed.
        try {
            if (stateReceiver != null) {
                context.unregisterReceiver(stateReceiver);
                stateReceiver = null;
            }
        } catch (Throwable t) {
            TLog.e("PhoneReceiver", "", t);
        }

    }



    private static class ShieldPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                TLog.i("PhoneReceiver", "CALL_STATE_IDLE");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                TLog.i("PhoneReceiver", "CALL_STATE_OFFHOOK");
                break;
            case TelephonyManager.CALL_STATE_RINGING:

                boolean stopped = PhoneListener.isPhoneShielded();

                TLog.e("PhoneReceiver", "CALL_STATE_RINGING 来电号码是:"
                        + incomingNumber + ", stopped:" + stopped);

                // 1: shielded phone call
                if (stopped && listener != null) {
                    listener.onShieldEvent(1,
                            incomingNumber);
                }

                // A false result, including one from a failed reflective lookup, posts
                // notification 1009 asking for call permission.
                if (!stopped) {
                    NotificationUtil.showNotificationWithText(
                            ContextHolder.getApplicationContext(), 1009,
                            "手游宝电话屏蔽", "请在权限管理中给予手游宝拨打电话权限",
                            null, null, NotificationUtil
                                    .getLaunchPendingIntent(ContextHolder
                                            .getApplicationContext()));
                }

                // The number is recorded as rejected whether or not the shield check returned
                // true.
                RejectRecoderManager.getInstance(
                        ContextHolder.getApplicationContext())
                        .addRejectedPhone(incomingNumber,
                                new Date().getTime());

                break;
            }
        }

    }

    /**
     * Looks up the phone service through android.os.ServiceManager by reflection. Any failure is
     * logged and reported as false.
     */
    public static boolean isPhoneShielded() {

        boolean stopped = false;
        try {

            Class<?> serviceManager = Class
                    .forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService",
                    String.class);
            Object phoneService = getService.invoke(null, "phone");

            ITelephony iTelephony = ITelephony.Stub
                    .asInterface((IBinder) phoneService);
            stopped = (Boolean) ITelephony.class.getMethod("endCall").invoke(iTelephony);

        } catch (Throwable t) {
            TLog.e("PhoneReceiver", "", t);
        }
        return stopped;
    }

}
