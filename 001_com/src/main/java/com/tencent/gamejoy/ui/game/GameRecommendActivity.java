/*
 * Game store screen. A GeneralSoftwareAdapter for page AppList_Category_LatestGames fills a
 * NotifyingListView, and a MoreListItem reports to the more-data listener. A NetworkErrorView sits
 * at the top of the root layout, and its clicks go to GameRecommendRefreshClickListener. The
 * adapter gets onInit on each resume and onReset on each pause.
 */
package com.tencent.gamejoy.ui.game;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.ListViewScrollObserver;
import com.tencent.component.ui.widget.NotifyingListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.adapter.GeneralSoftwareAdapter;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;
import com.tencent.gamejoy.ui.global.widget.NetworkErrorView;

public class GameRecommendActivity extends TActivity {

	private NotifyingListView listView;
	NetworkErrorView errorView;
	MoreListItem moreItem;
	
	int pageIndex;
	GeneralSoftwareAdapter adapter;

	private MoreListItem.IMoreDataListener moreDataListener = new GameRecommendMoreDataListener(this);
	
	protected Handler handler = new GameRecommendHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game_recommend);

		setTitleText("\u6e38\u620f\u5546\u5e97");

		ViewGroup rootView = (ViewGroup) findViewById(R.id.game_recommend_baseLayout);
		listView = (NotifyingListView) findViewById(R.id.game_recommend_list);
		errorView = new NetworkErrorView(this);
		// Index 0 puts the error view ahead of every other child of the root layout.
		rootView.addView(errorView, 0);
		errorView.setOnClickListener(new GameRecommendRefreshClickListener(this));

		// The list's scroll events are forwarded to the glass title bar helper.
		new ListViewScrollObserver(listView).setScrollListener(getGlassTitleBarHelper());

		adapter = new GeneralSoftwareAdapter(this, null, JceConstants.PageNo.AppList_Category_LatestGames);
		
		moreItem = new MoreListItem(listView, moreDataListener);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume calls onInit and redraws the list, and onPause undoes it with onReset.
		adapter.onInit();
		adapter.notifyDataSetChanged();
		
		MainLogicCtrl.statics.reportEvent(211);
	}

	@Override
	protected void onPause() {
		super.onPause();
		adapter.onReset();
	}
	
	@Override
	protected void onDestroy() {
		// The flag is set first, before anything is released, so code that checks it during
		// teardown sees the screen as gone.
		destroyed = true;
		if (listView != null) {
			// The adapter is detached from the list before it is recycled, so the list no longer
			// holds the recycled adapter.
			listView.setAdapter(null);
			listView = null;
		}
		
		if (moreItem != null){
			moreItem.destroy();
			moreItem = null;
		}
		
		if (adapter != null){
			adapter.recycle();
			adapter = null;
		}	
		
		if (handler != null){
			handler = null;
		}
		
		super.onDestroy();
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

}
