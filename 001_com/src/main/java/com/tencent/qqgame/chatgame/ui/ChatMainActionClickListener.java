package com.tencent.qqgame.chatgame.ui;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * The title menu of the main dialog: opens the page for adding friends.
 */
class ChatMainActionClickListener implements View.OnClickListener {

	final ChatMainDialog dialog;

	ChatMainActionClickListener(ChatMainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		DataModel.getPlatformFactory().openMain(dialog.getContext());
	}
}
