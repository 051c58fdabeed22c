package com.tencent.wegame.freeplay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.tencent.common.log.TLog;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {

            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

            TLog.i("PhoneStateReceiver", "call OUT:" + phoneNumber);

        } else {
            // For every other action the state is read from TelephonyManager, not from the intent;
            // each branch only logs.
            TelephonyManager telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            int state = telephony.getCallState();

            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:

                    String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

                    // isPhoneShielded is called here only to log its result.
                    TLog.i("PhoneStateReceiver", "RINGING :" + phoneNumber + ", stoped:" + PhoneListener.isPhoneShielded());

                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    TLog.i("PhoneStateReceiver", "incoming ACCEPT");
                    break;

                case TelephonyManager.CALL_STATE_IDLE:
                    TLog.i("PhoneStateReceiver", "incoming IDLE");
                    break;

            }
        }
    }
}
