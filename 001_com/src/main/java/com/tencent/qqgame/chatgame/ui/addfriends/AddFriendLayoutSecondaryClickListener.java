/*
 * Secondary click handler for an AddFriendLayout: it closes the panel through the platform
 * factory, sets up ReportAgent with code 1026 and reports action "02" when a page interface is
 * present.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class AddFriendLayoutSecondaryClickListener implements View.OnClickListener {
	final AddFriendLayout layout;
	AddFriendLayoutSecondaryClickListener(AddFriendLayout l) {
		layout = l;
	}

	@Override
	public void onClick(View arg0) {
		DataModel.getPlatformFactory().closePanel(layout.getContext());
		ReportAgent.init(1026, layout.getContext());
		
		if (null != layout.pageInterface)
		{
			// This matches the primary listener's report except for the action code "02".
			ReportAgent.reportNewDopAction(layout.pageInterface.registerLifecycleCallbacks(), layout.pageInterface.getGroupId()
					, "02", 1
					, "200", "");
		}
	}

}
