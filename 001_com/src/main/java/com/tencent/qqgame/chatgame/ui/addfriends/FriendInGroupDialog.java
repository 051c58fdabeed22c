/*
 * A float panel listing the friends of one group. The constructor stores groupId and groupName
 * before initView, which builds a FriendInGroupLayout for that id and uses the name as the title.
 * Ending the panel refreshes the layout.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

/**
 * dialog listing the friends of a group
 * 
 */
public class FriendInGroupDialog extends BaseFloatPanel {
	FriendInGroupLayout layout;
	int groupId;
	String groupName;

	public FriendInGroupDialog(Context context, int groupId, String groupName) {
		super(context);
		// Both fields must be set before initView, which reads them.
		this.groupId = groupId;
		this.groupName = groupName;
		initView(context);
	}

	private void initView(final Context context) {
		setTitleMode(2);
		setSoftInputAdjust(true);

		layout = new FriendInGroupLayout(getContext(), groupId);
		setContentView(layout);
		setTitle(groupName);
	}

	@Override
	public void endPanel() {
		super.endPanel();
		layout.refresh();
	}
}
