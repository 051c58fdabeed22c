/*
 * Drives the group page's four-tab strip. createView inflates the layout, caches the icon,
 * red-dot, title and description views for each tab, and wires clicks, hiding the first tab and
 * its divider when the platform version is 0. setTabInfos copies the given list, and updateTabs
 * sends each entry, by its type from 0 to 3, to one tab's icon, texts and dot. onClick opens the
 * tab's target through the platform factory, reports the tap, hides that tab's dot and, when
 * tabInfos is long enough, posts a preload task to the background handler.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.panel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.GangTabInfo;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.BaseGangPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.BaseGanpanelInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈内四个tab
 * 
 */
public class GangMainTapPanel extends BaseGangPanel implements View.OnClickListener
{

	/**
	 * Per-tab views cached once in createView; tab one shows the entry with type 0, tab two type
	 * 1, tab three type 2 and tab four type 3.
	 */
	private LinearLayout tapOneLayout, tapTwoLayout, tapThreeLayout, tapFourLayout;

	private ImageView tapOneIcon, tapTwoIcon, tapThreeIcon, tapFourIcon;
	
	private ImageView tapOneDot, tapTwoDot, tapThreeDot, tapFourDot;

	private TextView tapOneTitle, tapTwoTitle, tapThreeTitle, tapFourTitle;

	private TextView tapOneDesc, tapTwoDesc, tapThreeDesc, tapFourDesc;
	
	private LinearLayout tabView = null;
	
	/**
	 * The panel's own copy of the last list given to setTabInfos, cleared in release; onClick
	 * checks its size before preloading.
	 */
	List<GangTabInfo> tabInfos = new ArrayList<GangTabInfo>();

	public GangMainTapPanel(BaseGanpanelInterface focusListener, Context context, GangGroup group, Bundle param)
	{
		super(focusListener, context, group, param);
	}

	/**
	 * Only clears the tab list, because nothing else in this panel was registered.
	 */
	@Override
	public void release()
	{
		tabInfos.clear();
	}

	@Override
	public View createView()
	{
		// 给各tab赋值
		tabView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.chatplug_gang_tap_panel, null);
		tapOneLayout = (LinearLayout) tabView.findViewById(R.id.my_tap_one);
		// At version 0, tab one is hidden and gets no click listener, so onClick never receives
		// tapOneLayout.
		if (DataModel.getPlatformFactory().getVersion() == 0)
		{
			tapOneLayout.setVisibility(View.GONE);
			tabView.findViewById(R.id.my_tap_one_div).setVisibility(View.GONE);
		}
		else
		{
			tapOneLayout.setVisibility(View.VISIBLE);
			tapOneLayout.setOnClickListener(this);
		}
		tapTwoLayout = (LinearLayout) tabView.findViewById(R.id.my_tap_two);
		tapTwoLayout.setOnClickListener(this);

		tapThreeLayout = (LinearLayout) tabView.findViewById(R.id.my_tap_three);
		tapThreeLayout.setOnClickListener(this);

		tapFourLayout = (LinearLayout) tabView.findViewById(R.id.my_tap_four);
		tapFourLayout.setOnClickListener(this);

		tapOneIcon = (ImageView) tabView.findViewById(R.id.tap_one_icon);
		tapTwoIcon = (ImageView) tabView.findViewById(R.id.tap_two_icon);
		tapThreeIcon = (ImageView) tabView.findViewById(R.id.tap_three_icon);
		tapFourIcon = (ImageView) tabView.findViewById(R.id.tap_four_icon);
		
		tapOneDot = (ImageView) tabView.findViewById(R.id.tap_one_dot);
		tapTwoDot = (ImageView) tabView.findViewById(R.id.tap_two_dot);
		tapThreeDot = (ImageView) tabView.findViewById(R.id.tap_three_dot);
		tapFourDot = (ImageView) tabView.findViewById(R.id.tap_four_dot);
		

		tapOneTitle = (TextView) tabView.findViewById(R.id.tap_one_title);
		tapTwoTitle = (TextView) tabView.findViewById(R.id.tap_two_title);
		tapThreeTitle = (TextView) tabView.findViewById(R.id.tap_three_title);
		tapFourTitle = (TextView) tabView.findViewById(R.id.tap_four_title);

		tapOneDesc = (TextView) tabView.findViewById(R.id.tap_one_desc);
		tapTwoDesc = (TextView) tabView.findViewById(R.id.tap_two_desc);
		tapThreeDesc = (TextView) tabView.findViewById(R.id.tap_three_desc);
		tapFourDesc = (TextView) tabView.findViewById(R.id.tap_four_desc);

