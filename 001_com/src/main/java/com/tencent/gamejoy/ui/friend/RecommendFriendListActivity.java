/*
 * Screen with a list that has two fixed entries, added as headers through a HeaderAdapter in front
 * of a RecommendFriendListAdapter. The first entry opens SearchFriendActivity and the second opens
 * GroupListActivity. onCreate builds this adapter chain, and onResume reports a statistics event
 * on each resume. The Handler routes its messages to handleMessage, which acts on none of them,
 * and launch is the static entry point that opens the screen.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.List;

public class RecommendFriendListActivity extends TActivity implements
Handler.Callback, View.OnClickListener{

	private boolean loaded = false;
	private RecommendFriendListAdapter adapter;
	private HeaderAdapter headerAdapter;
	private ListView listView;
	private Handler handler;
	private List friendList = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Handler is bound to this activity as its Callback, so messages sent to it reach
		// handleMessage below.
		handler = new Handler(this);
		setContentView(R.layout.activity_recommend_friend_list);
		setTitleRes(R.string.friend_recommend_title);
		loaded = false;
		listView = (ListView)findViewById(R.id.recommend_friend_list);
		adapter = new RecommendFriendListAdapter();
		// The list gets this wrapper rather than adapter itself, so the two menu rows added below
		// show as headers ahead of the recommended items.
		headerAdapter = new HeaderAdapter(adapter);
		
		// 添加其他方式请求好友的入口.
		View searchFriendLayout = LayoutInflater.from(DLApp.getAppContext())
				.inflate(R.layout.item_selectaddfriend_menu, null);
		ImageView iconView = (ImageView) searchFriendLayout.findViewById(R.id.af_icon);
		TextView nameView = (TextView) searchFriendLayout.findViewById(R.id.af_menuStr);
		iconView.setImageResource(R.drawable.addfriend_search_icon);
		nameView.setText(R.string.friend_addtriend_page_item_search);
		searchFriendLayout.setOnClickListener(new OpenSearchClickListener(this));
		headerAdapter.addHeader(searchFriendLayout);
		
		View qqGroupView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_selectaddfriend_menu, null);
		iconView = (ImageView) qqGroupView.findViewById(R.id.af_icon);
		nameView = (TextView) qqGroupView.findViewById(R.id.af_menuStr);
		qqGroupView.setOnClickListener(new OpenGroupListClickListener(this));
		headerAdapter.addHeader(qqGroupView);


		// The adapter is set only after both addHeader calls, so the list starts with both headers
		// in place.
		listView.setAdapter(headerAdapter);
	}
	
	@Override
	protected void onResume() {

		super.onResume();
		MainLogicCtrl.statics.reportEvent(222);
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

	@Override
	public void onClick(View v) {
		// Only the search bar container id is acted on; clicks from any other view do nothing.
		switch (v.getId()) {
		case R.id.friend_search_bar_container: {
			SearchFriendActivity.launch(this);
		}
		break;
		}
	}


	@Override
	public boolean handleMessage(Message msg) {
		// Returns early once the activity is finishing or destroyed. Both paths return false, so
		// the message is never marked as handled.
		if (isFinishing() || destroyed) {
			return false;
		}
		// No message is handled here.
		return false;
	}
	
	
	/**
	 * A null context is ignored, so callers may pass one that could be null without checking it
	 * first.
	 */
	public static void launch(Context context) {
		if (context != null) {
			Intent intent = new Intent(context, RecommendFriendListActivity.class);
			context.startActivity(intent);
		}
	}
	
}
