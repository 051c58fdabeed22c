/*
 * Activity showing a pull-to-refresh list of feeds whose type (all, friends or official) the user
 * picks from a title bar popup, remembered per account in preferences. onCreate builds a
 * GameFeedAdapter, wraps it in a HeaderAdapter and hands both, with the list, to a
 * FriendFeedListUILogic, to which lifecycle callbacks, list events and feed element clicks are
 * forwarded. A FeedDataObserver on the adapter shows an empty-view header and turns load-more off
 * when the adapter has no rows, and undoes both otherwise. Switching type updates the preference,
 * title, adapter keys and list logic in that order.
 */
package com.tencent.gamejoy.ui.feed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.feed.FeedManager.FeedType;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.feed.common.component.FeedView.FeedElement;
import com.tencent.gamejoy.ui.feed.common.component.FeedView.OnFeedElementClickListener;
import com.tencent.gamejoy.ui.global.RefreshAnimation.TitleBar;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;

public class GameFeedActivity extends TActivity implements OnClickListener, OnFeedElementClickListener {
	protected QQGamePullToRefreshListView listView;
	protected QQGameTitlebar titlebar5;
	private long userId;
	private SharedPreferences prefs;
	/**
	 * The feed type now shown; set from the saved preference in onCreate and changed afterwards
	 * only by switchFeedType.
	 */
	private volatile FeedType feedType;
	/**
	 * Package-visible so FeedDataObserver can read its row count.
	 */
	ListAdapter listAdapter;
	private QQGameEmptyView emptyView;
	private View emptyViewContainer;
	private HeaderAdapter headerAdapter;
	private DataSetObserver adapterObserver = new FeedDataObserver(this);

	private FakeFeedAdapter fakeAdapter = new FakeFeedAdapter(this);
	/**
	 * Built with a null cursor; its feed keys are set in onCreate before the list logic is
	 * created.
	 */
	private GameFeedAdapter feedAdapter = new GameFeedAdapter(DLApp.getAppContext(), null, this);

