package com.tencent.gamejoy.ui.channel.flows;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.business.channel.feeds.detail.LoveInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * "Add friend" after the account was copied: closes the dialog and opens QQ (account type 2) or
 * WeChat, where the copied account can be pasted. Nothing opens when the app is not installed.
 */
class SendLoveAddFriendListener implements View.OnClickListener {

	final CardSendLove card;
	final AlertDialogCustom dialog;
	final LoveInfo loveInfo;

	SendLoveAddFriendListener(CardSendLove card, AlertDialogCustom dialog, LoveInfo loveInfo) {
		this.card = card;
		this.dialog = dialog;
		this.loveInfo = loveInfo;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Context context = v.getContext();
		String pkg = loveInfo.accountType == 2 ? "com.tencent.mobileqq" : "com.tencent.mm";
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
