package com.tencent.gamejoy.ui.channel;

import android.content.DialogInterface;

/**
 * The sheet's cancel button: closes the sheet.
 */
class ActionSheetV2CancelListener implements DialogInterface.OnCancelListener {

	final ChannelActionSheetV2 sheet;

	ActionSheetV2CancelListener(ChannelActionSheetV2 sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		sheet.dismissSheet();
	}
}
