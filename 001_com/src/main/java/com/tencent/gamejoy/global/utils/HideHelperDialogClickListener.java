/*
 * Click handler that dismisses the dialog given to its constructor and does nothing more on click.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class HideHelperDialogClickListener implements View.OnClickListener {
	HideHelperDialogClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
}
