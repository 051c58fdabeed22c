/*
 * Click handler for the group details panel. When a group is set, it opens a GroupMainMenu
 * anchored to the clicked view and reports action "17" through ReportAgent, using the panel's
 * report module and page.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupMainMenu;

class GangDetailsMenuListener implements View.OnClickListener
{
	final GangDetailsPanel panel;

	final GangGroup group;
	
	GangDetailsMenuListener(GangDetailsPanel panel, GangGroup group)
	{
		this.panel = panel;
		this.group = group;
	}

	@Override
	public void onClick(View v)
	{
		// With a null group the click does nothing, and no report is sent.
		if(group != null)
		{
			GroupMainMenu menu = new GroupMainMenu(v, null, group);
			menu.show();
			ReportAgent.reportNewDopAction(panel.panelInterface.getReportModule(), panel.panelInterface.getReportPage(), "17", 1, "200","");
		}
	}

}
