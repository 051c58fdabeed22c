/*
 * Click listener for a root install dialog that only dismisses the dialog; the click does not
 * consult the install task it holds.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DismissRootDialogClickListener implements View.OnClickListener {
	DismissRootDialogClickListener(RootHelper.InstallTask callback, AlertDialogCustom dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}

	private final RootHelper.InstallTask callback;
	private final AlertDialogCustom dialog;
}
