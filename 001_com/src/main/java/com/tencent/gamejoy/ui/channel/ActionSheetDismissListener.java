package com.tencent.gamejoy.ui.channel;

import android.content.DialogInterface;

/**
 * However the sheet closes, it is no longer marked as showing.
 */
class ActionSheetDismissListener implements DialogInterface.OnDismissListener {

	final ChannelActionSheet sheet;

	ActionSheetDismissListener(ChannelActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		sheet.setSheetShowing(false);
	}
}
