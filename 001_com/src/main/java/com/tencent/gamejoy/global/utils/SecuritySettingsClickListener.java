/*
 * Opens the system security settings on API 14 and above, or the application settings below that,
 * and then dismisses the dialog.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class SecuritySettingsClickListener implements View.OnClickListener {
	SecuritySettingsClickListener(TActivity activity, AlertDialogCustom dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int currentVersion = Build.VERSION.SDK_INT;
		// Any failure to start the settings screen is printed and swallowed, so the dialog is
		// dismissed either way.
		try {
			Intent intent = null;
			if (currentVersion >= 14) {
				intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
			} else {
				intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
			}
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

		dialog.dismiss();
	}

	private final TActivity activity;
	private final AlertDialogCustom dialog;
}
