package com.tencent.gamejoy.ui.channel;

import android.content.DialogInterface;

/**
 * However the sheet closes, it is no longer marked as showing, so show() can open it again.
 */
class ActionSheetV2DismissListener implements DialogInterface.OnDismissListener {

	final ChannelActionSheetV2 sheet;

	ActionSheetV2DismissListener(ChannelActionSheetV2 sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		sheet.sheetShowing = false;
	}
}
