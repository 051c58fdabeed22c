/*
 * Download manager screen that shows the failed and completed downloads in an expandable list.
 * onCreate binds the views and posts a delayed message. onResume reloads both lists from
 * MainLogicCtrl.download and registers install observers. updateCounts sends the two list sizes to
 * downloadHandler, and onStop and onDestroy detach the adapter and its listeners.
 */
package com.tencent.gamejoy.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.adapter.DownloadManageAdapter;

import java.util.List;

public class GameManagerActivity extends TActivity
{
	ExpandableListView expandableListView = null;
	DownloadManageAdapter adapter = null;
	View emptyView = null;

	/**
	 * Gets the delayed -1 message, the count updates with what 2, and the install events
	 * registered in onResume. onDestroy sets it to null.
	 */
	private Handler downloadHandler = new GameManagerHandler(this);
	private Handler statusHandler = new GameManagerEmptyHandler(this);
	
	public static void start(Context context) {
		Intent intent = new Intent();
    	intent.setClass(context, GameManagerActivity.class);
    	if (!(context instanceof Activity)) {
    		// setFlags replaces any flags already on the intent. NEW_TASK is needed when the
    		// caller is not an Activity.
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	}
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.game_manager_download_list);
		
		setTitleText(getResources().getString(R.string.Game_download_Manager_Title));
		
		loadDataDelayed();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();

		// Runs on every resume, so changes made while the screen was hidden are reloaded.
		refreshList();
		MainLogicCtrl.apkInstalled.addInstallObserver(downloadHandler);
		MainLogicCtrl.apkInstalled.registerInstallListener(downloadHandler);
		
		MainLogicCtrl.statics.reportEvent(328);
		
	}
	
	
	@Override
	protected void onStop()
	{
		super.onStop();
		// Observers are removed only when MainLogicCtrl.isEnabled() returns false. Otherwise they
		// stay registered after the activity stops.
		if(!MainLogicCtrl.isEnabled())
		{
			if(adapter != null)
			{
				MainLogicCtrl.download.removeDownloadObserver(adapter.stateHandler);
			}
			
	        MainLogicCtrl.download.addBrowserObserver(null);
		}
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		if(expandableListView != null)
		{
			// The listeners and adapter are cleared before the references are dropped, so the list
			// view keeps no callbacks into this activity.
			expandableListView.setAdapter((DownloadManageAdapter)null);
			expandableListView.setOnGroupExpandListener(null);
			expandableListView.setOnItemLongClickListener(null);
			expandableListView.setOnChildClickListener(null);
			expandableListView.setOnScrollListener(null);
			expandableListView = null;
		}
		
		if(adapter != null)
		{
			adapter.release();
			adapter.setNotifyHandler(null);			
			adapter = null;
		}
		
		// With downloadHandler now null, updateCounts and refreshList must not run after
		// onDestroy.
		downloadHandler = null;
	}
	
	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}
	
	private void loadDataDelayed()
	{
		// Binds the views at once. downloadHandler then gets a message with what -1 after 500 ms.
		onInviteDismissed();
		Message msg = downloadHandler.obtainMessage(-1);
		downloadHandler.sendMessageDelayed(msg, 500);//先显示框架,然后再显示数据
	}
	
	
	public void updateCounts(List downloadTaskList, List loadedTaskList)
	{
		int downNum = 0;
		int installNum = 0;
		// A null or empty list counts as 0. Example: 3 failed and 5 completed tasks send arg1 3
		// and arg2 5.
		if(downloadTaskList != null && downloadTaskList.size() > 0)
		{
			downNum = downloadTaskList.size();
		}
		if(loadedTaskList != null && loadedTaskList.size() > 0)
		{
			installNum = loadedTaskList.size();
		}
		// Pending what-2 messages are removed first. If several updates come in before the handler
		// runs, only the latest counts are delivered.
		downloadHandler.removeMessages(2);
		Message msg = downloadHandler.obtainMessage(2);
		msg.arg1 = downNum;
		msg.arg2 = installNum;
		downloadHandler.sendMessage(msg);
	}
	
	
	void onInviteDismissed()
	{
		emptyView = findViewById(R.id.LinearLayout_empty_list_alert);

		expandableListView = (ExpandableListView)findViewById(R.id.listview_game_download);
		
		adapter = new DownloadManageAdapter(this);
		
		expandableListView.setAdapter(adapter);
		// Every group is expanded right after the adapter is set. refreshList does this again once
		// new data is loaded.
		for(int i = 0; i < adapter.getGroupCount(); i++)
		{
			expandableListView.expandGroup(i);
		}
		expandableListView.setOnScrollListener(new GameManagerScrollListener(this));
		expandableListView.setOnItemLongClickListener(new GameManagerItemLongClickListener(this));
		expandableListView.setOnChildClickListener(new GameManagerChildClickListener(this));
		expandableListView.setOnGroupClickListener(new GameManagerGroupClickListener(this));
		
		TextView tips = (TextView)findViewById(R.id.download_empty_tips);
		tips.setText(getString(R.string.game_download_empty_tips));
		tips.setMovementMethod(LinkMovementMethod.getInstance());
		Button tipsbtn = (Button)findViewById(R.id.download_empty_btn);
		// The empty-state button gets a click handler only when GameJoy.gametabShown is set.
		// Otherwise the button is hidden.
		if(GameJoy.gametabShown)
			tipsbtn.setOnClickListener(new GameManagerClickListener(this));
		else
			tipsbtn.setVisibility(View.GONE);
	}
	

	public void refreshList()
	{
		if(adapter != null)
		{
			List downloadTaskList = MainLogicCtrl.download.getFailedList();
			List loadedTaskList = MainLogicCtrl.download.getCompletedList();
			adapter.setData(downloadTaskList, loadedTaskList);
			
			adapter.notifyDataSetChanged();
			
			// Registers the adapter's stateHandler with the download module. onStop removes it
			// only when MainLogicCtrl is disabled.
			MainLogicCtrl.download.addDownloadObserver(adapter.stateHandler);
			
			for(int i = 0; i < adapter.getGroupCount(); i++)
			{
				expandableListView.expandGroup(i);
			}
			
			updateCounts(downloadTaskList, loadedTaskList);
			
			if(DebugUtil.isDebugMode())
			{
				for(int i = 0; i < loadedTaskList.size(); i++)
				{
					RLog.debug("sampleuser", "loadedList:" + loadedTaskList);
				}
			}
		}
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    {
    	super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLoadComplete()
    {
    	super.onLoadComplete();
    }
    
	@Override
	public String hasBaseApplication() {
		return "1017";
	}
	
}
