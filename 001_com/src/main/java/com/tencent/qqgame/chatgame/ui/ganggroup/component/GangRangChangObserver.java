/*
 * Handles the group chart message (what 9) for a GangRangChangPannel. On success it checks the
 * request's group id against the panel's group. It then sorts the GangChangInfo entries into the
 * top chart (chartId 1), the wealth chart (chartId 3) and distinct sub charts (chartId 4), which
 * go into the panel's chartTypes. The reordered list is handed to renderItems. When a top chart
 * arrives without a wealth chart, a placeholder wealth entry is built from it and allowClick is
 * set to false.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import BelbeRa.TBodyGetMyGroupChartInfoReq;
import BelbeRa.TGroupBriefInfo;

import android.os.Message;
import android.view.View;

import com.tencent.qqgame.chatgame.core.data.basedata.GangChangInfo;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;

import java.util.List;

class GangRangChangObserver extends GangGroupDataObserver
{
	final GangRangChangPannel rangChangPanel;

	GangRangChangObserver(GangRangChangPannel pannel)
	{
		this.rangChangPanel = pannel;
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
				// chart info of the group
				case 9:
					{
						if(message.arg1 == 0)
						{
		        			Object[] objects = (Object[])message.obj;
			        		if(objects == null || objects.length < 2) break;
			        		if(objects[1] instanceof List && 
			        				objects[0] instanceof TBodyGetMyGroupChartInfoReq)
			        		{
			        			// A panel without a group accepts any response; otherwise a
			        			// mismatched group id drops it.
			        			if(rangChangPanel.group != null &&
	        				   rangChangPanel.group.gangGroupId != ((TBodyGetMyGroupChartInfoReq)objects[0]).groupId) return;
			        			
			        			List infoList = (List)objects[1];
			        			// A null or empty list is still passed to renderItems, which skips
			        			// the container, chartId and chartTypes updates below.
			        			if(infoList == null || infoList.size() <= 0)
			        			{
			        				rangChangPanel.renderItems(infoList);
			        				break;
			        			}
			        			
			        			rangChangPanel.rankContainer.setVisibility(View.VISIBLE);
					    		// chartId is taken from the first entry's chartName field.
					    		rangChangPanel.chartId = ((GangChangInfo)infoList.get(0)).chartName;
					    		rangChangPanel.chartTypes.clear();
					    		GangChangInfo top = null;
					    		GangChangInfo wealth = null;
					    		// chart type 1: top chart, 3: wealth chart, 4: sub charts collected as chart types
					    		for(Object object : infoList)
					    		{
					    			GangChangInfo info = (GangChangInfo)object;
					    			// If several entries share chartId 1 or 3, the last one in the
					    			// list wins.
					    			if(info.chartId == 1)
					    			{
					    				top = info;
					    			}
					    			else if(info.chartId == 3)
					    			{
					    				wealth = info;
					    			}
					    			else if(info.chartId == 4)
					    			{
					    				boolean flag = false;
					    				// Sub charts are de-duplicated by subChartId; e.g. chartId
					    				// 4 entries with subChartIds 7, 7, 9 add two GameModelBean
					    				// items, 7 and 9.
					    				for(GameModelBean item : (java.util.List<GameModelBean>) rangChangPanel.chartTypes)
					    				{
					    					if(item.modeId == info.subChartId)
					    					{
					    						flag = true;
					    						break;
					    					}
					    				}
					    				if(!flag)
										{
											rangChangPanel.chartTypes.add(new GameModelBean(
													info.subChartId, info.chartSubName));
										}
					    			}
					    		}
					    		
					    		// a real wealth chart makes the panel clickable again
					    		if(wealth != null) rangChangPanel.allowClick = true;
					    		// no wealth chart: build a placeholder from the top chart
					    		if(top != null && wealth == null)
					    		{
					    			wealth = new GangChangInfo();
					    			wealth.chartId = 3;
					    			wealth.chartName = top.chartName;
					    			wealth.chartSubName = "土豪榜";
					    			wealth.gamePkgName = top.gamePkgName;
					    			// The brief info is copied field by field into a new
					    			// TGroupBriefInfo object rather than reusing the top entry's
					    			// object.
					    			wealth.groupBriefInfo = new TGroupBriefInfo(top.groupBriefInfo.id, top.groupBriefInfo.owner, top.groupBriefInfo.name, 
					    					top.groupBriefInfo.relatedGame, top.groupBriefInfo.createTime, top.groupBriefInfo.maxMemberNum, top.groupBriefInfo.memberNum, 
					    					top.groupBriefInfo.desc, top.groupBriefInfo.face, top.groupBriefInfo.genderRatio, top.groupBriefInfo.newMemberNum, 
					    					top.groupBriefInfo.joinVerifyFlag, top.groupBriefInfo.amIInGroup, top.groupBriefInfo.rank, top.groupBriefInfo.rankName, 
					    					top.groupBriefInfo.level, top.groupBriefInfo.expValue, top.groupBriefInfo.currLevelMaxExpValue, top.groupBriefInfo.currUserHasSignedInToday);
					    			wealth.lastOrder = 1001;
					    			wealth.order = 1001;
					    			wealth.scoreType = 3;
					    			wealth.rankChange = 0;
					    			// While a placeholder is shown, clicks stay disabled until a
					    			// response with a real wealth chart arrives.
					    			rangChangPanel.allowClick = false;
					    		}
					    		
					    		// Moves the top and wealth entries to the end, top first. remove
					    		// drops only the first match, so [top, sub, wealth] becomes [sub,
					    		// top, wealth]. A placeholder, which is not yet in the list, is
					    		// simply appended.
					    		infoList.remove(top);
					    		infoList.remove(wealth);
					    		infoList.add(top);
					    		infoList.add(wealth);
			        			
			        			rangChangPanel.renderItems(infoList);
			        		}
						}
					}
					break;
				default:break;
			}
		}
	}

}
