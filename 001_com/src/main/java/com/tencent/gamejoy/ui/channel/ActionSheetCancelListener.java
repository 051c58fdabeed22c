package com.tencent.gamejoy.ui.channel;

import android.view.View;

/**
 * The sheet's cancel button: the sheet closes and is no longer marked as showing.
 */
class ActionSheetCancelListener implements View.OnClickListener {

	final ChannelActionSheet sheet;

	ActionSheetCancelListener(ChannelActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onClick(View v) {
		sheet.setSheetShowing(false);
	}
}
