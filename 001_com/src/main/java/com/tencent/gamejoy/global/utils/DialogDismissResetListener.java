/*
 * When a dialog is dismissed, clears the static isStorageShowing flag so the storage dialog no
 * longer counts as shown.
 */
package com.tencent.gamejoy.global.utils;

import android.content.DialogInterface;

final class DialogDismissResetListener implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialog) {
		UIToolsAssitant.DialogHelper.isStorageShowing = false;
	}

}
