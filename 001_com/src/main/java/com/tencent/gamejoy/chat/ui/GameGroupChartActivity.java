/*
 * Shows a GameGroupChartLayout for one game: chart type, game name, package name, model id and
 * model list. createIntent packs these into extras, and createPanel restores them from saved state
 * or the extras. onSaveInstanceState writes them back under the same keys, so all three places
 * must use matching key names. Building the panel also clears "gameleaderboard" notifications and
 * turns off the activity's screen-switching gesture.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.groupchart.GameGroupChartLayout;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;

import java.util.ArrayList;
import java.util.List;

public class GameGroupChartActivity extends BaseChatActivity
{
	private GroupChartTypeBean chartType;
	private String gameName;
	private String gamePkgName;
	private int gameModelId;
	private List models;
	@Override
	protected BaseFloatPanel createPanel(Context context,
			Bundle savedInstanceState)
	{
		// Turned off before the panel is built, so the chart's own touch handling does not compete
		// with the switching gesture.
		setGestureEnabled(false); //关闭ui切换的手势
		if (savedInstanceState != null)
		{
			restoreState(savedInstanceState);
		} else {
			restoreState(getIntent().getExtras());
		}
		// Cleared only when the panel is created, not on each resume.
		NotificationCenter.getInstance().clearNotifications(this, "gameleaderboard");
		return new GameGroupChartLayout(context, gameName, chartType, gamePkgName, gameModelId, models);
	}

	private void restoreState(Bundle savedInstanceState)
	{
		// Keys must match those written in createIntent and saveState; an absent key gives null,
		// or 0 for the model id.
		chartType = savedInstanceState.getParcelable("charttype");
		gameName = savedInstanceState.getString("gameName");
		gamePkgName = savedInstanceState.getString("gamepkgname");
		gameModelId = savedInstanceState.getInt("gameModelid");
		models = savedInstanceState.getParcelableArrayList("models");
	}
	
	private void saveState(Bundle savedInstanceState)
	{
		savedInstanceState.putParcelable("charttype", chartType);
		savedInstanceState.putString("gameName", gameName);
		savedInstanceState.putString("gamepkgname", gamePkgName);
		savedInstanceState.putInt("gameModelid", gameModelId);
		
		//model可能不是arraylist，这里需要做一次转换
		if(models!=null && models instanceof ArrayList){
			
			// Bundles store only ArrayList. An ArrayList is stored as is, any other List is copied
			// into one, and a null list is left out so restoreState reads null.
			savedInstanceState.putParcelableArrayList("models", (ArrayList) models);
		}else if(models!=null){
			
			savedInstanceState.putParcelableArrayList("models", new ArrayList(models));
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		saveState(outState);
	}

	public static Intent createIntent(Context context, String gameName, GroupChartTypeBean chartType, String gamePkgName, int gameModelId, List models)
	{
		Intent starter = new Intent(context, GameGroupChartActivity.class);
		starter.putExtra("charttype", chartType);
		starter.putExtra("gameName", gameName);
		starter.putExtra("gamepkgname", gamePkgName);
		starter.putExtra("gameModelid", gameModelId);
		
		//model可能不是arraylist，这里需要做一次转换
		if(models!=null && models instanceof ArrayList){
			
			// Follows the same ArrayList rule as saveState, so createPanel can read the list back
			// with getParcelableArrayList.
			starter.putParcelableArrayListExtra("models", (ArrayList)models);
		}else if(models!=null){
			
			starter.putParcelableArrayListExtra("models", new ArrayList(models));
		}
		
		if (!(context instanceof Activity))
		{
			starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return starter;
	}

	public static void start(Context context, String gameName, GroupChartTypeBean chartType, String gamePkgName, int gameModelId, List models)
	{
		Intent starter = createIntent(context, gameName, chartType, gamePkgName, gameModelId, models);
		context.startActivity(starter);
	}

}
