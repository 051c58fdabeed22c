package com.tencent.gamejoy.global.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * Opens the system's wireless and network settings, then dismisses the dialog.
 */
final class NetworkSettingsClickListener implements View.OnClickListener {
	NetworkSettingsClickListener(AlertDialogCustom dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// A failed launch is only logged; the dialog is still dismissed below.
		try {
			Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
	final Context context;
}
