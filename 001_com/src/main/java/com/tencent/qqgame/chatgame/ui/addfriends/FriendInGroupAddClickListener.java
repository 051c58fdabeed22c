/*
 * Click handler for a FriendInGroupAdapter row: it reads the clicked entry's uin and passes it to
 * the platform factory's setGroupMuted with the flag true.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.BusinessQQGroupFriendInfo;

class FriendInGroupAddClickListener implements View.OnClickListener {
	final FriendInGroupAdapter adapter;
	FriendInGroupAddClickListener(FriendInGroupAdapter fa) {
		adapter = fa;
	}

	@Override
	public void onClick(View v) {
		// This relies on the view carrying a BusinessQQGroupFriendInfo under chatplug_tag_obj;
		// with no tag, info is null and the next line throws.
		BusinessQQGroupFriendInfo info = (BusinessQQGroupFriendInfo) v.getTag(R.id.chatplug_tag_obj);
		DataModel.getPlatformFactory().setGroupMuted(info.info.uin, true, adapter.context);
	}

}
