/*
 * Handles taps on session list rows by reading the ChatInfo stored as the row view's tag and
 * routing it. A pending notification Bundle for that dialog is handled first. Otherwise a
 * lock-screen host jumps to the chat, and the two request pseudo-dialogs open a platform page. Any
 * other session opens ChatViewActivity and closes the lock-screen notice.
 */
package com.tencent.gamejoy.chat.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.chat.ui.ChatViewActivity;
import com.tencent.gamejoy.chat.ui.LockScreenNoticeActivity;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

class SessionItemClickListener implements View.OnClickListener {
	final MuliteSessionAdapter adapter;

	SessionItemClickListener(MuliteSessionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ChatInfo chatInfo = (ChatInfo) v.getTag();
		// Rows without a ChatInfo tag are ignored.
		if (chatInfo == null)
			return;

		Bundle params = (Bundle) adapter.bundles.get(chatInfo.dialogId);
		if (params != null) {
			((LockScreenNoticeActivity) adapter.context).startNotification(params);
		} else if (adapter.context instanceof LockScreenNoticeActivity) {
			((LockScreenNoticeActivity) adapter.context).jumpToChat(chatInfo);
		} else if (chatInfo.dialogId.equals("ACTION_TYPE_GROUP_REQUESTS_ID")
				|| chatInfo.dialogId.equals("ACTION_TYPE_FRIEND_REQUESTS_ID")) {
			DataModel.getPlatformFactory().openPageByType(adapter.context, 0);
		} else {
			ChatViewActivity.start(adapter.context, chatInfo);
			// 点击列表之后，通知 LockScreenNoticeActivity 结束
			LockScreenNoticeActivity.finishActivity();
		}
	}
}
