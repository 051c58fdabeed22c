/*
 * Item-click handler for a GroupListLayout's list: it reads the clicked row's group and passes its
 * id and name to showPanelWithTitle.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.BusinessGroupInfo;

class GroupListItemClickListener implements AdapterView.OnItemClickListener {
	final GroupListLayout layout;

	GroupListItemClickListener(GroupListLayout l) {
		layout = l;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row view, not the adapter position, supplies the data, so each row must carry a
		// BusinessGroupInfo under chatplug_tag_obj; otherwise the cast or the field access throws.
		BusinessGroupInfo info = (BusinessGroupInfo) view.getTag(R.id.chatplug_tag_obj);
		DataModel.getPlatformFactory().showPanelWithTitle(info.groupId, info.groupName, layout.getContext());
	}
}
