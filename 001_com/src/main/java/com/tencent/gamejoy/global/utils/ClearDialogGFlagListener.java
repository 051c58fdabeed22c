/*
 * Dismiss listener that resets the shared isTrafficShowing flag to false whenever its dialog is
 * dismissed.
 */
package com.tencent.gamejoy.global.utils;

import android.content.DialogInterface;

final class ClearDialogGFlagListener implements DialogInterface.OnDismissListener {
	ClearDialogGFlagListener(){
	}

	public void onDismiss(DialogInterface dialoginterface) {
		UIToolsAssitant.DialogHelper.isTrafficShowing = false;
	}
}
