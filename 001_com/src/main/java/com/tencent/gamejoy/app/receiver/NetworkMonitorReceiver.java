/*
 * Routes connectivity-change broadcasts from one lazily created receiver to MainLogicCtrl.network,
 * passing the number of broadcasts received before the current one. That counter and the singleton
 * are static, so they outlive any single registration. register() sets an isRegistered flag and
 * then subscribes to CONNECTIVITY_ACTION on the application context. unregister() acts only while
 * that flag is set, so repeated calls do nothing.
 */
package com.tencent.gamejoy.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * 网络监听类<br>
 * 监听网络状态的变化
 */
public class NetworkMonitorReceiver extends BroadcastReceiver {
	private static final String logTag = NetworkMonitorReceiver.class
			.getSimpleName();

	// 空的构造体
	private NetworkMonitorReceiver() {
	}

	private static NetworkMonitorReceiver instance = null;

	/**
	 * 得到单例的NetworkMonitorReceiver
	 */
	public static NetworkMonitorReceiver getInstance() {
		if (null == instance) {
			// Both checks are needed: the outer one skips locking once the object exists, and the
			// inner one stops two racing callers from each building a receiver.
			synchronized (classLock) {
				if (null == instance) {
					instance = new NetworkMonitorReceiver();
				}
			}
		}
		return instance;
	}

	public void releaseInstance() {
		// Only drops the cached reference and does not unregister from the context, so the next
		// getInstance() call builds a fresh receiver.
		instance = null;
	}

	/**
	 * 网络状态的变化次数
	 */
	private static int changeCount = 0;

	/**
	 * 类锁
	 */
	private static byte[] classLock = new byte[0];

	/**
	 * 网络的变化消息处理
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		RLog.verbose(logTag, "onReceive,mChangeCount:" + getChangeCount());
		try {
			if (MainLogicCtrl.isInited()) {
				// 网络状态和网络数据消息处理
				MainLogicCtrl.network.onNetworkChanged(context, intent, getChangeCount());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Runs after the try block, so the count grows even when the controller is not initialised
		// or its handler throws.
		setChangeCount(getChangeCount() + 1);
	}

	boolean isRegistered = false;
	/**
	 * 注册状态锁
	 */
	private byte[] registerLock = new byte[0];

	/**
	 * 网络状态的监听消息注册
	 */
	public void register() {
		synchronized (registerLock) {
			// The flag is set under the lock before registering, and any exception from
			// registerReceiver is swallowed.
			isRegistered = true;
		}
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			DLApp.getAppContext().registerReceiver(this, filter);
		} catch (Exception e) {
		}
	}

	/**
	 * 网络状态的监听消息注销
	 */
	public void unregister() {
		synchronized (registerLock) {
			try {
				// Clearing the flag after a successful unregister makes later calls no-ops until
				// register() runs again.
				if (isRegistered) {
					DLApp.getAppContext().unregisterReceiver(instance);
					isRegistered = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置网络状态的变化次数
	 * 
	 * @param aChangeCount
	 *            网络状态的变化次数
	 */
	private static void setChangeCount(int aChangeCount) {
		changeCount = aChangeCount;
	}

	/**
	 * 得到网络状态的变化次数
	 * 
	 * @return 网络状态的变化次数
	 */
	private static int getChangeCount() {
		return changeCount;
	}
}
