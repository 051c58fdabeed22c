/*
 * Click handler whose single action is dismissing the dialog it was constructed with; it keeps no
 * other state.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CloseHelperDialogClickListener implements View.OnClickListener {
	CloseHelperDialogClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
}
