/*
 * Click handler for one row in GangRankPanel. It calls setGroupMuted on the platform factory with
 * the uid of the row's chart user and true, then reports action "13" with the one-based row
 * position, index + 1.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import BelbeRa.TGroupUserInfo4Chart;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class GangRankClickListener implements View.OnClickListener
{
	final GangRankPanel rankPanel;
	
	final TGroupUserInfo4Chart chart;

	final int index;
	
	GangRankClickListener(GangRankPanel panel, TGroupUserInfo4Chart chart, int index)
	{
		this.rankPanel = panel;
		this.chart = chart;
		this.index = index;
	}

	@Override
	public void onClick(View v)
	{
		DataModel.getPlatformFactory().setGroupMuted(chart.groupUserInfo.uid, true, rankPanel.context);
		ReportAgent.reportNewDopAction(rankPanel.panelInterface.getReportModule(), rankPanel.panelInterface.getReportPage(), "13", index + 1, "200", "");
	}
}
