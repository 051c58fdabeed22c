/*
 * Click handler that only dismisses the dialog passed to its constructor; it reads and changes no
 * shared state.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DismissHelperDialogClickListener implements View.OnClickListener {
	DismissHelperDialogClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
}
