/*
 * Shows the user's games in a pull-to-refresh list fed by the MyHisGames singleton, which is asked
 * to load through a main-thread handler. The activity observes the "RecentGame" event source. When
 * event 1 arrives, onNotify copies the cached games into the adapter and updateFooter picks the
 * layout: a load-more footer, the full list, or an empty-state panel. Pull-to-refresh goes through
 * onInviteDismissed. A resume more than two minutes after the last recorded fetch starts another
 * fetch.
 */
package com.tencent.gamejoy.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.somegame.MyHisGames;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;

public class MyGamesActivity extends TActivity implements Observer {

	QQGamePullToRefreshListView refreshListView = null;
	MyGameListAdapter gameListAdapter = null;
	HeaderAdapter headerAdapter = null;

	private LinearLayout loadMoreView = null;
	TextView loadMoreText = null;
	
	private long lastResumeTime = 0;
	
	/**
	 * Bound to the main looper and passed to every MyHisGames load and fetch call made here.
	 */
	protected Handler handler = new MyGamesHandler(this, Looper.getMainLooper());
	private boolean initialized = false;

	RelativeLayout noDataLayout = null;
	private Button downloadButton = null;
	private TextView moreGameTip = null;
	private boolean shouldRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering before initViews starts the first load means a completion event from that
		// load can reach onNotify.
		EventCenter.getInstance().addUIObserver(this,
				"RecentGame", 1);
		initViews();

	}

	/**
	 * Rebuilds the whole screen with a new adapter each time it runs, then starts a load with the
	 * flag set to true.
	 */
	private void initViews() {
		initialized = false;
		setContentView(R.layout.gamejoy_mygame);

		this.setTitleText("我的游戏");

		gameListAdapter = new MyGameListAdapter(this);
		headerAdapter = new HeaderAdapter(gameListAdapter);
		refreshListView = (QQGamePullToRefreshListView) findViewById(R.id.mygame_list);
		refreshListView.setShowViewWhilePull(true);
		refreshListView.setShowViewWhileRefreshing(true);
		refreshListView.setRefreshingLabel("正在刷新");
		refreshListView.setPullLabel("下拉可以刷新");
		refreshListView.setPullAnimationEnabled(false);
		refreshListView.setDefaultEmptyMessage("玩命儿加载中…");
		refreshListView.setOnRefreshListener(new RefreshListener());

		// Inflated with no parent; it reaches the list only when updateFooter adds it as a footer.
		loadMoreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_mygame_loadmore, null);
		loadMoreText = (TextView) loadMoreView
				.findViewById(R.id.mygame_loadmore);
		loadMoreText.setOnClickListener(new MyGamesMoreClickListener(this));
		loadMoreText.setText(R.string.gamejoy_mygame_loadmore);

		ListView listView = refreshListView.getRefreshableView();
		listView.setAdapter(headerAdapter);

		MyHisGames.getInstance().loadGames(handler, true);
	}

	/**
	 * For example, 3 installed and 2 uninstalled games keep the load-more footer; 0 installed and
	 * 2 uninstalled remove it and show all; none of either shows the empty-state panel.
	 */
	final void updateFooter() {
		if (gameListAdapter != null && refreshListView != null) {
			ArrayList installapps = gameListAdapter
					.getInstalledGames();
			ArrayList uninstallapps = gameListAdapter
					.getUninstalledGames();

			// The list is made visible and the panel hidden up front; only the final branch
			// reverses this, through showFailedView.
			refreshListView.setVisibility(View.VISIBLE);
			if (noDataLayout != null) {
				noDataLayout.setVisibility(View.GONE);
			}
			if (hasItems(installapps)) {
				// Removing first stops the footer from being added twice across repeated updates.
				headerAdapter.removeFooter(loadMoreView);
				if (hasItems(uninstallapps)) {
					headerAdapter.addFooter(loadMoreView);
				}
				if (loadMoreText != null) {
					loadMoreText.setText(R.string.gamejoy_mygame_loadmore);
				}
			} else if (hasItems(uninstallapps)) {
				headerAdapter.removeFooter(loadMoreView);
				gameListAdapter.showAll();
			} else {
				headerAdapter.removeFooter(loadMoreView);
				if (hasItems(uninstallapps)) {
					showFailedView(true);
				} else {
					showFailedView(false);
				}
			}

			// Notifying the header adapter redraws both the rows and any footer change.
			headerAdapter.notifyDataSetChanged();
		}
	}

	private boolean hasItems(ArrayList datas) {
		if (datas != null && datas.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	private class RefreshListener implements PullToRefreshBase.OnRefreshListener {

		@Override
		public void onRefresh(PullToRefreshBase refreshView) {
			// A pull reuses the same path as onInviteDismissed.
			onInviteDismissed();
		}

		@Override
		public void onRefreshComplete(PullToRefreshBase refreshView) {
		}

	}

	void onPageSelected(int position) {

	}

	/**
	 * The views are looked up lazily, and the download listener is attached only on the first
	 * call. The tip listener is set again on each call that needs it.
	 */
	private void showFailedView(boolean needMoreGames) {
		initialized = false;
		if (refreshListView != null) {
			refreshListView.setVisibility(View.INVISIBLE);
			if (null == noDataLayout) {
				noDataLayout = (RelativeLayout) this
						.findViewById(R.id.no_data_warn_layout);
			}
			noDataLayout.setVisibility(View.VISIBLE);

			TextView warnTitle = (TextView) this
					.findViewById(R.id.mygame_failed_tip1);
			TextView warnTips = (TextView) this
					.findViewById(R.id.mygame_failed_tip2);

			if (null == downloadButton) {
				downloadButton = (Button) this
						.findViewById(R.id.mygame_download_btn);
				downloadButton
						.setOnClickListener(new MyGamesCategoryClickListener(this));
			}

			if (null == moreGameTip) {
				moreGameTip = (TextView) this
						.findViewById(R.id.mygame_moregame_tip);
			}

			if (needMoreGames) {
				moreGameTip
						.setOnClickListener(new MyGamesResetClickListener(this));
				moreGameTip.setVisibility(View.VISIBLE);
			} else {
				moreGameTip.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Either rebuilds every view, which also reloads, or asks for a reload with the flag false.
	 * The flag depends on initialized, which initViews and showFailedView both set to false.
	 */
	public void onInviteDismissed() {
		if (initialized) {
			initViews();
		} else {
			shouldRefresh = false;
			MyHisGames.getInstance().loadGames(handler, false);
		}

	}

	@Override
	public void onNotify(Event event) {
		if (event == null) {
			return;
		}
		// Matching is case-insensitive, and only what == 1 is handled; any other value is ignored.
		// setRefreshComplete ends the pull indicator before the data changes.
		if ("RecentGame".equalsIgnoreCase(event.source.name)) {
			switch (event.what) {
			case 1:
				ArrayList apps = MyHisGames.getInstance().getCachedGames();
				refreshListView.setRefreshComplete(true);

				gameListAdapter.setDatas(apps);
				updateFooter();
				break;
			}
		}
	}
	
	public static void start(Context context) {
        Intent intent = new Intent(context, MyGamesActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        
	}

	@Override
	protected void onResume() {
		super.onResume();

		long n = System.currentTimeMillis();
		// refetch at most every two minutes
		long a = 1 * 60 * 2 * 1000;
		// The first resume only records the time and never fetches.
		if (lastResumeTime == 0) {
			lastResumeTime = n;
		}
		// For example, a resume at 130000 ms after the recorded time fetches and resets the mark.
		// A resume at exactly 120000 ms does not fetch, because the test is strict.
		if (lastResumeTime > 0 && (n - lastResumeTime) > a) {
        	MyHisGames.getInstance().fetchMyGames(handler);
        	lastResumeTime = n;
        }
		
		// Reported on every resume, whether or not a fetch ran.
		MainLogicCtrl.statics.reportEvent(327);
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

	@Override
	public String hasBaseApplication() {
		return "1011";
	}

}
