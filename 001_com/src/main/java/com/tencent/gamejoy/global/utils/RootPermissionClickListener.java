/*
 * Dismisses the dialog, then exits the app through appExit. It passes true for any nonzero type
 * and false for type 0.
 */
package com.tencent.gamejoy.global.utils;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class RootPermissionClickListener implements View.OnClickListener {
	RootPermissionClickListener(AlertDialogCustom dialog, int type, Activity activity) {
		this.dialog = dialog;
		this.type = type;
		this.activity = activity;
	}

	public void onClick(View v) {
		dialog.dismiss();
		if (type != 0)
			TContext.appExit(activity, true);
		else
			TContext.appExit(activity, false);
	}

	private final AlertDialogCustom dialog;
	private final int type;
	private final Activity activity;
}
