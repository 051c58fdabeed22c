/*
 * Click handler that only dismisses the dialog it was given; no confirm action runs beyond closing
 * it.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ConfirmHelperDialogClickListener implements View.OnClickListener {
	ConfirmHelperDialogClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
}
