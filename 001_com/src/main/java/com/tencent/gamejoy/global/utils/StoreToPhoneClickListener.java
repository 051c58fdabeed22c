/*
 * Sets the apk download location preference to "0" in the settings preferences file and reloads
 * DataManager settings. It then shows a long success toast and dismisses the dialog.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class StoreToPhoneClickListener implements View.OnClickListener {
	StoreToPhoneClickListener(Context context, AlertDialogCustom dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// This is the same key that setting type 2 in the settings list writes, where row 0 stores
		// 0.
		DLApp.getAppContext()
			.getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", Context.MODE_PRIVATE)
			.edit().putString("apk_download_location_preference", "0").commit();

		DataManager.getInstance().reloadSettings();
		Toast.makeText(context, context
			.getString(R.string.store_to_phone_success), Toast.LENGTH_LONG).show();
		dialog.dismiss();
	}

	private final Context context;
	private final AlertDialogCustom dialog;
}
