/*
 * Shows the post tab of search results: a pull-to-refresh list of posts topped by a hit-count
 * header, one entry header per board and a single guide header. Data comes from
 * PostSearchManager's cache when the view is built and from "PostSearch" events afterwards, and
 * both reach updateResults. Headers are rebuilt only on a refresh, so appended pages keep whatever
 * headers the last refresh created. The inflater stored in onCreateView is what later creates the
 * board headers.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.BangbangInfo;
import TelreZo.BoardInfo;
import TelreZo.PostInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.newsearch.PostSearchManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;

/**
 * ValidFragment lint is suppressed because the constructor takes the hosting activity.
 */
@SuppressLint("ValidFragment")
public class SearchPostFragment extends BaseFragment implements Observer, SearchActionInterface {
	private View rootView;
	private QQGamePullToRefreshListView listView;
	TActivity activity = null;
	private SearchPostAdapter adapter = null;
	private HeaderAdapter headerAdapter;
	private View headerView;
	private TextView hitView;
	private View extendHeaderView;
	/**
	 * Board headers currently in the list, kept so the next refresh can remove them; null when
	 * there are none.
	 */
	private View[] extendViews;
	/**
	 * Saved from onCreateView; updateResults builds board headers only when this is set.
	 */
	private LayoutInflater inflater = null;
	private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new PostLoadMoreListener(this);

