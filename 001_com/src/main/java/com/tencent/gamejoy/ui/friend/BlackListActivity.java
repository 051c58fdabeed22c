/*
 * Shows the blacklist screen. Each onResume clears the friend manager's cache, requests the black
 * friend list with this activity's handler, shows loading and reports a statistics event. The list
 * itself arrives as a "friend" event of kind 3, which is registered for in onCreate. onNotify then
 * hides loading and shows either the list or the empty view. The handler only hides loading on
 * message codes 6180 and 6181.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessFriendInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.List;

public class BlackListActivity extends TActivity implements Handler.Callback, Observer{
	
	private BlackListAdapter blackListAdapter;
	
	private ListView blackListView;
	
	private Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setGestureEnabled(false);
		// Built on the thread running onCreate, the main thread, so messages sent to it run
		// handleMessage there.
		handler = new Handler(this);
		setContentView(R.layout.activity_friend_blacklist);
		setTitleRes(R.string.friend_black_list_title);
		blackListView = (ListView) findViewById(R.id.friend_black_list);
		blackListAdapter = new BlackListAdapter(this);
		blackListView.setAdapter(blackListAdapter);
		emptyView = (QQGameEmptyView) findViewById(R.id.friend_blacklist_empty_view);
		emptyView.setMessage(R.string.friend_blacklist_empty_text);
		// Registration happens in onCreate, ahead of the first request made in onResume.
		EventCenter.getInstance().addUIObserver(this, "friend", 3);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onNotify(Event event) {
		if("friend".equals(event.source.name)) {
			switch(event.what) {
			case 3:
				// params must be an Object[] whose first element is the list. The generic cast is
				// unchecked, so a wrong element type fails only when the adapter reads an item.
				List<BusinessFriendInfo> data = (List<BusinessFriendInfo>)((Object[])event.params)[0];
				hideLoading();
				// A null list and an empty list both show the empty view. The adapter is not
				// updated in that case and keeps its previous rows behind the hidden list.
				if (data != null && data.size() > 0) {
					blackListAdapter.setDatas(data);
					if (null != emptyView) {
						emptyView.setVisibility(View.GONE);
					}
					if (null != blackListView) {
						blackListView.setVisibility(View.VISIBLE);
					}
				} else {
					if (null != emptyView) {
						emptyView.setVisibility(View.VISIBLE);
					}
					if (null != blackListView) {
						blackListView.setVisibility(View.GONE);
					}
				}
				break;
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (isFinishing() || destroyed) {
			return false;
		}
		switch(msg.what) {
			case 6180:
			case 6181:
			hideLoading();
			break;
		}
		return false;
	}
	
	public static void start(Context context) {
		Intent intent = new Intent(context, BlackListActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so the list is requested again each time it becomes
		// visible. Loading stays shown until onNotify or handleMessage hides it.
		MainLogicCtrl.friendManager.clearCache();
		MainLogicCtrl.friendManager.requestBlackFriendList(handler);
		showLoading();
		MainLogicCtrl.statics.reportEvent(265);
	}
	
	/**
	 * Stays null until onCreate assigns it, which is why onNotify checks it before use.
	 */
	QQGameEmptyView emptyView = null;
	
	@Override
	public String hasBaseApplication() {
		return "1020";
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}
}