	private ImageView titleLoadingIcon;
	/**
	 * Package-visible so the listener classes can forward to it; they check it for null first.
	 */
	FeedListUILogic feedListLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_feed);

		listView = (QQGamePullToRefreshListView) findViewById(R.id.game_feed_list_view);

		userId = MainLogicCtrl.sybLoginManager.getUid();
		// Preferences are scoped to the logged-in uid, so each account keeps its own feed type
		// choice.
		prefs = PreferenceUtil.getPreferences(GameFeedActivity.this, MainLogicCtrl.sybLoginManager.getUid());
		// A missing key or a stored value matching neither friends nor official falls back to
		// ACTIVE_FEEDS_ALL.
		int type = prefs.getInt("feed_type", FeedType.ACTIVE_FEEDS_ALL.getValue());
		if (type == FeedType.ACTIVE_FEEDS_FRIENDS.getValue()) {
			feedType = FeedType.ACTIVE_FEEDS_FRIENDS;
		} else if (type == FeedType.ACTIVE_FEEDS_OFFICIAL.getValue()) {
			feedType = FeedType.ACTIVE_FEEDS_OFFICIAL;
		} else {
			feedType = FeedType.ACTIVE_FEEDS_ALL;
		}

		// Target id is the user id and extra id is 0; bindView needs these keys to decode each
		// row, and the list logic below is given the same pair.
		feedAdapter.setFeedParams(userId, 0, feedType);
		listAdapter = feedAdapter;
		if (listAdapter != null)
			listAdapter.registerDataSetObserver(adapterObserver);
		// Wrapping lets the empty view be added and removed as a header without touching the
		// cursor rows.
		headerAdapter = new HeaderAdapter(listAdapter);

		feedListLogic = new FriendFeedListUILogic(this, feedType, headerAdapter, listView, userId, 0);
		feedListLogic.initialize(savedInstanceState);

		titlebar5 = getTitlebar();
		titlebar5.getLeftImageView().setOnClickListener(this);

		titlebar5.getRightImageView().setVisibility(View.VISIBLE);
		titlebar5.getRightImageView().setImageResource(R.drawable.gamejoy_moremenu);
		titlebar5.getRightLayout().setOnClickListener(new LikeMenuClickListener(this));

		// Must run after headerAdapter and feedListLogic exist, since it sets the adapter and
		// installs listeners that forward to the logic.
		onInviteDismissed();

		// The title bar's left description icon serves as the loading spinner that RefreshListener
		// toggles.
		titleLoadingIcon = titlebar5.getLeftDescImageView();
		titleLoadingIcon.setImageResource(R.drawable.qz_selector_icon_loading);
		updateTitle(feedType);
	}

	/**
	 * Sets the header adapter on the inner list, turns off the list's built-in empty view and pull
	 * animations, and installs refresh, load-more and item-click listeners that forward to
	 * feedListLogic.
	 */
	private void onInviteDismissed() {
		listView.setEmptyEnabled(false);
		listView.getRefreshableView().setSelector(android.R.color.transparent);
		listView.getRefreshableView().setAdapter(headerAdapter);
		listView.setShowViewWhileRefreshing(false);
		listView.setPullAnimationEnabled(false);
		listView.setShowViewWhilePull(false);
		listView.setDisableScrollingWhileRefreshing(false);
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnLoadMoreListener(new LoadMoreListener(this));
		listView.getRefreshableView().setOnItemClickListener(new ItemClickListener(this));
	}

	/**
	 * The null check keeps a refresh that starts before onCreate assigns the icon from failing.
	 */
	final void showLoading2() {
		if (titleLoadingIcon != null) {
			titleLoadingIcon.setVisibility(View.VISIBLE);
			TitleBar.start(titleLoadingIcon);
		}
	}

	final void hideLoading2() {
		if (titleLoadingIcon != null) {
			titleLoadingIcon.setVisibility(View.GONE);
			TitleBar.stop(titleLoadingIcon);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sends a statistics event on every resume, before the list logic resumes.
		MainLogicCtrl.statics.reportEvent(304);
		if (feedListLogic != null) {
			feedListLogic.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (feedListLogic != null) {
			feedListLogic.onPause();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (feedListLogic != null) {
			feedListLogic.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (feedListLogic != null) {
			feedListLogic.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		// The list logic is torn down and the observer removed before the base activity's own
		// teardown.
		if (feedListLogic != null) {
			feedListLogic.onDestroy();
		}
		if (listAdapter != null)
			listAdapter.unregisterDataSetObserver(adapterObserver);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (feedListLogic != null) {
			feedListLogic.onSaveState(outState);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The list logic gets first claim on the result; the base handler runs only when it
		// returns false.
		if (!feedListLogic.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected boolean isGestureEnabled() {
		// Returning false turns off the base activity's gesture handling for this screen.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's left image is handled here, and it closes the activity.
		switch (v.getId()) {
		case R.id.bar_left_image:
			finish();
			break;
		}
	}

	/**
	 * Sets the title text for the given type; any other type shows the generic feed title.
	 */
	private void updateTitle(FeedType feedTypeNew) {
		switch (feedTypeNew) {
		case ACTIVE_FEEDS_OFFICIAL:
			titlebar5.getTitleTextView().setText(R.string.feed_type_official);
			break;
		case ACTIVE_FEEDS_ALL:
			titlebar5.getTitleTextView().setText(R.string.feed_type_all);
			break;
		case ACTIVE_FEEDS_FRIENDS:
			titlebar5.getTitleTextView().setText(R.string.feed_type_friends);
			break;
		default:
			titlebar5.getTitleTextView().setText(R.string.title_feed);
		}
	}

	private void switchFeedType(FeedType feedTypeNew) {
		// Ignores null and the type already shown, so picking the current menu entry triggers no
		// reload.
		if (feedTypeNew == null || this.feedType == feedTypeNew) {
			return;
		}

		this.feedType = feedTypeNew;
		// commit writes synchronously, so the new choice is stored before the reload starts.
		prefs.edit().putInt("feed_type", feedTypeNew.getValue()).commit();

		updateTitle(feedTypeNew);

		// Adapter keys change before the list logic switches, so rows bound after the switch
		// decode with the new type.
		feedAdapter.setFeedParams(userId, 0, this.feedType);
		feedListLogic.switchFeedType(feedTypeNew);
	}

	/**
	 * Inflates the empty view once and reuses it later; the hasHeaderView check keeps a repeated
	 * call from adding the same header twice.
	 */
	final void showEmptyView() {
		if (emptyViewContainer == null) {
			emptyViewContainer = getLayoutInflater().inflate(R.layout.game_feed_empty_view, null);
			emptyViewContainer.setVisibility(View.VISIBLE);
			emptyView = (QQGameEmptyView) emptyViewContainer.findViewById(R.id.game_feed_empty_view);
			emptyView.setMessage(R.string.appfw_pull_to_refresh_no_content);
			emptyView.setVisibility(View.VISIBLE);
			addHeaderView(emptyViewContainer, Integer.MAX_VALUE);
		} else {
			if (!hasHeaderView(emptyViewContainer)) {
				addHeaderView(emptyViewContainer, Integer.MAX_VALUE);
			}
		}

		if (listView != null) {
			// Load-more stays off while the list is empty and is turned back on by hideEmptyView.
			listView.setLoadMoreEnabled(false);
		}
	}

	final void hideEmptyView() {
		if (emptyViewContainer != null)
			removeHeaderView(emptyViewContainer);

		if (listView != null) {
			listView.setLoadMoreEnabled(true);
		}
	}

	protected void addHeaderView(View view, int position) {
		if (headerAdapter != null) {
			headerAdapter.addHeader(view, null, false, true, position);
		}
	}

	private boolean hasHeaderView(View view) {
		boolean flag = false;
		if (headerAdapter != null) {
			flag = headerAdapter.isHeaderExists(view);
		}
		return flag;
	}

	private void removeHeaderView(View view) {
		if (headerAdapter != null) {
			headerAdapter.removeHeader(view);
		}
	}

	/**
	 * Popup offering the three feed types; a click on any of its registered entries switches to
	 * that type and then closes the popup.
	 */
	class FeedTypeMenu extends BetterPopupWindow implements OnClickListener {

		public FeedTypeMenu(View anchor) {
			super(anchor);
		}

		@Override
		protected void onCreate() {
			super.onCreate();
			setContentView(R.layout.gamefeed_feed_type_selection);
			findViewById(R.id.feed_type_all).setOnClickListener(this);
			findViewById(R.id.feed_type_friends).setOnClickListener(this);
			findViewById(R.id.feed_type_official).setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.feed_type_all) {
				switchFeedType(FeedType.ACTIVE_FEEDS_ALL);
			} else if (v.getId() == R.id.feed_type_friends) {
				switchFeedType(FeedType.ACTIVE_FEEDS_FRIENDS);
			} else if (v.getId() == R.id.feed_type_official) {
				switchFeedType(FeedType.ACTIVE_FEEDS_OFFICIAL);
			}
			dismiss();
		}
	}

	@Override
	public void onFeedElementClick(View view, FeedElement eleType, Object eleData) {
		if (feedListLogic != null) {
			feedListLogic.onFeedElementClick(view, eleType, eleData);
		}
	}
}
