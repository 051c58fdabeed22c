/*
 * Shows a share panel for one group. Its id comes from getGroupId, which prefers the passed state
 * and otherwise uses the launch extras. Callers must put the id under "GangGroupId" themselves, as
 * this class offers no start helper.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.os.Bundle;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.ShareGroupLayout;

public class GroupShareActivity extends BaseChatActivity {
	private static final String TAG3 = GroupShareActivity.class.getSimpleName();

	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
		long groupId = getGroupId(savedInstanceState);
		ShareGroupLayout shareGroupLayout = null;

		// Zero means the key was absent from both sources or was stored as 0. The panel is then
		// null and only a debug line is logged.
		if (groupId != 0) {
			shareGroupLayout = new ShareGroupLayout(this, groupId);
		} else {
			LogUtil.d(TAG3, "can not get groupId");
		}

		return shareGroupLayout;
	}

	/**
	 * Uses the saved state if present, otherwise the launch extras. A saved state without the key
	 * falls back to the intent.
	 */
	private long getGroupId(Bundle bundle2) {
		long groupId = 0;
		if (bundle2 == null || !bundle2.containsKey("GangGroupId")) {
			bundle2 = getIntent().getExtras();
		}

		if (bundle2 != null) {
			groupId = bundle2.getLong("GangGroupId");
		}

		return groupId;
	}
}
