/*
 * Dismiss listener that sets the shared isDownloadLaterShowing flag back to false when its dialog
 * closes.
 */
package com.tencent.gamejoy.global.utils;

import android.content.DialogInterface;

final class ClearDialogKFlagDismissListener implements DialogInterface.OnDismissListener {
	ClearDialogKFlagDismissListener(){
	}

	public void onDismiss(DialogInterface dialoginterface) {
		UIToolsAssitant.DialogHelper.isDownloadLaterShowing = false;
	}
}
