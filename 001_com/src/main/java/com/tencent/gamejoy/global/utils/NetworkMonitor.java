/*
 * Keeps a process-wide network type code and device info string. The lazily built singleton reads
 * the active connection once, and onReceive updates both values from the connectivity broadcasts
 * passed to it. updateNetworkType sets 0 when Wi-Fi is connected, and 1 or 2 from the subtype name
 * when mobile is connected. After each update it calls MainLogicCtrl.network.removeDownloadAndIcon
 * if MainLogicCtrl.isEnabled() returns false.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

public class NetworkMonitor {
	private final String TAG = NetworkMonitor.class.getName();
	/**当前网络类型*/
	private int networkType = -1;
	/**
	 * volatile lets the double-checked lock in getInstance hand a fully built instance to other
	 * threads.
	 */
	private static volatile NetworkMonitor instance = null;
	private String deviceInfo = "";

	private NetworkMonitor() {
		initNetworkState();
	}

	public static NetworkMonitor getInstance() {
		if (instance == null) {
			synchronized (NetworkMonitor.class) {
				if (instance == null) {
					instance = new NetworkMonitor();
				}
			}
		}
		return instance;
	}

	public void release() {

	}

	/**
	 * With no active network, networkType stays at its initial -1.
	 */
	private void initNetworkState() {
		ConnectivityManager manager = (ConnectivityManager) DLApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
		if (activeNetwork != null) {
			updateNetworkType(activeNetwork);
			RLog.verbose(TAG, activeNetwork.toString());
		}
		deviceInfo = DeviceInfo.getDeviceInfo();
	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			NetworkInfo activeNetwork = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			// Only a CONNECTED info updates the type. A null extra, or a broadcast saying no network
			// is left, resets it to -1; any other state leaves the previous networkType in place.
			if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
				updateNetworkType(activeNetwork);
				RLog.verbose(TAG, "onNetworkChanged:" + activeNetwork.toString());
			}
			if (activeNetwork == null || intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
				networkType = -1;
			}
		}
		// deviceInfo is refreshed on every call, whatever the action.
		deviceInfo = DeviceInfo.getDeviceInfo();
	}

	private void updateNetworkType(NetworkInfo info) {
		if (info != null) {
			ConnectivityManager manager = (ConnectivityManager) DLApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			// 我们通过判断各种网络连接方式的连接状态来获取当前连接的网络状态。
			NetworkInfo mobNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State mobile = null, wifi = null;
			wifi = wifiNetInfo != null ? wifiNetInfo.getState() : null;
			mobile = mobNetInfo != null ? mobNetInfo.getState() : null;
			// Wi-Fi wins when both are connected. When neither is connected, networkType keeps its
			// previous value.
			if (wifi == NetworkInfo.State.CONNECTED) {
				networkType = 0;
			} else if (mobile == NetworkInfo.State.CONNECTED) {
				String typeName = info.getSubtypeName();
				if (typeName != null) {
					String typeUp = typeName.toUpperCase();
					// The upper-cased subtype is matched by substring in this order. "TD-SCDMA"
					// contains SCDMA and gives 1 before the CDMA test is reached, "CDMA - 1xRTT"
					// gives 2, and a name such as LTE falls back to 1. A null subtype leaves the
					// value unchanged.
					if (typeUp.indexOf("HSDPA") > -1 || typeUp.indexOf("EVDO") > -1 || typeUp.indexOf("SCDMA") > -1) {
						networkType = 1;
					} else if (typeUp.indexOf("EDGE") > -1 || typeUp.indexOf("GPRS") > -1 || typeUp.indexOf("CDMA") > -1) {
						networkType = 2;
					} else {
						networkType = 1;
					}
				}
			}
			RLog.verbose(TAG, "onNetworkChanged:" + info.toString());
			if (!MainLogicCtrl.isEnabled()) {
				// The extra info of the triggering NetworkInfo is passed along with the new code.
				MainLogicCtrl.network.removeDownloadAndIcon(networkType, info.getExtraInfo());
			}
		} else {
			networkType = -1;
		}
	}

}
