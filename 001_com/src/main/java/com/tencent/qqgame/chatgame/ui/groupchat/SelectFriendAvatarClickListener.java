/*
 * Handles a tap on an avatar in the selected-friends strip. The avatar's FriendInfo tag gives the
 * uin to toggle in the adapter through a new CallBack, and action 3 is reported when a chat page
 * is set.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;

class SelectFriendAvatarClickListener implements View.OnClickListener {
	final SelectFriendLayout layout;

	SelectFriendAvatarClickListener(SelectFriendLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		FriendInfo tag = (FriendInfo) v.getTag();
		if(tag != null) {
			this.layout.friendAdapter.toggleFriendByUin(tag.uin, this.layout.new CallBack());
			if(this.layout.chatPage != null) {
				ReportAgent.reportNewDopAction(this.layout.chatPage.registerLifecycleCallbacks(), this.layout.chatPage.getGroupId(), 
                        "03", 3, "200", "");
			}
		}
	}
}
