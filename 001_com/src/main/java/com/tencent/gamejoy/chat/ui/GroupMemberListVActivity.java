/*
 * Opens a member-list panel for a gang. The panel is built from the gang id, an owner id, a
 * parcelable member list and an origin code, all read from the launch intent that start fills.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GoupMemberListView;

import java.util.ArrayList;

public class GroupMemberListVActivity extends BaseChatActivity {

	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle bundle) {
		GoupMemberListView grontGroupMemberListView = null;

		// The saved state is never consulted. With no intent the panel is null, and absent numeric
		// extras default to 0.
		if (getIntent() != null) {
			long gangId = getIntent().getLongExtra("gangId", 0);
			long owner= getIntent().getLongExtra("owner", 0);
			ArrayList mChatMembers = getIntent().getParcelableArrayListExtra("chatMembers");
			int fromwhere=getIntent().getIntExtra("fromwhere", 0);
			grontGroupMemberListView = new GoupMemberListView(this, gangId,mChatMembers,owner,fromwhere);
		}
		return grontGroupMemberListView;
	}

	public static void start(Context context, long gangId,
			ArrayList chatMembers,long owner,int fromwhere) {
		Intent intent = new Intent(context, GroupMemberListVActivity.class);
		intent.putExtra("gangId", gangId);
		intent.putParcelableArrayListExtra("chatMembers", chatMembers);
		intent.putExtra("owner", owner);
		intent.putExtra("fromwhere", fromwhere);
		context.startActivity(intent);
	}
}
