package com.tencent.gamejoy.ui.channel;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * OK in the confirmation dialog of delete (1002), ban (1006) or unban (1007): closes the dialog
 * and hands the action's data to the listener.
 */
class ConfirmDialogOkListener implements View.OnClickListener {

	final ChannelActionSheet sheet;
	final int actionId;
	final AlertDialogCustom dialog;

	ConfirmDialogOkListener(ChannelActionSheet sheet, int actionId, AlertDialogCustom dialog) {
		this.sheet = sheet;
		this.actionId = actionId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (sheet.actionClickListener == null) {
			return;
		}
		Object params = sheet.actionData.get(actionId);
		switch (actionId) {
		case 1002:
			sheet.actionClickListener.onDelete(params);
			break;
		case 1006:
			sheet.actionClickListener.onBan(params);
			break;
		case 1007:
			sheet.actionClickListener.onUnban(params);
			break;
		}
	}
}
