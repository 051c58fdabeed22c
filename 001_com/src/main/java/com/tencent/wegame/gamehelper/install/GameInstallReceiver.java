/*
 * Turns package-added and package-removed broadcasts into install-state updates for
 * ApkInstallHelper; any other action is only logged.
 */
package com.tencent.wegame.gamehelper.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.common.log.TLog;

public class GameInstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		TLog.d("GameInstallReceiver", "GameInstallReceiver onReceive:"
				+ intent.getAction());
		String action = intent.getAction();
		if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			handlePackageEvent(intent.getDataString(), true);
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			handlePackageEvent(intent.getDataString(), false);
		}
	}

	private void handlePackageEvent(String packageName, boolean isInstalled) {
		String tempPackageName = packageName;
		// The data string has the form "package:com.example.game", and the prefix is stripped so
		// the key matches the package names that observers register with. Anything without the
		// prefix, including null, is passed on as it is.
		if (packageName != null && packageName.startsWith("package:")) {
			tempPackageName = packageName.substring(("package:").length());
		}

		ApkInstallHelper.postInstallState(tempPackageName, isInstalled);
	}
}
