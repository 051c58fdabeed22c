/*
 * Dismiss listener that resets the shared isPatchFailShowing flag to false whenever its dialog is
 * dismissed.
 */
package com.tencent.gamejoy.global.utils;

import android.content.DialogInterface;

final class ClearDialogLFlagDismissListener implements DialogInterface.OnDismissListener {
	ClearDialogLFlagDismissListener(){
	}

	public void onDismiss(DialogInterface dialoginterface) {
		UIToolsAssitant.DialogHelper.isPatchFailShowing = false;
	}
}
