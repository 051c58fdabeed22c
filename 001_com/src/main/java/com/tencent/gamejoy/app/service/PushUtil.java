/*
 * Helper methods for the push service: a rest-hour check, a width_height screen string, and saving
 * or loading a PushEntity in the RMS_PUSH_FILE preferences. Entity fields are stored under keys
 * named for other meanings: content under PUSH_UUID, startTime under PUSH_UIN, endTime under
 * PUSH_DELAY and type under PUSH_TIME_STAMP. Save and load must keep this mapping in step.
 */
package com.tencent.gamejoy.app.service;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.model.push.PushEntity;

import java.util.Calendar;

public class PushUtil {
	private static String prefsFileName = "RMS_PUSH_FILE";
	private static String uuidKey = "PUSH_UUID";
	private static String uinKey = "PUSH_UIN";
	private static String delayKey = "PUSH_DELAY";
	private static String timeStampKey = "PUSH_TIME_STAMP";

	/**
	 * 根据系统时间，判断是否处于休息时间（晚21：00到早上9：00）
	 */
	public static boolean isRestTime() {
		Calendar calendar = Calendar.getInstance();
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		boolean needRest = false;
		// The window wraps midnight, so 21:00 and 08:59 count as rest while 09:00 does not.
		if (hours >= 21 || hours < 9)
			needRest = true;
		else
			needRest = false;
		RLog.debug("PushUtil", "isRest time:" + needRest + " hour:" + hours);
		return needRest;
	}

	/**
	 * 利用原生API，获取屏幕高宽参数，默认参数720_1280
	 * 
	 * @return String,格式：width_height,例如：720_1280
	 */
	public static String getScreenSize(Service nfService) {
		// The default is kept when the service, its resources or its metrics are null, or when
		// reading them throws.
		String screenSize = "720_1280";
		try {
			if (nfService != null && nfService.getResources() != null) {
				DisplayMetrics metrics = nfService.getResources()
						.getDisplayMetrics();
				if (metrics != null)
					screenSize = metrics.widthPixels + "_"
							+ metrics.heightPixels;
			}
		} catch (Exception e) {
			RLog.error("PushUtil", "pushutil get screen fail");
			e.printStackTrace();
		}
		return screenSize;
	}

	/**
	 * 将推送的参数保存在SP中
	 */
	public static void savePushEntity(Context context, PushEntity entity) {
		SharedPreferences sp = context.getSharedPreferences(prefsFileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(uuidKey, entity.getContent());
		edit.putLong(uinKey, entity.getStartTime());
		edit.putLong(delayKey, entity.getEndTime());
		edit.putInt(timeStampKey, entity.getType());
		// commit writes synchronously, so a load that follows sees the new values.
		edit.commit();
	}

	/**
	 * 从SP中读取可用的PushEntity实体
	 * 
	 * @return PushEntity
	 */
	public static PushEntity loadPushEntity(Context context) {
		SharedPreferences sp = context.getSharedPreferences(prefsFileName,
				Context.MODE_PRIVATE);
		String content = sp.getString(uuidKey, "");
		long startTime = sp.getLong(uinKey, 0);
		long delayTime = sp.getLong(delayKey, 0);
		// A missing or non-positive delay becomes 120000 ms, so the poll interval is never zero.
		delayTime = delayTime <= 0 ? 120000L
				: delayTime;
		int timeStamp = sp.getInt(timeStampKey, 0);
		PushEntity entity = new PushEntity(content, startTime, delayTime,
				timeStamp);
		return entity;
	}
}
