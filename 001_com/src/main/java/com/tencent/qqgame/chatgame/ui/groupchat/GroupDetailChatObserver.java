/*
 * Applies chat data messages to a GroupDetail screen by reading and writing its fields directly. A
 * what of 4 carrying a ChatInfo replaces the members and the name when the dialog id matches. A
 * what of 5 updates only the name. A what of 8 closes the screen by posting GroupDetailFinishTask
 * to the main looper.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;

import java.util.ArrayList;

class GroupDetailChatObserver extends ChatInfoDataObserver {
	final GroupDetail detail;

	GroupDetailChatObserver(GroupDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onDataUpdate(Object object) {
		Message message = (Message) object;
		if (message != null && message.what == 4) {
			if (message.obj != null) {
				ChatInfo info = (ChatInfo) message.obj;
				// Only this group's chat is applied. The title still refreshes from the members
				// already held, and the progress closes. chatMember must be an ArrayList.
				if (info.dialogId.equals(this.detail.groupId)) {//更新成员列表
					this.detail.members = (ArrayList) info.chatMember;
					this.detail.updateMembers(this.detail.members);
					if (!TextUtils.isEmpty(info.dialogName)) {
						this.detail.groupNameText.setText(info.dialogName);
					} else {
						this.detail.groupNameText.setText(R.string.chatplug_unnamed);
					}
				}
				// For example, three held members give the title 会话信息(3人).
				this.detail.setTitle(new StringBuffer().append("会话信息").append("(")
						.append(this.detail.members.size()).append("人)").toString());
				DataModel.getPlatformFactory().pause(this.detail.context);
			}
		} else if (message != null && message.what == 8) {
			// Finishing is posted to the main looper instead of being done here, so finish() runs
			// on the UI thread.
			Handler handler2 = new Handler(Looper.getMainLooper());
			handler2.post(new GroupDetailFinishTask(this));
		} else if (message != null && message.what == 5) {
			if (message.obj != null) {
				ChatInfo info = (ChatInfo) message.obj;
				// An empty or null dialog name falls back to the unnamed-chat string, the same
				// rule the member update uses.
				if (info.dialogId.equals(this.detail.groupId)) {
					if (!TextUtils.isEmpty(info.dialogName)) {
						this.detail.groupNameText.setText(info.dialogName);
					} else {
						this.detail.groupNameText.setText(R.string.chatplug_unnamed);
					}
				}
			}
		}
	}
}
