/*
 * Click handler for an AddFriendLayout: it calls the platform factory's refresh, sets up
 * ReportAgent with code 1005 and, when the layout has a page interface, reports action "01".
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class AddFriendLayoutClickListener implements View.OnClickListener {
	final AddFriendLayout layout;
	AddFriendLayoutClickListener(AddFriendLayout l) {
		layout = l;
	}

	@Override
	public void onClick(View arg0) {
		DataModel.getPlatformFactory().refresh(layout.getContext());
		ReportAgent.init(1005
				, layout.getContext());
		if (null != layout.pageInterface)
		{
			// The report is skipped when no page interface is attached; the first two arguments
			// come from that interface.
			ReportAgent.reportNewDopAction(layout.pageInterface.registerLifecycleCallbacks()
					, layout.pageInterface.getGroupId()
					, "01", 1
					, "200", "");
		}
	}

}
