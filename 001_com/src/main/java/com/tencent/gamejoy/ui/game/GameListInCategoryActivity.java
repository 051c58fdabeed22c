/*
 * Paged list of the games in the category passed in the intent. onCreate requests batch 0. Each
 * reply appends its games and stores the server's nextBatch, which later loadGames calls send, and
 * -1 marks the last batch. Replies come back through handleMessage on this activity's handler.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TBodyHotGameListRspV2;
import TelreZo.THotGameCategory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.somegame.HotGameManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.somegame.module.HotGameGameAdapter;

import java.util.List;

public class GameListInCategoryActivity extends TActivity implements
		Handler.Callback {

	private Handler handler = null;
	private THotGameCategory category;

	private QQGamePullToRefreshListView listView;
	private HotGameGameAdapter adapter;
	private HeaderAdapter headerAdapter = null;
	/**
	 * Batch to request next. It is 0 before the first reply and is then replaced by each reply's
	 * value.
	 */
	private int nextBatch = 0;
	private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new GameListLoadMoreListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game_list_in_category);

		setGestureEnabled(false);
		
		category = (THotGameCategory)this.getIntent().getSerializableExtra("key_game_category");
		// With no category there is nothing to request, so the screen closes. The return skips all
		// setup, which leaves handler and listView null.
		if (category == null){
			super.finish();
			return;
		}
		
		setTitleText(category.gameCategoryName);
		handler = new Handler(this);
				
		loadGames();
		onInviteDismissed();
	}

	private void onInviteDismissed() {
		listView = (QQGamePullToRefreshListView) super
				.findViewById(R.id.lv_game_list);
		listView.setRefreshingLabel("\u6b63\u5728\u5237\u65b0");
		listView.setPullLabel("\u4e0b\u62c9\u53ef\u4ee5\u5237\u65b0");

		// The list's own empty view stays off until showEmptyMessage turns it on.
		listView.setEmptyEnabled(false);
		listView.setPullAnimationEnabled(false);
		listView.setShowViewWhilePull(false);
		listView.setShowViewWhileRefreshing(false);
		listView.setLoadMoreEnabled(true);
		listView.setOnLoadMoreListener(loadMoreListener);
	}

	final void loadGames() {
		HotGameManager.getInstance().requestGamesInCategory(handler, category.gameCategory, nextBatch);
		// Only the first batch shows the full-screen loading indicator.
		if (nextBatch == 0){
			showLoading();
		}
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

	@Override
	protected void onResume() {
		super.onResume();

		MainLogicCtrl.statics.reportEvent(324);
	}

	private void showEmptyMessage(String msg) {
		// Ends any refresh with msg as its text, then turns on the list's empty view with that
		// same text.
		listView.setRefreshComplete(true, msg);
		listView.setDefaultEmptyMessage(msg);
		listView.setEmptyEnabled(true);
	}

	private void onGamesLoaded(TBodyHotGameListRspV2 body) {
		if (body != null && body.hotGameList != null) {
			List games = body.hotGameList;
			// Example: a reply with nextBatch 2 makes the next loadGames ask for batch 2. A reply
			// with -1 takes the setLoadMoreComplete(false) branch below.
			nextBatch = body.nextBatch;

			DLog.debug("GameListInCategoryActivity", "gameCategory : category:" + category.gameCategory + " batch:" + nextBatch + " size:" + games.size());
			
			// The adapter and its HeaderAdapter wrapper are made on the first reply only, and
			// later batches are appended to the same adapter.
			if (adapter == null) {
				adapter = new HotGameGameAdapter(this, "03");
				headerAdapter = new HeaderAdapter(adapter);
				listView.getRefreshableView()
						.setAdapter(headerAdapter);
			}
			
			adapter.appendDatas(games);
			// The list view holds the wrapper, so the wrapper is the adapter that gets notified.
			headerAdapter.notifyDataSetChanged();
			
			if (nextBatch == -1) {
				listView.setLoadMoreComplete(false);
			} else {
				listView.setLoadMoreComplete(true);
			}

			if (listView != null) {
				listView.setRefreshComplete(true);
			}
		} else {
			showEmptyMessage("\u6ca1\u6709\u76f8\u5173\u6e38\u620f\u4e86");
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// A reply that arrives after the activity begins finishing is dropped.
		if (super.isFinishing() || destroyed) {
			return false;
		}

		hideLoading();

		switch (msg.what) {
		case 9010: {
			onGamesLoaded((TBodyHotGameListRspV2) msg.obj);
			break;
		}
		case 9011: {
			// For 9011, msg.obj must be the String to show.
			showEmptyMessage((String) msg.obj);
			break;
		}
		}

		return true;
	}
	
	@Override
	public String hasBaseApplication() {
		return "101201";
	}
	
	public static void start(Context context, THotGameCategory category) {
		Intent intent = new Intent(context, GameListInCategoryActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("key_game_category", category);
		context.startActivity(intent);
	}

}