	public SearchPostFragment(TActivity activity) {
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.module_searchresult, null);
			listView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.search_result_view);
		}
		// The adapter keyword is the fixed string "20"; extendHeaderView is one guide header view
		// reused across refreshes.
		adapter = new SearchPostAdapter(activity, "20");
		headerAdapter = new HeaderAdapter(adapter);
		headerView = inflater.inflate(R.layout.search_result_header_layout, null);
		hitView = (TextView) headerView.findViewById(R.id.result_hit);
		extendHeaderView = inflater.inflate(R.layout.search_extend_header_layout, null);
		listView.getRefreshableView().setAdapter(headerAdapter);
		listView.setPullAnimationEnabled(false);
		listView.setEmptyEnabled(true);
		listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));
		listView.setShowViewWhilePull(false);
		listView.setShowViewWhileRefreshing(false);
		listView.setLoadMoreEnabled(true);
		listView.setOnLoadMoreListener(loadMoreListener);
		EventCenter.getInstance().addUIObserver(this, "PostSearch", 1, 2);
		PostSearchManager.PostResultCache cache = PostSearchManager.getInstance().getResultCache();
		if (cache != null && cache.hasTotal())
			updateResults(cache.items, false, cache.hasMore, cache.total, cache.bangbangInfos, cache.boardInfos, true);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroyView() {
		// The observer is added again in onCreateView.
		EventCenter.getInstance().removeObserver(this);
		super.onDestroyView();
	}

	@Override
	public void onNotify(Event event) {
		if (event == null || !"PostSearch".equalsIgnoreCase(event.source.name)) {
			return;
		}
		Object[] params = (Object[]) event.params;
		switch (event.what) {
		case 1:
			if (params != null && params.length > 0) {
				// Code 1 carries [items, hasMore, refresh, total, guide infos, board infos];
				// header data is passed on only for a refresh, and an appended page gets nulls.
				ArrayList<PostInfo> items = (ArrayList<PostInfo>) params[0];
				boolean hasMore = (Boolean) params[1];
				boolean refresh = (Boolean) params[2];
				int total = (Integer) params[3];
				ArrayList<BangbangInfo> bangbangInfos = (ArrayList<BangbangInfo>) params[4];
				ArrayList<BoardInfo> boardInfos = (ArrayList<BoardInfo>) params[5];
				if (refresh) {
					updateResults(items, false, hasMore, total, bangbangInfos, boardInfos, refresh);
				} else {
					updateResults(items, true, hasMore, total, null, null, refresh);
				}
				listView.completeRefresh(true, hasMore, "");
			}
			break;
		case 2:
			// Code 2 ends the refresh with load-more on, then clears rows and headers if params[0]
			// is true, turns load-more off for code 101, or else posts a retry-later message.
			listView.completeRefresh(true, true, "");
			if (params != null && params.length > 0) {
				if ((Boolean) params[0]) {
					updateResults(null, false, false, 0, null, null, true);
				} else if (((Integer) params[1]).intValue() == 101) {
					listView.setLoadMoreEnabled(false);
					listView.completeRefresh(true, false, "");
				} else {
					DLApp.postTask("加载失败,过会儿再试试吧！");
				}
			}
			break;
		default:
			break;
		}
	}

	private void updateResults(ArrayList<PostInfo> items, boolean append, boolean hasMore, int total, ArrayList<BangbangInfo> bangbangInfos,
			ArrayList<BoardInfo> boardInfos, boolean refresh) {
		if (items != null && items.size() > 0) {
			if (append) {
				ArrayList<PostInfo> newItems = (ArrayList<PostInfo>) this.adapter.getDatas();
				if (null == newItems) {
					newItems = new ArrayList<PostInfo>(items.size());
				}
				newItems.addAll(items);
				this.adapter.setDatas(newItems);
			} else {
				this.adapter.setDatas(items);
			}
		} else if (!append) {
			this.adapter.setDatas(null);
		}
		// Headers are rebuilt in a fixed order, hit count, then boards, then guide, each removed
		// first so none is listed twice.
		if (refresh) {
			headerAdapter.removeHeader(headerView);
			// The hit header is added back only for a positive total, e.g. total 15 shows
			// "找到15条相关结果".
			if (hitView != null && total > 0) {
				hitView.setText("找到" + total + "条相关结果");
				headerAdapter.addHeader(headerView);
			}
			// 版块入口头部
			if (extendViews != null) {
				// Old board headers are removed and forgotten before new views are inflated for
				// the new board list.
				for (int i = 0; i < extendViews.length; i++) {
					headerAdapter.removeHeader(extendViews[i]);
				}
				extendViews = null;
			}
			if (boardInfos != null && inflater != null) {
				// One header is inflated per board, e.g. three boards give three headers, each
				// showing the board icon and name with a click listener given the board and its
				// index.
				extendViews = new View[boardInfos.size()];
				for (int i = 0; i < boardInfos.size(); i++) {
					BoardInfo boardInfo = boardInfos.get(i);
					extendViews[i] = inflater.inflate(R.layout.search_extend_header_layout, null);
					bindHeaderView(extendViews[i], boardInfo.iconUrl, boardInfo.name, 0);
					extendViews[i].setOnClickListener(new PostItemClickListener(this, boardInfo, i));
					headerAdapter.addHeader(extendViews[i]);
				}
			}
			// 帮帮攻略入口头部
			headerAdapter.removeHeader(extendHeaderView);
			// Only the first guide entry is used, and only if its page URL is not empty; its title
			// is "查看"<gameName>"攻略" with the bangbang drawable as icon background.
			if (bangbangInfos != null && bangbangInfos.size() > 0) {
				BangbangInfo info = bangbangInfos.get(0);
				if (info != null && !TextUtils.isEmpty(info.pageUrl)) {
					bindHeaderView(extendHeaderView, null, "查看\"" + info.gameName + "\"攻略", R.drawable.icon_bangbang);
					extendHeaderView.setOnClickListener(new BangbangClickListener(this, info));
					headerAdapter.addHeader(extendHeaderView);
				}
			}
		}
		// 最后设置下加载更多条件
		listView.setLoadMoreEnabled(hasMore);
		listView.completeRefresh(true, hasMore, "");
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Fills a header's icon and title; bgResID 0 leaves the icon background as is, so board
	 * headers pass 0 and the guide header passes a drawable with no icon URL.
	 */
	private void bindHeaderView(View headerView, String iconUrl, String title, int bgResID) {
		if (headerView == null) {
			return;
		}
		AsyncImageView ivIcon = (AsyncImageView) headerView.findViewById(R.id.info_icon);
		TextView tvTitle = (TextView) headerView.findViewById(R.id.info_title);
		if (bgResID > 0) {
			ivIcon.setBackgroundResource(bgResID);
		}
		if (ivIcon != null) {
			ivIcon.setAsyncImageUrl(iconUrl);
		}
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
	}

	@Override
	public void scrollToTop() {
		if (listView != null) {
			listView.getRefreshableView().setSelection(0);
		}
	}
}
