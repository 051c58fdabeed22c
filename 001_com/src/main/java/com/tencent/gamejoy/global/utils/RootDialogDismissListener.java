/*
 * When a root dialog is dismissed, sends message 2 to the main handler of the install task's
 * helper.
 */
package com.tencent.gamejoy.global.utils;

import android.content.DialogInterface;

class RootDialogDismissListener implements DialogInterface.OnDismissListener {
	RootDialogDismissListener(RootHelper.InstallTask callback) {
		this.callback = callback;
	}

	public void onDismiss(DialogInterface dialog) {
		callback.helper.mainHandler.sendEmptyMessage(2);
	}

	private final RootHelper.InstallTask callback;
}