		return tabView;
	}
	
	/**
	 * A null list is ignored. Copying the list keeps later changes to the caller's list out of
	 * tabInfos. This must follow createView, because updateTabs writes to the views cached there.
	 */
	public void setTabInfos(List<GangTabInfo> list)
	{
		if(list != null)
		{
			tabInfos.clear();
			tabInfos.addAll(list);
			updateTabs(tabInfos);
		}
	}
	
	/**
	 * Each entry sets its tab's fixed icon, its title and its count text. The dot is hidden first,
	 * so a cleared redDot hides it on refresh. Types outside 0 to 3 are skipped, tabs without an
	 * entry keep their earlier content, and a later entry with the same type overwrites an earlier
	 * one. For example, types [2, 0] fill tab three and then tab one.
	 */
	private void updateTabs(List<GangTabInfo> list)
	{
		for(int i=0; i<list.size(); i++)
		{
			switch (list.get(i).type)
			{
				case 0:
					tapOneIcon.setImageResource(R.drawable.chatplug_gang_gift_pic);
					tapOneTitle.setText(list.get(i).title);
					tapOneDesc.setText(list.get(i).countDesc);
					
					tapOneDot.setVisibility(View.GONE);
					if(list.get(i).redDot)
					{
						tapOneDot.setVisibility(View.VISIBLE);
					}
					break;
				case 1:
					tapTwoIcon.setImageResource(R.drawable.chatplug_gang_quanquan_pic);
					tapTwoTitle.setText(list.get(i).title);
					tapTwoDesc.setText(list.get(i).countDesc);
					
					tapTwoDot.setVisibility(View.GONE);
					if(list.get(i).redDot)
					{
						tapTwoDot.setVisibility(View.VISIBLE);
					}
					break;
				case 2:
					tapThreeIcon.setImageResource(R.drawable.chatplug_gang_member_pic);
					tapThreeTitle.setText(list.get(i).title);
					tapThreeDesc.setText(list.get(i).countDesc);
					
					tapThreeDot.setVisibility(View.GONE);
					if(list.get(i).redDot)
					{
						tapThreeDot.setVisibility(View.VISIBLE);
					}
					break;
				case 3:
					tapFourIcon.setImageResource(R.drawable.chatplug_gang_game_pic);
					tapFourTitle.setText(list.get(i).title);
					tapFourDesc.setText(list.get(i).countDesc);
					
					tapFourDot.setVisibility(View.GONE);
					if(list.get(i).redDot)
					{
						tapFourDot.setVisibility(View.VISIBLE);
					}
					break;
				default:
					break;
			}
		}
		
	}

	/**
	 * Does nothing, so group keeps whatever value it already had, and onClick reads that field.
	 */
	@Override
	public void setGroup(GangGroup group)
	{
		
	}
	
	@Override
	public void onClick(View v)
	{
		// A null group returns before the report and the preload. An exception while building or
		// opening the address is printed, and the report and preload still run. Because hiding the
		// dot sits inside the try, the dot stays visible when that step throws.
		if (v == tapOneLayout)
		{
			try{
				if(group == null)
				{
					return;
				}
				// The address comes from getVersionName and falls back to a fixed address when
				// that is empty; appendUrlParam then adds the group id as a parameter.
				String giftUrl = DataModel.getPlatformFactory().getVersionName(context);
				LogUtil.i("GangMainTapPanel", "giftUrl = " + giftUrl);
				if (TextUtils.isEmpty(giftUrl))
				{
					giftUrl = "http://gift.example/gift/circle/";
				}
				String url = "groupid=" + group.gangGroupId;
				giftUrl = UtilTool.appendUrlParam(url, giftUrl);
				LogUtil.i("GangMainTapPanel", "giftUrl append= " + giftUrl);
				DataModel.getPlatformFactory().openWithExtras(context, giftUrl, (Bundle) null);
				
				tapOneDot.setVisibility(View.GONE);
			
			}catch (Exception e){
				e.printStackTrace();
			}
			
			ReportAgent.init(1190, PluginConstant.context);
			ReportAgent.reportNewDopAction(panelInterface.getReportModule(), panelInterface.getReportPage(), "18",1,"200","");
			
			// Tab N preloads only when tabInfos has at least N entries: one for tab one, two for
			// tab two, three for tab three and four for tab four.
			if(tabInfos != null && tabInfos.size() > 0)
			{
				ThreadPool.getBackgroundHandler().post(new PreloadGiftTask(this));
			}
		}
		else if (v == tapTwoLayout)
		{
			DataModel.getPlatformFactory().openGroupFeed(context, 1, group.gangGroupId);
			
			ReportAgent.reportNewDopAction(panelInterface.getReportModule(), panelInterface.getReportPage(), "18",2,"200","");
			
			tapTwoDot.setVisibility(View.GONE);
			if(tabInfos != null && tabInfos.size() > 1)
			{
				// The task gets its own copy, so a later setTabInfos call does not change the list
				// it works on.
				ArrayList<GangTabInfo> preloadTab2Data = new ArrayList<GangTabInfo>(tabInfos);
				ThreadPool.getBackgroundHandler().post(new PreloadChatTask(this, preloadTab2Data));
			}
		}
		else if (v == tapThreeLayout)
		{
			// The member list opens only when both group and owner are set; the report, the dot
			// change and the preload go ahead either way.
			if(group != null && group.owner != null){
				DataModel.getPlatformFactory().openMemberList(context, group.gangGroupId, (ArrayList) group.chatMembers, group.owner.uin, 0);
			}
			ReportAgent.init(1153, PluginConstant.context);
			if(panelInterface != null){
				ReportAgent.reportNewDopAction(panelInterface.getReportModule(),panelInterface.getReportPage(),"18",3,"200","");
			}
			
			tapThreeDot.setVisibility(View.GONE);
			if(tabInfos != null && tabInfos.size() > 2)
			{
				ThreadPool.getBackgroundHandler().post(new PreloadMemberTask(this));		
			}
		}
		else if (v == tapFourLayout)
		{
			DataModel.getPlatformFactory().openGroupGames(context, group.gangGroupId);
			ReportAgent.reportNewDopAction(panelInterface.getReportModule(),panelInterface.getReportPage(),"18",4,"200","");
			
			tapFourDot.setVisibility(View.GONE);
			if(tabInfos != null && tabInfos.size() > 3)
			{
				ThreadPool.getBackgroundHandler().post(new PreloadGameTask(this));
			}
		}
	}
}
