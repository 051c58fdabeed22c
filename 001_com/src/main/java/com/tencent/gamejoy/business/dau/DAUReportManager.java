/*
 * Sends daily-active-user reports, keeping all state in static fields. reportDauWhenReady waits
 * for an OpenID, retrying every 5 seconds, and after 5 retries sends type 1 anyway. Each send
 * records the current day and month so hasDayChanged can tell when a new day starts. Sending type
 * 2 or 3 sets the flag that canSendDau reads.
 */
package com.tencent.gamejoy.business.dau;

import android.text.TextUtils;
import android.text.format.Time;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.protocol.business.SendDauCountRequest;

public class DAUReportManager {

	private static boolean hasSentDau = false;
	private static int lastDay = -1;
	private static int lastMonth = -1;
	private static int retryCount = 0;

	public static void reportDau(int st) {
		RLog.info("ethan", "#### sendDauCount st ##### st >> " + st);
		sendDauCount(st, "");
	}

	public static void reportDauWhenReady() {
		// Once 5 retries have passed (about 25 seconds), the counter resets and the report is sent
		// without an OpenID.
		if(retryCount >= 5){
			retryCount = 0;
			sendDauCount(1, "");
			return;
		}
		String openid = JceCommonData.getOpenId();
		if(TextUtils.isEmpty(openid)){
			//openid 拿不到
			retryCount++;
			// Schedules the retry 5000 ms later.
			DLApp.postDelayed(new RetryDauReportTask(), 5 * 1000);
			return;
		}
		sendDauCount(1, "");
	}

	public static int sendDauCount(int st, String channel_id) {
		if (st == 3 || st == 2) {
			hasSentDau = true;
		}
		RLog.info("ethan", "#### sendDauCount st su ##### st >> " + st + " | su >>" + channel_id + " | send already >> " + hasSentDau);
		SendDauCountRequest req = new SendDauCountRequest(st, channel_id);
		req.setNeedDeviceInfo(true);
		req.setNeedLoginStatus(false);
		Time time = new Time();
		time.setToNow();
		// Android Time months are 0-based, so lastMonth runs from 0 to 11.
		DAUReportManager.setLastDate(time.monthDay, time.month);
		DLog.info("ethan", "senddaucount now data = " + lastDay + "|" + lastMonth);
		req.setRequestListener(new DauReportListener());
		return GameJoyProtocolManager.getInstance().sendRequest(req);
	}

	private static void setLastDate(int day, int month) {
		lastDay = day;
		lastMonth = month;
	}

	public static boolean hasDayChanged() {
		// Returns false until at least one report has been sent in this process.
		if (lastDay < 0 || lastMonth < 0) {
			return false;
		}
		Time nowTime = new Time();
		nowTime.setToNow();
		// Only month and day of month are compared. Example: a send on day 5 of month 2 and a
		// check on day 6 of month 2 returns true.
		if (nowTime.month != lastMonth || nowTime.monthDay != lastDay) {
			return true;
		}
		return false;
	}

	public static boolean canSendDau() {
		return !hasSentDau;
	}
}
