/*
 * Converts local clock time to server time by adding a stored offset. The offset is read once,
 * lazily, from the timeDelay key of the SyncServTime preferences, defaulting to 0, and cached in
 * delayMillis. A value of -1 in delayMillis means the offset is not loaded yet.
 */
package com.tencent.gamejoy.global.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 同步server时间 保证时间一致
 */
public class SyncServTime {
	private static final String TAG = SyncServTime.class.getSimpleName();
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static Date serverDate = new Date();
	/** 延迟的毫秒数,本地时间加这个时间就是转换以后的时间 */
    private static long delayMillis = -1;
    
    /**
     * 当前服务器的毫秒数，就是将本地时间转换到服务器时间后的毫秒数
     */
	public static long currentServerTime() {
		return toServerTime(System.currentTimeMillis());
	}
	
	/**
	 * 将本地时间ms转换成服务器的ms
	 * @param ms 本地时间毫秒数
	 * @return 服务器时间的毫秒数
	 */
	public static long toServerTime(long ms) {
	    // For example, a stored offset of 3000 turns local 1000000 into 1003000; a stored offset
	    // of exactly -1 is read again on every call.
	    if (delayMillis == -1) {
	        SharedPreferences preferences = DLApp.getAppContext().getSharedPreferences("SyncServTime", Activity.MODE_PRIVATE);
	        delayMillis = preferences.getLong("timeDelay", 0);
	    }
	    // serverDate and dateFormat are shared statics used only for this debug log.
	    if (DebugUtil.isDebug()) {
	        serverDate.setTime(ms + delayMillis);
            RLog.verbose(TAG, "getServTime mDelay:" + delayMillis + " " + dateFormat.format(serverDate));
	    }
		return delayMillis + ms;
	}
}
