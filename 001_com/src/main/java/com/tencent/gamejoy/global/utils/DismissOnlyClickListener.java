/*
 * Click handler whose sole effect is to dismiss the dialog held in its final field.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class DismissOnlyClickListener implements View.OnClickListener {
	DismissOnlyClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
}
