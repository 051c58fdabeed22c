/*
 * Shows the games of one category in a paged list. onCreate reads the category id, name and
 * command id that start puts into the intent, and it closes the screen when there is no content
 * root; otherwise onInviteDismissed builds the screen. onInviteDismissed checks for a cached page,
 * builds a loading view driven by listHandler, creates the adapter and the MoreListItem footer,
 * and starts a load through retryLoad. onConnecting asks the server for the first 20 items.
 * handleToastMessage switches between the no-network view and the footer states based on the
 * current page.
 */
package com.tencent.gamejoy.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.adapter.GeneralSoftwareAdapter;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;

public class GameSubListActivity extends TActivity{
	
	private static final String TAG5 = GameSubListActivity.class.getName();
	View headerView;
	ListView listView = null;
	GeneralSoftwareAdapter adapter = null;
	int cmdId;
	MoreListItem moreItem = null;
	JceConstants.PageNo pageNo;
	private String categoryName;
	int categoryId;
	private ViewGroup contentView2 = null;
	View loadingView = null;
	boolean firstLoad = true;
	boolean hasCache = false;
	private LayoutInflater layoutInflater = null;
	

	/**
	 * Given to createConnectionView, so its handleMessage receives the loading view's messages;
	 * the index 0 is only stored.
	 */
	SubListHandler listHandler = new SubListHandler(0);
	protected Handler handler = new GameSubListHandler(this);
	private MoreListItem.IMoreDataListener moreDataListener = new GameSubListMoreDataListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle = new Bundle();
		bundle = this.getIntent().getExtras();
		// These keys must match the ones start writes.
		categoryId = bundle.getInt("CategoryId");
		categoryName = bundle.getString("CategoryName");
		cmdId = bundle.getInt("CmdId");
		
		layoutInflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.game_sub_list);
		// onInviteDismissed looks up the list view through contentRoot, so without it the activity
		// finishes instead of building the list.
		if (contentRoot == null) {
			finish();
		} else {
			setTitleText(categoryName);
			onInviteDismissed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// adapter stays null until onInviteDismissed has run, so both lifecycle hooks check it
		// first.
		if(adapter != null){
			adapter.onInit();
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		if(adapter != null){
			adapter.onReset();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Set first so that messages still queued for listHandler are dropped by its
		// isFinishing/destroyed check while teardown runs.
		this.destroyed = true;
		if(listView != null){
			// The list is detached from the adapter before the adapter is recycled, so the list
			// never draws from a recycled adapter.
			listView.setAdapter(null);
			listView = null;
		}
		if(adapter != null){
			adapter.recycle();
			adapter = null;
		}
		if(moreItem != null)
		{
			moreItem.destroy();
			moreItem = null;
		}
		this.loadingView = null;
		this.contentView2 = null;
		this.listHandler = null;
		this.moreDataListener = null;
		this.handler = null;
		listHandler = null;
		
		super.onDestroy();
	}

	public static void start(Activity activity, int categoryId, String categoryName, int cmdId) {
		Intent intent = new Intent();
		intent.putExtra("CategoryId", categoryId);
		intent.putExtra("CategoryName", categoryName);
		intent.putExtra("CmdId", cmdId);
		intent.setClass(activity, GameSubListActivity.class);
		activity.startActivity(intent);
	}
	

	class SubListHandler extends Handler {
		int index = -1;
		public SubListHandler(int index){
			this.index = index;
		}
		
		@Override
		public void handleMessage(Message msg) {
			
			super.handleMessage(msg);
			// Messages that arrive after the activity starts finishing or is destroyed are
			// ignored, because the views they touch may already be null.
			if (isFinishing() || destroyed) {
				return;
			}
			switch (msg.what) {
				// Codes 900 and 2200 both lead to the no-network view, and 3800 swaps the loading
				// view for the list.
				case 900:
				case 2200:
					showNoNetwork(loadingView, null);
					break;

				case 3800:
					switchNetworkViews(loadingView, null, listView);
					break;

				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	
	private void onInviteDismissed() {

		this.contentView2 = (ViewGroup) this.findViewById(R.id.gameSubListContent);

		this.listView = (ListView) contentRoot.findViewById(R.id.listview_game_sub_list);
	
		// The cache key combines the ordinal of AppList_Category_CommendsGames with categoryId, so
		// each category is checked on its own; the result picks the mode of the connection view
		// built next.
		hasCache = checkPageEnabled(MainLogicCtrl.cache.makeCacheKey(JceConstants.PageNo.AppList_Category_CommendsGames.ordinal(),categoryId), 0);
		loadingView = this.createConnectionView(hasCache,listHandler);
		this.addNetworkView(contentView2, loadingView, null, listView.getLayoutParams());

		adapter = new GeneralSoftwareAdapter(this, null, pageNo);
		

		// Starts loading page 0 of this category, using loadingView and listView for the network
		// state.
		this.retryLoad(categoryId, 0, loadingView, null, listView);

		moreItem = new MoreListItem(listView, moreDataListener);
		this.listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// firstLoad is cleared only when a cached page existed at startup.
		if (hasCache&&firstLoad) {
			firstLoad = false;
		}
	}
	

	@Override
	public void handleToastMessage(Message msg) {
		// A failure on page 1 shows the full no-network view. On later pages, the footer shows "no
		// more" when the adapter is empty and "load more" otherwise.
		if(moreItem != null && moreItem.currentPage == 1){
			moreItem.showLoading();
			this.showNoNetwork(loadingView, null);
		}else{	
			if(adapter != null && adapter.getCount() == 0){
				moreItem.showNoMore();
			}else if(moreItem != null){
				moreItem.showLoadMore();
			}
		}
	}

	@Override
	public boolean onConnecting() {
		// Only page 1 triggers a request here: page 1, size 20, with cmdId. If the page is enabled
		// and the adapter already has items, the list is shown without a request. The method
		// always returns false.
		if(moreItem != null && moreItem.currentPage == 1)
		{
			if(!checkPageEnabled(categoryId, 0)){
				MainLogicCtrl.protocolSend.requestGamePageList(handler, 1, 20, cmdId, false);
			}else{
				if(adapter == null || adapter.getCount() == 0){
					MainLogicCtrl.protocolSend.requestGamePageList(handler, 1, 20, cmdId, false);
				}else{
					switchNetworkViews(loadingView, null, listView);
				}
			}
		}
		return false;
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

}
