/*
 * Shows the game tab of search results as a pull-to-refresh list with a hit-count header above the
 * rows. Rows come either from the GameSearchManager cache when the view is built or from
 * "GameSearch" events that onNotify unpacks. Both paths go through updateResults, which replaces
 * or appends the adapter data, shows or hides the header by the total, and sets load-more from
 * hasMore. Events are observed only from onCreateView until onDestroyView.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.TSearchGameInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.newsearch.GameSearchManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;

/**
 * The ValidFragment lint check is suppressed because the only constructor takes the hosting
 * activity.
 */
@SuppressLint("ValidFragment")
public class SearchGameFragment extends BaseFragment implements Observer, SearchActionInterface {
	private View rootView;
	private QQGamePullToRefreshListView listView;
	private TActivity activity = null;
	private SearchGameAdapter adapter = null;
	private HeaderAdapter headerAdapter;
	private View headerView;
	private TextView hitView;
	private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new GameLoadMoreListener(this);

	public SearchGameFragment(TActivity context) {
		activity = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view and list are inflated once and kept across view recreation, but the
		// adapter, header and listener wiring below are rebuilt on every call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.module_searchresult, null);
			listView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.search_result_view);
		}
		// The adapter gets the fixed string "19" as its keyword; the HeaderAdapter wraps it so
		// header views sit above the result rows.
		adapter = new SearchGameAdapter(activity, "19");
		headerAdapter = new HeaderAdapter(adapter);
		headerView = inflater.inflate(R.layout.search_result_header_layout, null);
		hitView = (TextView) headerView.findViewById(R.id.result_hit);
		listView.getRefreshableView().setAdapter(headerAdapter);
		listView.setPullAnimationEnabled(false);
		listView.setEmptyEnabled(true);
		listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));
		listView.setShowViewWhilePull(false);
		listView.setShowViewWhileRefreshing(false);
		listView.setLoadMoreEnabled(true);
		listView.setOnLoadMoreListener(loadMoreListener);
		EventCenter.getInstance().addUIObserver(this, "GameSearch", 1, 2);
		GameSearchManager.GameResultCache cache = GameSearchManager.getInstance().getResultCache();
		// Cached results that carry a total are shown at once as a replace, so a rebuilt view does
		// not wait for the next event.
		if (cache != null && cache.hasTotal())
			updateResults(cache.items, false, cache.hasMore, cache.total);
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
		if (event == null || !"GameSearch".equalsIgnoreCase(event.source.name)) {
			return;
		}
		Object[] params = (Object[]) event.params;
		switch (event.what) {
		// Code 1 carries [items, hasMore, refresh, total]; refresh replaces the rows, otherwise
		// the items are appended as the next page.
		case 1:
			if (params != null && params.length > 0) {
				ArrayList<TSearchGameInfo> items = (ArrayList<TSearchGameInfo>) params[0];
				boolean hasMore = (Boolean) params[1];
				boolean refresh = (Boolean) params[2];
				int total = (Integer) params[3];
				if (refresh) {
					updateResults(items, false, hasMore, total);
				} else {
					updateResults(items, true, hasMore, total);
				}
			}
			break;
		case 2:
			// Code 2 first ends the refresh with load-more on; then params[0] true clears rows and
			// header, code 101 in params[1] turns load-more off, and any other code posts a
			// load-failed, try-later message.
			listView.completeRefresh(true, true, "");
			if (params != null && params.length > 0) {
				if ((Boolean) params[0]) {
					updateResults(null, false, false, 0);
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

	private void updateResults(ArrayList<TSearchGameInfo> items, boolean append, boolean hasMore, int total) {
		// An empty or null page leaves the rows alone when appending but clears them on a replace.
		if (items != null && items.size() > 0) {
			if (append) {
				// Appending adds to the list the adapter currently returns, or to a new list if it
				// has none, and sets that list back.
				ArrayList<TSearchGameInfo> newItems = (ArrayList<TSearchGameInfo>) adapter.getDatas();
				if (null == newItems) {
					newItems = new ArrayList<TSearchGameInfo>(items.size());
				}
				newItems.addAll(items);
				adapter.setDatas(newItems);
			} else {
				adapter.setDatas(items);
			}
		} else if (!append) {
			adapter.setDatas(null);
		}
		if (hitView != null) {
			// Removing before adding keeps the header listed once; e.g. total 42 shows "找到42条相关结果"
			// and total 0 hides it.
			if (total > 0) {
				hitView.setText("找到" + total + "条相关结果");
				headerAdapter.removeHeader(headerView);
				headerAdapter.addHeader(headerView);
			} else {
				headerAdapter.removeHeader(headerView);
			}
		}
		listView.setLoadMoreEnabled(hasMore);
		listView.completeRefresh(true, hasMore, "");
		adapter.notifyDataSetChanged();
	}

	@Override
	public void scrollToTop() {
		if (listView != null) {
			listView.getRefreshableView().setSelection(0);
		}
	}
}
