package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * OK of the donate dialog: a whole number in the input is donated to the group, then the dialog
 * closes; anything else keeps it open.
 */
class DonateConfirmClickListener implements View.OnClickListener {
	final DonateDialog dialog;

	DonateConfirmClickListener(DonateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		String amount = dialog.donateMoneyInput.getText().toString().trim();
		if (!dialog.isNumeric(amount)) {
			return;
		}
		// getContributionCount gives the group id of the gold list.
		DataModel.getInstance(dialog.context).donate(dialog.contributeLayout.getContributionCount(), Integer.parseInt(amount));
		dialog.dismiss();
	}
}
