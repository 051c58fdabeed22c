package com.tencent.gamejoy.ui.channel;

import android.view.View;

/**
 * The sheet's cancel button: closes the sheet.
 */
class ActionSheetV2CancelListener implements View.OnClickListener {

	final ChannelActionSheetV2 sheet;

	ActionSheetV2CancelListener(ChannelActionSheetV2 sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onClick(View v) {
		sheet.dismissSheet();
	}
}
