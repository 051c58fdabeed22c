/*
 * Shows a contribution chart panel for one group. start() puts the chart id and group id into the
 * launch Intent. createPanel reads them back and builds a ContributionChartLayout from them.
 * onSaveInstanceState writes them under the same keys, so a recreated activity rebuilds the same
 * chart.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.ContributionChartLayout;

public class ContributionChartActivity extends BaseChatActivity
{
	private ContributionChartLayout layout;
	
	private int chartId;
	private long groupId;
	
	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState)
	{
		// 读取启动参数
		if(savedInstanceState != null)
			readArguments(savedInstanceState);
		else
			readArguments(getIntent().getExtras());
		
		layout = new ContributionChartLayout(context, chartId, groupId);
		return layout;
	}
	
	private void readArguments(Bundle arguments)
	{
		// These keys must match the ones written by start() and saveArguments(), or the values
		// read back default to zero.
		chartId = arguments.getInt("chartId");
		groupId = arguments.getLong("group");
	}
	
	private void saveArguments(Bundle outSate)
	{
		outSate.putInt("chartId", chartId);
		outSate.putLong("group", groupId);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		saveArguments(outState);
	}
	
	public static void start(Context context, int chartId, long groupId)
	{
		Intent i = new Intent(context, ContributionChartActivity.class);
		i.putExtra("chartId", chartId);
		i.putExtra("group", groupId);
		
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
		// is not an Activity, such as the application context.
		if(!(context instanceof Activity))
		   i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		context.startActivity(i);
	}
}
