/*
 * Handles boot, connectivity and two poll-alarm broadcasts, throttled by a last-run timestamp in
 * the "Notification" preferences. Unless the broadcast is boot completed, one that arrives within
 * about 30 minutes of the last run returns before anything else happens. A broadcast that passes
 * stores the current time and then, by action, arms or cancels a repeating PollTimeup alarm,
 * schedules a one-shot Wakeup at 08:00, or on boot starts the service's poll alarm. All three
 * alarm helpers use request code 123 with FLAG_CANCEL_CURRENT.
 */
package com.tencent.gamejoy.app.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.app.service.NotificationService;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.Date;

/**
 * 状态栏推送中，监听Boot/ 计时时钟/ 网络变化等信号
 */
public class NotificationReceiver extends BroadcastReceiver {
	private final static String logTag = NotificationReceiver.class
			.getSimpleName();

	// 最小间隔30分钟
	private static int minInterval = 30 * 60 * 1000;

	@Override
	public void onReceive(final Context context, Intent intent) {
		SharedPreferences sp = context.getSharedPreferences("Notification",
				Context.MODE_PRIVATE);
		// A missing timestamp reads as -1, which makes distance larger than the interval, so the
		// first broadcast always passes.
		long ltime = sp.getLong("NOTIF_SP_LASTRUNTIME", -1L);
		long distance = System.currentTimeMillis() - ltime;

		RLog.verbose(logTag, "onReceive, 最小间隔时间:" + minInterval
				+ ", 二次启动间隔时间:" + distance);

		// The extra second is slack: at 29 m 59.5 s, 1,799,500 + 1000 = 1,800,500 passes, while at
		// 29 m 30 s, 1,770,000 + 1000 = 1,771,000 is below 1,800,000 and is dropped.
		if (distance + 1000 >= minInterval
				|| Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			sp.edit()
					.putLong("NOTIF_SP_LASTRUNTIME",
							System.currentTimeMillis()).commit();
		} else {
			return;
		}

		// Before 08:00 this moves d to 08:00 today, keeping the current seconds, and sets a
		// one-shot Wakeup there. It then cancels the repeating poll; the Wakeup intent has a
		// different action, so that cancel does not match it.
		if ("com.tencent.gamejoy.action.PollTimeup".equals(intent.getAction())) {
			Date d = new Date(System.currentTimeMillis());
			RLog.verbose(logTag, "onReceive, current hours:" + d.getHours());
			if (d.getHours() < 8) {
				d.setHours(8);
				d.setMinutes(0);
				startAlarmAtPoint(context, d.getTime());
				stopAlarm(context);
			}

			if (!Tools.isNetworkAvailable(DLApp.getAppContext())) {
				stopAlarm(context);
			}
		} else if ("com.tencent.gamejoy.action.PollTimeup.Wakeup".equals(intent.getAction())) {
			// Wakeup either restores the repeating poll or, without a network, keeps it cancelled.
			if (!Tools.isNetworkAvailable(DLApp.getAppContext())) {
				stopAlarm(context);
			} else {
				startAlarm(context);
			}
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			// On boot the service alarm repeats every 2 minutes.
			NotificationService.startPollAlarm(context, 2 * 60 * 1000);
		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
				.getAction())) {
			if (!Tools.isNetworkAvailable(DLApp.getAppContext())) {
				stopAlarm(context);
			} else {
				startAlarm(context);
			}
		}

	}

	/**
	 * Arms an inexact repeating alarm whose first and every later firing is minInterval apart, and
	 * stamps the last-run time so the throttle in onReceive counts from now.
	 */
	public static void startAlarm(Context context) {
		int inter = minInterval;
		if (inter < minInterval) {
			inter = minInterval;
		}
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent alarmIntent = new Intent("com.tencent.gamejoy.action.PollTimeup");
		PendingIntent pi = PendingIntent.getBroadcast(context, 123 /*
																	 * request
																	 * code
																	 */
				, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		SharedPreferences sp = context.getSharedPreferences("Notification",
				Context.MODE_PRIVATE);
		sp.edit()
				.putLong("NOTIF_SP_LASTRUNTIME",
						System.currentTimeMillis()).commit();

		am.setInexactRepeating(AlarmManager.RTC,
				System.currentTimeMillis() + inter,
				inter, pi);
	}

	public static void stopAlarm(Context context) {
		RLog.verbose(logTag, "stopAlarm");
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent alarmIntent = new Intent("com.tencent.gamejoy.action.PollTimeup");
		// Rebuilds the same action and request code as startAlarm, which cancel needs in order to
		// match the armed alarm.
		PendingIntent pi = PendingIntent.getBroadcast(context,
				123 /* request code */, alarmIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		am.cancel(pi);
	}

	public static void startAlarmAtPoint(Context context, long point) {
		RLog.verbose(logTag, "startAtPoint, point:" + point);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent alarmIntent = new Intent("com.tencent.gamejoy.action.PollTimeup.Wakeup");
		PendingIntent pi = PendingIntent.getBroadcast(context,
				123 /* request code */, alarmIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		// A plain RTC alarm fires at point only when the device is next awake.
		am.set(AlarmManager.RTC, point, pi);
	}

}
