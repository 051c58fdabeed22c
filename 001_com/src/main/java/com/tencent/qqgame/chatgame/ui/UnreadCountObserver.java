package com.tencent.qqgame.chatgame.ui;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;

/**
 * Chats changed: the message tab's dot and the plugin's red dot show the new unread count.
 */
class UnreadCountObserver extends ChatInfoDataObserver {

	final ChatMainDialog dialog;

	UnreadCountObserver(ChatMainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDataUpdate(Object data) {
		int count = DataModel.getInstance(dialog.getContext()).getNewMessageCount();
		if (dialog.messageDot != null) {
			dialog.messageDot.setCount(count);
		}
		if (DataModel.getRedDotHandle() != null) {
			DataModel.getRedDotHandle().setNumber(count);
		}
	}
}
