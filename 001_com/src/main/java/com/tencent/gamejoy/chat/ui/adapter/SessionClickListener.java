/*
 * Click handler for session rows; each row view carries its ChatInfo as its tag, and a view
 * without one does nothing.
 */
package com.tencent.gamejoy.chat.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.chat.ui.ChatViewActivity;
import com.tencent.gamejoy.chat.ui.LockScreenNoticeActivity;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

class SessionClickListener implements View.OnClickListener {

	final MuliteSessionAdapter adapter;
	
	SessionClickListener(MuliteSessionAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ChatInfo chat = (ChatInfo) v.getTag();
		if (chat != null) {
			// A jump bundle stored in the adapter for this dialog id takes priority and is opened
			// as a notification through the lock-screen activity.
			Bundle msgPageJumpInfo = (Bundle) adapter.bundles.get(chat.dialogId);
			if (msgPageJumpInfo != null) {
				((LockScreenNoticeActivity) adapter.context).startNotification(msgPageJumpInfo);
			} else {
				// Without a bundle, the lock-screen activity opens the chat itself.
				if (adapter.context instanceof LockScreenNoticeActivity) {
					((LockScreenNoticeActivity) adapter.context).jumpToChat(chat);
				} else {
					// Outside the lock screen, the two request dialog ids open a platform page
					// instead of a chat; any other chat opens ChatViewActivity and then closes the
					// lock-screen notice.
					if(chat.dialogId.equals("ACTION_TYPE_GROUP_REQUESTS_ID") || chat.dialogId.equals("ACTION_TYPE_FRIEND_REQUESTS_ID")){
						DataModel.getPlatformFactory().openPageByType(adapter.context, 0);
					}else{
						ChatViewActivity.start(adapter.context, chat);
						LockScreenNoticeActivity.finishActivity();
					}			
				}
			}	
		}
	}
	
}
