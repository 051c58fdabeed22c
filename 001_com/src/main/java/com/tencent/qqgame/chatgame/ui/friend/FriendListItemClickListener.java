/*
 * Click handler for friend-list rows. It reads the row holder from the view tag and picks the
 * friend record to show. It then opens that friend's floating card and, when a chat main interface
 * is attached, reports the click with the row position.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;

class FriendListItemClickListener implements AdapterView.OnItemClickListener {
	final FriendListLayout listLayout;

	FriendListItemClickListener(FriendListLayout layout) {
		listLayout = layout;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		FriendListAdapter.Holder holder = (FriendListAdapter.Holder) view.getTag();
		// Rows without a holder tag or without a friend are ignored, so nothing opens and nothing
		// is reported.
		if (holder != null && holder.friend != null) {
			// The data model's record for the same uin is preferred over the row's copy; the row's
			// friend is used only when the lookup returns null.
			FriendInfo info = DataModel.getInstance(listLayout.context).findFriend(holder.friend.uin);
			if (info == null) {
				info = holder.friend;
			}
			
			DataModel.getPlatformFactory().showFriendFloat(info, listLayout.context, false);
			
			if (listLayout.chatMainInterface !=null)
			{
				// The reported index is position plus two, so a tap on the first row (position 0)
				// reports 2.
				ReportAgent.reportNewDopAction(listLayout.chatMainInterface.getSessionKey(),listLayout.chatMainInterface.getSessionName(), "08", position+2, "200","");
			}
		}
	}
}
