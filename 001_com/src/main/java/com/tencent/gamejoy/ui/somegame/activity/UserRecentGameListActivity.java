/*
 * Lists the user's recent games, optionally as a game picker. start and startForResult pass a
 * source code and a channel id as extras, and onCreate hands them to RecentGameAdapter and to the
 * title and header text; sources 1 and 2 get selection wording. The adapter is wrapped in a
 * HeaderAdapter with a header label and a clickable footer, and onCreate then requests recent
 * games from CampGameManager. onNotify updates the list on "CampGameInfo" events 3 and 4 and
 * closes the screen on "ChannelPublish" event 4. A game chosen in a screen that returns under
 * request code 150 is passed back to this activity's caller.
 */
package com.tencent.gamejoy.ui.somegame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.camp.CampGameManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.camp.RecentGameAdapter;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;
import com.tencent.gamejoy.ui.global.widget.GameJoyTitleBar;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;

import java.util.ArrayList;

/**
 * 最近玩的游戏列表
 *
 */
public class UserRecentGameListActivity extends TActivity implements Observer {

	private static final String tag = UserRecentGameListActivity.class.getSimpleName();
	private PullToRefreshListView listView;
	private RecentGameAdapter adapter;
	private View footerView;
	int comeFromSource = 0;
	long channelId = 0;

	@Override
	public void receive(Event object) {
		onNotify(object);
	}

	/**
	 * 启动本界面
	 */
	public static void start(Context context, int comeFromSource, long channelId) {
		Intent intent = new Intent(context, UserRecentGameListActivity.class);
		Bundle extras = new Bundle();
		extras.putInt("come_from_source", comeFromSource);
		extras.putLong("channel_id", channelId);
		intent.putExtras(extras);
		// A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the flag is
		// set only in that case.
		if (!(context instanceof Activity))
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 用于带返回参数的启动页面,comeFromSource用于结果返回在具体应用场景，channelId 频道ID
	 *
	 */
	public static void startForResult(Context context, int comeFromSource, long channelId) {
				// startActivityForResult needs an Activity, so a null or non-Activity context
				// makes this call do nothing. Otherwise the caller receives the result under
				// request code 22213.
				if(context==null || !(context instanceof Activity))return;
				Intent intent = new Intent(context, UserRecentGameListActivity.class);
				Bundle extras = new Bundle();
				extras.putInt("come_from_source", comeFromSource);
				extras.putLong("channel_id", channelId);
				intent.putExtras(extras);
				((Activity)context).startActivityForResult(intent, 22213);
			
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_channel_list);

		// Extras are optional. Without them, comeFromSource and channelId stay 0, which selects
		// the plain recent-games title and header.
		if (getIntent() != null && getIntent().getExtras() != null) {
			comeFromSource = getIntent().getExtras().getInt("come_from_source",
					0);
			channelId = getIntent().getExtras().getLong("channel_id", 0);
		}
		listView = (PullToRefreshListView) findViewById(R.id.mine_channel_list);
		listView.setMode(0);
		listView.getRefreshableView().setSelector(android.R.color.transparent);
		listView.getRefreshableView().setWillNotCacheDrawing(true);
		listView.getRefreshableView().setDrawingCacheEnabled(false);
		listView.setEmptyViewMode(1);
		adapter = new RecentGameAdapter(this, comeFromSource, channelId);
		// The wrapper lets a header and a footer sit around the games. Both stay visible even when
		// the list has no data, so the footer still shows on an empty list.
		headerAdapter = new HeaderAdapter<RecentGameAdapter>(adapter);
		headerAdapter.setHeaderFooterVisibleWhenEmpty(true);
		listView.getRefreshableView().setAdapter(headerAdapter);

		// Subscribes to CampGameInfo events 3 and 4 and to ChannelPublish event 4, all handled in
		// onNotify.
		EventCenter.getInstance().addUIObserver(this, "CampGameInfo",
				3,
				4);
		EventCenter.getInstance().addUIObserver(this, "ChannelPublish",
				4);
		// These calls rely on comeFromSource, read above, for their wording. The header and footer
		// are added to headerAdapter, so it must already exist.
		initTitle();

		addHeaderView();
		addFooterView();

		// No cached list is loaded here; the list fills when CampGameInfo event 3 arrives.
		refreshGames();
	}

