/*
 * Dismisses the dialog, and for any nonzero type it also exits the app with a false flag. Type 0
 * only closes the dialog.
 */
package com.tencent.gamejoy.global.utils;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class RootSettingsClickListener implements View.OnClickListener {
	RootSettingsClickListener(AlertDialogCustom dialog, int type, Activity activity) {
		this.dialog = dialog;
		this.type = type;
		this.activity = activity;
	}

	public void onClick(View v) {
		dialog.dismiss();
		if (type != 0)
			TContext.appExit(activity, false);
	}

	private final AlertDialogCustom dialog;
	private final int type;
	private final Activity activity;
}
