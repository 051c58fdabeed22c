package com.tencent.gamejoy.ui.channel;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * Cancel in the confirmation dialog: closes it, nothing is done.
 */
class ConfirmDialogCancelListener implements View.OnClickListener {

	final ChannelActionSheet sheet;
	final AlertDialogCustom dialog;

	ConfirmDialogCancelListener(ChannelActionSheet sheet, AlertDialogCustom dialog) {
		this.sheet = sheet;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
