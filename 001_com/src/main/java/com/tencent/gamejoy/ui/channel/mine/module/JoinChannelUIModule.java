/*
 * Shows the channels a user has joined as a list, using a HeaderAdapter that wraps
 * JoinedChannelUIModuleAdapter and adds a title header and a "more" footer once data arrives.
 * onCreate builds these views and asks MineChannelDataManager for cached rows. reload sends a
 * refresh request and the footer's click sends a load-more request, both through the same manager.
 * Results come back in onRequestSuccess or onRequestFailed, keyed by the what code: 1 for the
 * cached rows, and 28022 results, which are appended to joinedList. canRefresh allows only one
 * refresh at a time, from reload until either callback handles a 28022 result.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.GetUserJoinedChannelRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.mine.Data.MineChannelDataManager;
import com.tencent.gamejoy.ui.channel.mine.Data.PindaoBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment的子Module,我加入的频道列表
 */
public class JoinChannelUIModule extends UIModule implements View.OnClickListener,
		AbsListView.OnScrollListener {
	private static final String TAG = JoinChannelUIModule.class.getSimpleName();

	private boolean loading = false;

	private MineChannelDataManager dataManager;

	private ArrayList<PindaoBaseInfo> joinedList = new ArrayList<PindaoBaseInfo>();

	private ArrayList<PindaoBaseInfo> pendingList = new ArrayList<PindaoBaseInfo>();

	/**
	 * channelAdapter holds the rows, and headerAdapter wraps it; the list receives headerAdapter
	 * through getContent.
	 */
	private JoinedChannelUIModuleAdapter channelAdapter;
	private View headView;
	private View footView;
	private RelativeLayout moreLayout;
	private TextView moreImageView;
	private ChannelNoDataListener noDataListener;
	/**
	 * Whose list is shown: it is compared with the logged-in uin to pick the title, and it is
	 * passed to every request sent here.
	 */
	private long userUin = 0;
	/**
	 * Cleared when reload sends a refresh and set again only in the 28022 branches of both
	 * callbacks; if neither arrives, later reloads do nothing.
	 */
	private boolean canRefresh = true;

	private HeaderAdapter<JoinedChannelUIModuleAdapter> headerAdapter;

	public JoinChannelUIModule(BaseFragment fragment, long uin) {
		super(fragment);
		userUin = uin;
	}

	public JoinChannelUIModule(BaseFragment fragment, long uin,
			ChannelNoDataListener l) {
		super(fragment);
		noDataListener = l;
		userUin = uin;
	}

	public JoinChannelUIModule(TActivity activity, long uin) {
		super(activity);
		userUin = uin;

	}

	public JoinChannelUIModule(TActivity activity, long uin,
			ChannelNoDataListener l) {
		super(activity);
		noDataListener = l;
		userUin = uin;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		channelAdapter = new JoinedChannelUIModuleAdapter(getActivity());
		headerAdapter = new HeaderAdapter<JoinedChannelUIModuleAdapter>(
				channelAdapter);
		// Both views are inflated without a parent and reach the list only through headerAdapter's
		// addHeader and addFooter.
		headView = LayoutInflater.from(DLApp.getAppContext()).inflate(
				R.layout.item_setting_headview_layout, null);
		footView = LayoutInflater.from(DLApp.getAppContext()).inflate(
				R.layout.item_setting_footview_layout, null);
		// The own-list title is used only when userUin equals the logged-in user's uin; any other
		// uin gets the other title.
		if (this.userUin == MainLogicCtrl.sybLoginManager.getUin()) {
			TextView title = (TextView) headView.findViewById(R.id.title_txt);
			title.setText("我加入的频道");
		} else {
			TextView title = (TextView) headView.findViewById(R.id.title_txt);
			title.setText("Ta加入的频道");
		}
		ImageView headerImgBg = (ImageView) headView
				.findViewById(R.id.title_bg);
		headerImgBg.setBackgroundResource(R.drawable.syb_title_bg_yellow);

		moreLayout = (RelativeLayout) footView
				.findViewById(R.id.more_layout);
		// The footer's more row is the only view that registers this module as its click listener,
		// so onClick always means "load the next page".
		moreLayout.setOnClickListener(this);
		moreImageView = (TextView) footView.findViewById(R.id.more_imageview);

		dataManager = new MineChannelDataManager(getActivity(), this);
		// The cache key comes from a request built from userUin, 0 and 5, and the what code 1
		// passed here is the one onRequestSuccess handles as cached rows.
		this.dataManager.loadCache(PindaoBaseInfo.class,
				dataManager.getCacheKey(new GetUserJoinedChannelRequest(this.userUin, 0, 5)),
				1, this);
		// Called right after asking for the cache, without waiting for the cache result.
		finishRefresh(true);

		DLog.debug("Kestrel", "onCreate.." + "");
	}

	/**
	 * The header follows emptiness: a list of 3 rows adds it if absent and reports true to the
	 * listener, while a null or empty list removes it and reports false.
	 */
	private void updateDatas(List<PindaoBaseInfo> addData) {
		if (addData != null && addData.size() > 0) {
			if (!headerAdapter.isHeaderExists(headView)) {
				headerAdapter.addHeader(headView);
			}
			// 告诉监听者有数据
			if (noDataListener != null)
				noDataListener.onFooterStateChanged(true);

		} else {
			if (headerAdapter.isHeaderExists(headView)) {
				headerAdapter.removeHeader(headView);
			}
			if (noDataListener != null)
				noDataListener.onFooterStateChanged(false);

		}
		// Also runs for null or empty input, so an empty result clears the shown rows.
		channelAdapter.setDatas(addData);

	}

	@Override
	public boolean hasMoreData() {
		DLog.debug(TAG, "onLoadMore" + "");
		return true;
	}

	@Override
	public void onClick(View v) {
		if (dataManager != null) {
			dataManager.loadMoreJoinedChannels(this.userUin);
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "4");
			DLog.info(TAG, "SEND LOAD MORE getMoreUserJoinedChannel  REQUEST");
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void reload() {
		super.reload();
		DLog.debug(TAG, "onRefresh" + "");
		// If a refresh is already pending, this call sends nothing.
		if (canRefresh) {
			canRefresh = false;
			if (joinedList != null) {
				// joinedList is cleared before a refresh so that the next 28022 result starts the
				// list afresh; load-more does not clear it, so its result is appended instead.
				joinedList.clear();
			}
			dataManager.refreshJoinedChannels(this.userUin);

		}
	}

	public ListAdapter getListAdapter() {
		return this.headerAdapter;
	}

	@Override
	public Object getContent() {
		return getListAdapter();
	}

	@Override
	protected void onRequestFailed(int what, int errorCode, String errorMsg, BaseModuleManager.Datas req) {
		switch (what) {
		case 28022:
			DLog.info(TAG, " CMDID._CMDID_GET_USER_JOINED_PINDAO_LIST_FAILED  resultcode:" + errorCode + "  resultMsg:" + errorMsg);

			// A failure also unlocks canRefresh, so the user can pull to refresh again.
			finishRefresh(true);
			canRefresh = true;
			break;
		}

	};

	@Override
	protected void onRequestSuccess(int what, Object obj, BaseModuleManager.Datas req) {
		DLog.info(TAG, " CMDID._CMDID_GET_USER_JOINED_PINDAO_LIST_Successs");

		switch (what) {
		case 1:
			// Cached rows go straight to the adapter and are not added to joinedList, so the first
			// 28022 result replaces them.
			updateDatas((ArrayList<PindaoBaseInfo>) obj);
			break;
		case 28022: {
			// Example: a refresh returns 5 channels and joinedList holds 5; a load-more then
			// returns 3, and 8 rows are shown.
			joinedList.addAll((ArrayList<PindaoBaseInfo>) obj);
			updateDatas(joinedList);
			// The footer is shown only while hasNextPage is true; the exists checks keep it from
			// being added or removed twice.
			if (dataManager.hasNextPage()) {
				if (!headerAdapter.isFooterExists(footView)) {
					headerAdapter.addFooter(footView);
					footView.setVisibility(View.VISIBLE);

				}
			} else {
				if (headerAdapter.isFooterExists(footView)) {
					headerAdapter.removeFooter(footView);
					footView.setVisibility(View.GONE);
				}
			}
			finishRefresh(true);
			canRefresh = true;
			break;
		}
		}
	}
}
