/*
 * Click handler for the delete dialog's cancel button that only dismisses the dialog and leaves
 * the activity's picture list as it was.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DeleteCancelListener implements View.OnClickListener {
	final DeleteUploadListAcitivty activity;
	final AlertDialogCustom dialog;

	DeleteCancelListener(DeleteUploadListAcitivty activity,
			AlertDialogCustom dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
