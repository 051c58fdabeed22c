/*
 * Dismiss listener that clears the shared isNoNetworkShowing flag once its dialog is closed, by
 * any means.
 */
package com.tencent.gamejoy.global.utils;

import android.content.DialogInterface;

final class ClearDialogDFlagDismissListener implements DialogInterface.OnDismissListener {
	ClearDialogDFlagDismissListener(){
	}

	public void onDismiss(DialogInterface dialoginterface) {
		UIToolsAssitant.DialogHelper.isNoNetworkShowing = false;
	}
}
