package com.tencent.wegame.freeplay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.Toast;

import com.tencent.wegame.freeplay.ShieldManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SMSReceiver extends BroadcastReceiver {

	private static ShieldManager.ShieldListener shieldListener;
	private static SMSReceiver instance = new SMSReceiver();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.i("SMSReceiver", "action:" + action);

		handleSms(context, intent);
	}

	private void handleSms(Context context, Intent intent) {
		String action = intent.getAction();
		if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// Each PDU is one segment; a multi-part SMS arrives as several, and each is
				// appended as its own entry.
				Object[] pdus = (Object[]) bundle.get("pdus");
				SmsMessage[] messages = new SmsMessage[pdus.length];

				StringBuilder sb = new StringBuilder();

				for (int i = 0; i < pdus.length; i++) {
					byte[] byteData = (byte[]) pdus[i];
					messages[i] = SmsMessage.createFromPdu(byteData);
				}

				for (SmsMessage message : messages) {
					sb.append("短信来自：");
					String from = message.getDisplayOriginatingAddress();
					sb.append(from).append("\n");
					sb.append("短信内容：");
					String body = message.getMessageBody();
					sb.append(body).append("\n");

					Date date = new Date(message.getTimestampMillis());
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					sb.append("短信发送时间：").append(format.format(date));
				}

				Log.i("SMSReceiver", sb.toString());
				// The same combined text is logged, shown as a toast and passed to the listener.
				Toast.makeText(context, sb.toString(), Toast.LENGTH_LONG).show();
                // 2: shielded SMS
                if (shieldListener != null) {
                    shieldListener.onShieldEvent(2, sb.toString());
                }
				// Stops lower-priority receivers from getting this SMS; it only takes effect when
				// the broadcast is ordered.
				abortBroadcast();
			}
		}
	}
}
