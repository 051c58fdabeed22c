package com.tencent.qqgame.chatgame.ui;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

/**
 * What the main dialog's pages ask of it: the page and report ids their reports carry, and the
 * opening of a chat picked in the message list.
 */
class ChatMainInterfaceImpl implements ChatMainDialog.ChatMainInterface {

	final ChatMainDialog dialog;

	ChatMainInterfaceImpl(ChatMainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public String getSessionKey() {
		return dialog.title;
	}

	@Override
	public String getSessionName() {
		return dialog.getReportId();
	}

	/**
	 * A chat of the message list was picked: it opens in the chat panel.
	 */
	@Override
	public void onInfoUpdate(int action, ChatInfo info) {
		DataModel.getPlatformFactory().showChatFloat(info, dialog.getContext(), dialog);
	}
}
