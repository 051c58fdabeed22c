/*
 * Sends a friend request for the clicked row and hands the adapter's handler to
 * DataModel.addFriend.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.BusinessQQGroupFriendInfo;

class FriendAddClickListener implements View.OnClickListener{

	final FriendInGroupAdapter adapter;
		FriendAddClickListener(FriendInGroupAdapter adapter)
		{
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			// The row must carry a BusinessQQGroupFriendInfo under chatplug_tag_obj. A missing tag
			// throws NullPointerException at info.info.
			BusinessQQGroupFriendInfo info =(BusinessQQGroupFriendInfo)v.getTag(R.id.chatplug_tag_obj);
		    DataModel.getInstance(PluginConstant.context).addFriend(adapter.handler, 0, info.info.uin, null);
		    
		}
		
		
}
