/*
 * Click handler for one member entry in GangMembersPanel. It calls the platform factory's
 * setGroupMuted with the member's uin and true, then reports action "15" with the entry's
 * one-based position, index + 1.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

class GangMemberClickListener implements View.OnClickListener
{
	final GangMembersPanel panel;
	
	final GangUserInfo info;
	
	final int index;

	GangMemberClickListener(GangMembersPanel panel, GangUserInfo info, int index)
	{
		this.panel = panel;
		this.info = info;
		this.index = index;
	}

	@Override
	public void onClick(View v)
	{
		DataModel.getPlatformFactory().setGroupMuted(info.uin, true, panel.context);
		ReportAgent.reportNewDopAction(panel.panelInterface.getReportModule(), panel.panelInterface.getReportPage(), "15", index + 1, "200", "");
	}

}
