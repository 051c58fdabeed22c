/*
 * Closes the screen from a dialog button: a click dismisses the given custom dialog and then
 * finishes the nearby-friends activity that owns it.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DialogCloseClickListener implements View.OnClickListener {


	final NearbyFriendListActivity activity;

	final AlertDialogCustom dialog;

	DialogCloseClickListener(NearbyFriendListActivity activity,
            AlertDialogCustom dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		this.activity.finish();
	}
}
