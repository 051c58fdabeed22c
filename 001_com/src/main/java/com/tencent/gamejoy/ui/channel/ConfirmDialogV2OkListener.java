package com.tencent.gamejoy.ui.channel;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * OK in the confirmation dialog of an item that needs it: closes the dialog and reports the item.
 */
class ConfirmDialogV2OkListener implements View.OnClickListener {

	final ChannelActionSheetV2 sheet;
	final int itemId;
	final Object data;
	final AlertDialogCustom dialog;

	ConfirmDialogV2OkListener(ChannelActionSheetV2 sheet, int itemId, Object data, AlertDialogCustom dialog) {
		this.sheet = sheet;
		this.itemId = itemId;
		this.data = data;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		sheet.notifyItemClick(itemId, data);
	}
}
