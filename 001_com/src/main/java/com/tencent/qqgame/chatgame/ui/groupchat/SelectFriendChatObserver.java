/*
 * Watches chat data for a SelectFriendLayout and reacts to messages with what 3 or what 1. In both
 * cases an arg1 of 0 counts as success and closes the picker dialog; any other arg1 shows the
 * network error panel.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;

class SelectFriendChatObserver extends ChatInfoDataObserver {
	SelectFriendChatObserver(SelectFriendLayout layout) {
		this.layout = layout;
	}

	final SelectFriendLayout layout;

	@Override
	public void onDataUpdate(Object object) {
		Message message = (Message) object;
		if (message != null) {
			if (message.what == 3) {//接收创建会话消息
				if (message.arg1 == 0 && message.obj != null) {//创建会话成功
					ChatInfo obj = (ChatInfo) message.obj;
					// On success the progress is paused and the picker dialog is finished before
					// the new chat is shown as a float, with that dialog passed along.
					DataModel.getPlatformFactory().pause(this.layout.context);
					this.layout.dialog.finish();
					DataModel.getPlatformFactory().showChatFloat(obj, this.layout.context, this.layout.dialog);
				} else {//创建会话失败
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_network_error,
							this.layout.getContext());
				}
			}else if (message.what == 1) {
				if (message.arg1 == 0) {
					DataModel.getPlatformFactory().refresh(layout.getContext());
					layout.dialog.finish();
				}else{
					//提示用户请求错误
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_network_error, layout.getContext());
				}
			}
		}
	}
}
