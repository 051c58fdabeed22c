/*
 * Click handler that dismisses its dialog and then sets the shared pending state to 0, the value
 * that flushPendingDownloads later receives.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class ResetDialogStateClickListener implements View.OnClickListener {
	ResetDialogStateClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
		UIToolsAssitant.DialogHelper.setPendingState(0);
	}

	final AlertDialogCustom dialog;
}
