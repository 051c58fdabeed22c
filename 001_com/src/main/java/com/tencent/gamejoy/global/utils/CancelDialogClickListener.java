/*
 * Click handler whose only action is to dismiss the dialog passed to its constructor; it holds no
 * other state.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelDialogClickListener implements View.OnClickListener {
	CancelDialogClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
}
