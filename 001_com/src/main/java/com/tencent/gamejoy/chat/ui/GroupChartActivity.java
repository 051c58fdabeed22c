/*
 * Hosts a GroupChartLayout for an int chart type. Unlike the sibling screens, onNewIntent does not
 * build a new panel. It re-reads the chart type and selects it on the existing layout.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartLayout;

public class GroupChartActivity extends BaseChatActivity
{

	private int chartType;
	private GroupChartLayout chartLayout;

	
	@Override
	protected BaseFloatPanel createPanel(Context context,
			Bundle savedInstanceState)
	{
		// Turned off before the layout is built, so chart gestures are not taken for screen
		// switching.
		setGestureEnabled(false); //关闭ui切换的手势
		if (savedInstanceState != null)
		{
			restoreState(savedInstanceState);
		} else {
			restoreState(getIntent().getExtras());
		}
		
		chartLayout = new GroupChartLayout(context, chartType);
		return chartLayout;
	}
	
 	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		// Nothing changes when the layout was never built or the new intent has no extras.
		if(chartLayout != null && bundle != null){
			restoreState(bundle);
			chartLayout.selectChartType(chartType);
		}
	}
	
	
	private void restoreState(Bundle savedInstanceState)
	{
		// getInt gives 0 when the key is absent, so a new intent without "charttype" selects chart
		// type 0.
		chartType = savedInstanceState.getInt("charttype");
	}
	
	private void saveState(Bundle savedInstanceState)
	{
		savedInstanceState.putInt("charttype", chartType);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		saveState(outState);
	}

	public static void start(Context context, int chartType)
	{
		Intent starter = new Intent(context, GroupChartActivity.class);
		starter.putExtra("charttype", chartType);

		if (!(context instanceof Activity))
		{
			// Needed when starting from a non-Activity context.
			starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(starter);
	}
}
