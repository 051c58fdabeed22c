package com.tencent.gamejoy.ui.channel.flows;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * Cancel after the account was copied: closes the dialog.
 */
class SendLoveCancelListener implements View.OnClickListener {

	final CardSendLove card;
	final AlertDialogCustom dialog;

	SendLoveCancelListener(CardSendLove card, AlertDialogCustom dialog) {
		this.card = card;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
