package com.tencent.gamejoy.ui.channel;

import android.content.DialogInterface;

/**
 * The sheet's cancel button: the sheet closes and is no longer marked as showing.
 */
class ActionSheetCancelListener implements DialogInterface.OnCancelListener {

	final ChannelActionSheet sheet;

	ActionSheetCancelListener(ChannelActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		sheet.setSheetShowing(false);
	}
}
