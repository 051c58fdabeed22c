/*
 * Click handler for a dialog button that dismisses the dialog passed in at construction and
 * performs no other work.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class DismissAlertButtonClickListener implements View.OnClickListener {
	DismissAlertButtonClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
}
