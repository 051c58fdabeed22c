/*
 * Handles the four OnGridItemClickListener click kinds for a GroupDetail: an edit click passes its
 * position to onMemberChanged, the add cell calls addMembers, and any other cell refreshes the
 * adapter.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.ui.widget.OnGridItemClickListener;

class GroupDetailGridClickListener implements OnGridItemClickListener {
	final GroupDetail detail;

	GroupDetailGridClickListener(GroupDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onEditItemClick(AdapterView parent, View view, int position, long id) {
		this.detail.onMemberChanged(position);
	}

	@Override
	public void onAddItemClick(AdapterView parent, View view, int position, long id) {
		this.detail.addMembers();
	}

	@Override
	public void onMemberItemClick(AdapterView parent, View view, int position, long id) {
		SimpleUserInfo user = (SimpleUserInfo) this.detail.memberAdapter.getItem(position);
		// The member comes from the adapter at the clicked position; the second argument is true
		// unless that member's uin equals the current uin from PluginConstant.
		DataModel.getPlatformFactory().setGroupMuted(user.uin, user.uin != PluginConstant.getUin(), this.detail.context);
	}

	@Override
	public void onOtherItemClick(AdapterView parent, View view, int position, long id) {
		this.detail.refreshAdapter();
	}
}
