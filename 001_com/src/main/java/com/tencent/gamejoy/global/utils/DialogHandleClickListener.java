/*
 * Click handler that calls the optional handle's onConfirm and then dismisses the dialog; with a
 * null handle the click just closes the dialog.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DialogHandleClickListener implements View.OnClickListener {
	DialogHandleClickListener(UIToolsAssitant.DialogHelper.IMessageInfoDialogHandle handle, AlertDialogCustom dialog) {
		this.handle = handle;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (handle != null) {
			handle.onConfirm();
		}
		dialog.dismiss();
	}

	final UIToolsAssitant.DialogHelper.IMessageInfoDialogHandle handle;
	final AlertDialogCustom dialog;
}
