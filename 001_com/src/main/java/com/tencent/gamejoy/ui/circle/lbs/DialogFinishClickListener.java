/*
 * Dialog button handler that always dismisses the dialog but finishes the nearby-friends activity
 * only when built with finishOnClick set, so one class serves both a plain close button and a
 * close-and-leave button.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DialogFinishClickListener implements View.OnClickListener {


	final NearbyFriendListActivity activity;

	final AlertDialogCustom dialog;

	final boolean finishOnClick;

    DialogFinishClickListener(NearbyFriendListActivity activity,
            AlertDialogCustom dialog, boolean finishOnClick) {
		this.activity = activity;
		this.dialog = dialog;
		this.finishOnClick = finishOnClick;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		if (this.finishOnClick) {
			this.activity.finish();
		}
	}
}
