/*
 * Wraps a caller's click listener so that one click runs that listener and then dismisses the
 * dialog.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DialogDelegateClickListener implements View.OnClickListener {
	DialogDelegateClickListener(UIToolsAssitant.DialogHelper dialogHelper, View.OnClickListener listener,
		AlertDialogCustom dialog) {
		this.dialogHelper = dialogHelper;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
		dialog.dismiss();
	}

	private final UIToolsAssitant.DialogHelper dialogHelper;
	private final View.OnClickListener listener;
	private final AlertDialogCustom dialog;
}
