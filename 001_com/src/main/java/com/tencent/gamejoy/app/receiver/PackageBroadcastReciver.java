/*
 * Forwards package install/added and removed broadcasts to MainLogicCtrl.apkInstalled, but only
 * while MainLogicCtrl.isEnabled() returns false. Any throwable raised while handling is printed
 * and swallowed, so one bad broadcast cannot crash the receiver.
 */
package com.tencent.gamejoy.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * 此Broadcast Reciver用于监听包的安装和删除
 */
public class PackageBroadcastReciver extends BroadcastReceiver {

	private static PackageBroadcastReciver instance = null;
	private boolean registered = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		RLog.verbose("PackageBroadcastReciver", "onReceive" + intent);
		try {
			String act = intent.getAction();
			// ACTION_PACKAGE_INSTALL and ACTION_PACKAGE_ADDED go to the same install handler.
			if (Intent.ACTION_PACKAGE_INSTALL.equals(act)
					|| Intent.ACTION_PACKAGE_ADDED.equals(act)) {
				if (!MainLogicCtrl.isEnabled()) {
					RLog.debug("Avery", "ACTION_PACKAGE_ADDED");
					MainLogicCtrl.apkInstalled.onPackageInstalled(context, intent);
				}
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(act)) {
				RLog.debug("Avery", "remove");
				if (!MainLogicCtrl.isEnabled()) {
					MainLogicCtrl.apkInstalled.onPackageRemoved(context, intent);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
}
