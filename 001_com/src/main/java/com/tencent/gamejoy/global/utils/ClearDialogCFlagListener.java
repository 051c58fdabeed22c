/*
 * Dismiss listener that resets the shared isMessageSent flag to false when its dialog closes.
 */
package com.tencent.gamejoy.global.utils;

import android.content.DialogInterface;

class ClearDialogCFlagListener implements DialogInterface.OnDismissListener {
	ClearDialogCFlagListener(){
	}

	public void onDismiss(DialogInterface dialoginterface) {
		UIToolsAssitant.DialogHelper.isMessageSent = false;
	}
}
