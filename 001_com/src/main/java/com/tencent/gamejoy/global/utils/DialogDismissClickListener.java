/*
 * Click listener whose only action is to dismiss the dialog it was built with; the clicked view is
 * ignored.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class DialogDismissClickListener implements View.OnClickListener {
	DialogDismissClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	private final AlertDialogCustom dialog;
}
