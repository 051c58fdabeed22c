/*
 * Opens a GroupCoreMemberListView built from the launch intent: gang id, owner, maximum member
 * count and a parcelable role list. No state is saved, so recreation reads the intent again.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupCoreMemberListView;

import java.util.ArrayList;

public class GroupCoreMemberListVActivity extends BaseChatActivity
{

	@Override
	protected BaseFloatPanel createPanel(Context context,
			Bundle savedInstanceState)
	{
		if (getIntent() == null) {
			// Returning null makes BaseChatActivity finish without showing a panel.
			return null;
		}
		GroupCoreMemberListView coreMember = null;
		// Missing extras default to 0 for gang id, owner and maximum members, and to null for the
		// role list.
		long gangId = getIntent().getLongExtra("gangId", 0L);
		long owner = getIntent().getLongExtra("owner", 0);
		int maxMember = getIntent().getIntExtra("maxMembers", 0);
		ArrayList paramList = getIntent().getParcelableArrayListExtra("roleParamMembers");
		coreMember = new GroupCoreMemberListView(this, gangId, paramList, maxMember, owner);
		return coreMember;
	}
	
	
	/**
	 * The ids list is stored under "roleParamMembers" and maxMember under "maxMembers";
	 * createPanel reads exactly these keys.
	 */
	public static void  start(Context context, long gangId, ArrayList ids, int maxMember, long owner) {
		Intent starter = new Intent(context, GroupCoreMemberListVActivity.class);
		starter.putExtra("gangId", gangId);
		starter.putParcelableArrayListExtra("roleParamMembers", ids);
		starter.putExtra("maxMembers", maxMember);
		starter.putExtra("owner", owner);
		context.startActivity(starter);
	}

}
