/*
 * Handles the member chart list message (what 10) for a GangRankPanel. After the request's group
 * id is matched, a successful response is parsed into the panel's member lists. The score and
 * money sections are then hidden when their lists are empty, and the whole panel is hidden when
 * both lists are empty.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import BelbeRa.TBodyGetGroupMemberChartListReq;
import BelbeRa.TBodyGetGroupMemberChartListRsp;

import android.os.Message;
import android.view.View;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

import java.util.ArrayList;

class GangRankObserver extends GangGroupDataObserver
{
	final GangRankPanel rankPanel;
	
	GangRankObserver(GangRankPanel panel)
	{
		this.rankPanel = panel;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onDataUpdate(Object msg)
	{
		if(msg instanceof Message)
		{
			Message message = (Message)msg;
			switch(message.what)
			{
				// member chart list of the group
				case 10:
					{
						Object[] objects = (Object[])message.obj;
		        		if(objects == null || objects.length < 2) break;
		        		if(objects[1] instanceof TBodyGetGroupMemberChartListRsp && 
		        				objects[0] instanceof TBodyGetGroupMemberChartListReq)
		        		{
		        			// Only a panel with a group filters by id; with no group, any response
		        			// is taken.
		        			if(rankPanel.group != null && rankPanel.group.gangGroupId != ((TBodyGetGroupMemberChartListReq)objects[0]).groupId)
		        				return;
		        			
		        			if(message.arg1 == 0)
		        			{
		        				rankPanel.rootView.setVisibility(View.VISIBLE);
			        			TBodyGetGroupMemberChartListRsp rsp = (TBodyGetGroupMemberChartListRsp)objects[1];
			        			ArrayList infos = rsp.groupChartInfoList;
			        			
			        			rankPanel.parseChartInfos(infos);
		        			}
		        			
		        			// These checks also run after a failed request, using whatever lists
		        			// earlier responses left in the panel.
		        			if(rankPanel.scoreMembers.isEmpty())
		        			{
		        				rankPanel.hideScoreViews();
		        			}
		        			if(rankPanel.moneyMembers.isEmpty())
		        			{
		        				rankPanel.hideMoneyViews();
		        			}
		        			// The root view ends up visible whenever at least one list has
		        			// members.
		        			if(rankPanel.scoreMembers.isEmpty() && rankPanel.moneyMembers.isEmpty())
		        			{
		        				if(rankPanel.rootView != null) rankPanel.rootView.setVisibility(View.GONE);
		        			}
		        			else
		        			{
		        				if(rankPanel.rootView != null) rankPanel.rootView.setVisibility(View.VISIBLE);
		        			}
		        		}
					}
					break;
				default:break;
			}
		}
	}

}