	@Override
	protected void onDestroy() {
		EventCenter.getInstance().removeObserver(this);
		super.onDestroy();
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

	private void initTitle() {
		QQGameTitlebar gameJoyTitleBar = getTitlebar();

		if (gameJoyTitleBar != null) {
			// Sources 1 and 2 get selection wording; any other value gets the recent-games title.
			if ((comeFromSource == 2) || (comeFromSource == 1)) {
				gameJoyTitleBar.getMidTextView().setText("选择推荐的游戏");
			} else {
				gameJoyTitleBar.getMidTextView().setText("最近爱玩");
			}
		}
	}

	/**
	 * Created in onCreate. The header and footer are attached to this wrapper, not to the list
	 * view.
	 */
	private HeaderAdapter<RecentGameAdapter> headerAdapter = null;

	private View headerView;

	private void addHeaderView() {
		headerView = LayoutInflater.from(this).inflate(R.layout.channel_list_item_heard_model, null);
		TextView headerTextView = (TextView) headerView.findViewById(R.id.head_text);
		if ((comeFromSource == 2) || (comeFromSource == 1)) {
			headerTextView.setText("我的游戏");
		} else {
			headerTextView.setText("最近爱玩");
		}

		headerAdapter.addHeader(headerView);
	}

	private void addFooterView() {
		footerView = LayoutInflater.from(this).inflate(R.layout.channel_list_item_foot_model, null);
		footerView.setOnClickListener(new UserRecentGameFooterListener(this));
		headerAdapter.addFooter(footerView);
	}

	private void refreshGames() {
		CampGameManager.getInstance().requestRecentGames();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onNotify(Event versionEvent) {

		// Events that arrive after finish() has been called are dropped, so views on a closing
		// screen are left alone.
		if (isFinishing())
			return;
		if (versionEvent != null && "CampGameInfo".equalsIgnoreCase(versionEvent.source.name)) {
			Object[] objs = (Object[]) versionEvent.params;
			switch (versionEvent.what) {
			case 3:
				// If params is missing, the current rows stay as they are, but the refresh still
				// ends.
				if (objs != null && objs.length > 0) {
					ArrayList<RecentGameDbData> recents = (ArrayList<RecentGameDbData>) objs[0];
					// With no games the header label is removed, and nothing in this class adds it
					// back when later results contain games.
					if (recents == null || recents.size() == 0) {
						if (headerAdapter.isHeaderExists(headerView)) {
							headerAdapter.removeHeader(headerView);
						}
					}
					adapter.setDatas(recents);
				}
				listView.setRefreshComplete(true);
				break;
			// Event 4 removes the header and ends the refresh unsuccessfully, leaving any existing
			// rows in place.
			case 4:
				if (headerAdapter.isHeaderExists(headerView)) {
					headerAdapter.removeHeader(headerView);
				}
				listView.setRefreshComplete(false);
				break;

			default:
				break;
			}
		} else if (versionEvent != null && "ChannelPublish".equalsIgnoreCase(versionEvent.source.name)) {
			// Only what code 4 from ChannelPublish is acted on, and it finishes the activity
			// without setting a result.
			switch (versionEvent.what) {
			case 4:
				finish();
				break;
			default:
				break;
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for request code 150 are forwarded. The chosen game is repacked under the
		// same "game_info_result" key, returned as this activity's result, and the screen then
		// closes through onBackPressed.
		if (requestCode == 150) {
			if (resultCode == RESULT_OK) {
				if (data != null && data.getExtras() != null) {

					// If the extras lack the key, gameInfo is null, and that null is still
					// returned with RESULT_OK.
					RecentGameDbData gameInfo = (RecentGameDbData) data.getExtras().getParcelable("game_info_result");
					Intent intent = new Intent();
					Bundle extras = new Bundle();
					extras.putParcelable("game_info_result", gameInfo);
					intent.putExtras(extras);
					setResult(RESULT_OK, intent);
					onBackPressed();
				}
			}
		}
		// super receives every result, including those for request code 150.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public String hasBaseApplication() {
		return "401807";
	}

}
