/*
 * Dialog button that closes the dialog and then starts a location lookup through the LbsSOSOMgr
 * singleton, using the nearby-friends activity as the context.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.business.lbs.LbsSOSOMgr;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class SosClickListener implements View.OnClickListener {


	final NearbyFriendListActivity activity;

	final AlertDialogCustom dialog;

	SosClickListener(NearbyFriendListActivity activity,
			AlertDialogCustom dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog is dismissed first, so it is already gone when the location request starts.
		this.dialog.dismiss();

		LbsSOSOMgr sosoMgr = LbsSOSOMgr.getInstance();
		sosoMgr.startGetLocation((Context) activity);
	}
}
