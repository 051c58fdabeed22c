/*
 * Toggles the tapped friend's selection in the picker list and reports action 2 when a chat page
 * is set.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;

class SelectFriendItemClickListener implements AdapterView.OnItemClickListener {
	final SelectFriendLayout layout;

	SelectFriendItemClickListener(SelectFriendLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Rows without a Holder tag, or whose holder has no info, are ignored.
		SelectFriendAdapter.Holder holder = (SelectFriendAdapter.Holder) view.getTag();
		if (holder != null && holder.info != null) {
			// The DataModel record for the uin is preferred, with the row's own info as the
			// fallback when no friend is found; only its uin is used afterwards.
			FriendInfo info = DataModel.getInstance(this.layout.context).findFriend(holder.info.uin);
			if (info == null) {
				info = holder.info;
			}

			this.layout.friendAdapter.toggleFriendByUin(info.uin, this.layout.new CallBack());
			if(this.layout.chatPage != null) {
				ReportAgent.reportNewDopAction(this.layout.chatPage.registerLifecycleCallbacks(), this.layout.chatPage.getGroupId(), 
                        "03", 2, "200", "");
			}
		}
	}
}
