package com.tencent.gamejoy.ui.channel;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * Cancel in the confirmation dialog: closes it, the item is not reported.
 */
class ConfirmDialogV2CancelListener implements View.OnClickListener {

	final ChannelActionSheetV2 sheet;
	final AlertDialogCustom dialog;

	ConfirmDialogV2CancelListener(ChannelActionSheetV2 sheet, AlertDialogCustom dialog) {
		this.sheet = sheet;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
