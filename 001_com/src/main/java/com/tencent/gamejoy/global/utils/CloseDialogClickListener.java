/*
 * Click handler that closes the supplied dialog on any click, with no further action or state.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CloseDialogClickListener implements View.OnClickListener {
	CloseDialogClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
}
