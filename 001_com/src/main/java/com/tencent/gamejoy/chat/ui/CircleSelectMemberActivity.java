/*
 * Opens the AddCircleMember panel with a gang id, a member list and a fromWhere value, all taken
 * from the launch intent. Nothing is saved, so recreation reads the same intent again.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.AddCircleMember;

import java.util.ArrayList;

public class CircleSelectMemberActivity extends BaseChatActivity
{

	@Override
	protected BaseFloatPanel createPanel(Context context,
			Bundle savedInstanceState)
	{
		if (getIntent() == null) {
			// Returning null makes BaseChatActivity finish without showing a panel.
			return null;
		}
		AddCircleMember addCircle = null;
		// Missing extras fall back to defaults: gang id 0, fromWhere 0, and a null member list.
		long gangId = getIntent().getLongExtra("gangId", 0);
		int fromWhere = getIntent().getIntExtra("fromWhere", 0);
		ArrayList members = getIntent().getParcelableArrayListExtra("chatMembers");
		addCircle = new AddCircleMember(this, gangId, members, fromWhere);
		return addCircle;
	}	
	
	public static void start(Context context, long gangId, ArrayList members, int fromWhere) {
		Intent starter = new Intent(context, CircleSelectMemberActivity.class);
		starter.putExtra("gangId", gangId);
		starter.putParcelableArrayListExtra("chatMembers", members);
		starter.putExtra("fromWhere", fromWhere);
		context.startActivity(starter);
	}

}
