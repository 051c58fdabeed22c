/*
 * Dismiss listener that sets the shared isStorageShowing flag back to false when its dialog
 * closes.
 */
package com.tencent.gamejoy.global.utils;

import android.content.DialogInterface;

final class ClearDialogEFlagListener implements DialogInterface.OnDismissListener {
	ClearDialogEFlagListener(){
	}

	public void onDismiss(DialogInterface dialoginterface) {
		UIToolsAssitant.DialogHelper.isStorageShowing = false;
	}
}
