/*
 * Opens a GroupForbidTalkMemberListView panel built from a gang id, an owner id and a role list,
 * which start passes as intent extras. createPanel ignores the saved bundle and reads only the
 * launch intent.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupForbidTalkMemberListView;

import java.util.ArrayList;

public class GroupForbidTalkMemberListVActivity extends BaseChatActivity {

	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle bundle) {
		GroupForbidTalkMemberListView grontGroupMemberListView = null;

		// Without an intent the panel is null, and a missing gang or owner id defaults to 0.
		if (getIntent() != null) {
			long gangId = getIntent().getLongExtra("gangId", 0);
			long owner = getIntent().getLongExtra("owner", 0);
			ArrayList roles = getIntent().getParcelableArrayListExtra("roleParamMembers");
			grontGroupMemberListView = new GroupForbidTalkMemberListView(this, gangId,roles,owner);
		}
		return grontGroupMemberListView;
	}

	public static void start(Context context, long gangId,
			ArrayList roleParamMembers,long owner) {
		Intent intent = new Intent(context,
				GroupForbidTalkMemberListVActivity.class);
		intent.putExtra("gangId", gangId);
		intent.putParcelableArrayListExtra("roleParamMembers", roleParamMembers);
		intent.putExtra("owner", owner);
		context.startActivity(intent);
	}
}
