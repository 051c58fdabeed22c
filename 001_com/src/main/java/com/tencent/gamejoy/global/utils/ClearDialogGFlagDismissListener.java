/*
 * Dismiss listener that clears the shared isTrafficShowing flag when its dialog closes, however it
 * was closed.
 */
package com.tencent.gamejoy.global.utils;

import android.content.DialogInterface;

final class ClearDialogGFlagDismissListener implements DialogInterface.OnDismissListener {
	ClearDialogGFlagDismissListener(){
	}

	public void onDismiss(DialogInterface dialoginterface) {
		UIToolsAssitant.DialogHelper.isTrafficShowing = false;
	}
}
