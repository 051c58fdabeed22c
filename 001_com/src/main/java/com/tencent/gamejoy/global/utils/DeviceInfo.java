package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.gamejoy.app.DLApp;

/**
 * 设备信息：设备号、硬件号，以及带给网页和统计的设备参数串
 */
public class DeviceInfo {

	private static String deviceId;

	private static String hardwareId;

	/**
	 * IMEI；没有电话权限或读不到时用ANDROID_ID
	 */
	public static String getDeviceId() {
		if (TextUtils.isEmpty(deviceId)) {
			Context context = DLApp.getAppContext();
			String id = null;
			if (context != null && context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
				try {
					TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					if (tm != null) {
						id = tm.getDeviceId();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			deviceId = TextUtils.isEmpty(id) ? getHardwareId() : id;
		}
		return deviceId;
	}

	/**
	 * 系统的ANDROID_ID
	 */
	public static String getHardwareId() {
		if (TextUtils.isEmpty(hardwareId)) {
			Context context = DLApp.getAppContext();
			String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			hardwareId = id == null ? "" : id;
		}
		return hardwareId;
	}

	/**
	 * 设备参数串：设备号、机型、系统版本、分辨率
	 */
	public static String getDeviceInfo() {
		return new StringBuilder().append("imei=").append(getDeviceId())
				.append("&model=").append(Build.MODEL)
				.append("&os=").append(Build.VERSION.RELEASE)
				.append("&sdk=").append(Build.VERSION.SDK_INT)
				.append("&res=").append(DLApp.screenWidth).append("*").append(DLApp.screenHeight)
				.toString();
	}
}
