/*
 * On click, dismisses the dialog it was given and then finishes the RecWxFriendActivity it was
 * built for, so one button closes both.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DialogDismissClickListener implements View.OnClickListener {
	final RecWxFriendActivity activity;

	final AlertDialogCustom dialog;

	DialogDismissClickListener(final RecWxFriendActivity activity,
			final AlertDialogCustom dialog) {

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
