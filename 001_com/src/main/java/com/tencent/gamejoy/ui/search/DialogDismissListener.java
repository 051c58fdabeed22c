/*
 * Closes the AlertDialogCustom passed in at construction when a view that uses this listener is
 * clicked.
 */
package com.tencent.gamejoy.ui.search;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/** 关闭对话框 */
class DialogDismissListener implements View.OnClickListener {

	final SearchActivity activity;
	final AlertDialogCustom dialog;
	DialogDismissListener(SearchActivity activity, AlertDialogCustom dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	public void onClick(View v) {
		dialog.dismiss();
	}
}
