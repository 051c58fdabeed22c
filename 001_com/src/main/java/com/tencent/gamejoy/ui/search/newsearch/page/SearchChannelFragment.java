/*
 * Shows the channel results of a search in a pull-to-refresh list, backed by SearchChannelAdapter
 * wrapped in a HeaderAdapter. onCreateView builds the list, registers for "ChannelSearch" events 1
 * and 2, and fills the list from ChannelSearchManager's cache unless the keyword is a single
 * space. onDestroyView removes the observer, so each view lifetime registers once. Event 1
 * delivers results that either replace or extend the adapter data; event 2 reports an empty search
 * or a failure. Reaching the list end asks ChannelSearchManager for more, and the answer comes
 * back through the same events.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.TSearchPindaoInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.newsearch.ChannelSearchManager;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;

/**
 * The lint check is suppressed because the only constructor takes an activity.
 */
@SuppressLint("ValidFragment")
public class SearchChannelFragment extends GameJoyFragment implements Observer, SearchActionInterface {

    private View rootView;

    /**
     * EventCenter calls receive, which forwards every event to onNotify.
     */
    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    /**
     * Set by the constructor and later used as the adapter's context, so it is in place before
     * onCreateView runs.
     */
    private TActivity activity = null;
    private LayoutInflater inflater = null;
    private QQGamePullToRefreshListView listView;
    private SearchChannelAdapter adapter = null;
    private HeaderAdapter<SearchChannelAdapter> headerAdapter = null;

    public SearchChannelFragment(TActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        // rootView and listView are kept when the view is recreated, but the adapter and header
        // adapter are rebuilt each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.module_searchresult, null);
            listView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.search_result_view);
        }
        // The "20" string is passed through as the adapter's searchFrom value.
        adapter = new SearchChannelAdapter(activity, "20");
        headerAdapter = new HeaderAdapter<SearchChannelAdapter>(adapter);
        listView.getRefreshableView().setAdapter(headerAdapter);
        listView.setPullAnimationEnabled(false);
        // The empty view stays off until event 2 reports a new search with no results.
        listView.setEmptyEnabled(false);
        listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));

        listView.setShowViewWhilePull(false);
        listView.setShowViewWhileRefreshing(false);
        listView.setLoadMoreTextLoad("");
        listView.setOnLoadMoreListener(loadMoreListener);
        // 注册关注的action
        EventCenter.getInstance().addUIObserver(this, "ChannelSearch", 1, 2);

        // A single-space keyword skips the cache. The same value selects the generic no-result
        // message in onNotify.
        if (!SearchManager.getInstance().getKeyword().equals(" ")) {
            //显示缓存值
            ChannelSearchManager.ChannelResultCache cache = ChannelSearchManager.getInstance().getResultCache();
            // The cache is shown only when it reports total records, and it replaces the adapter
            // data rather than being appended.
            if (cache != null && cache.hasTotalRecords()) {
                showResults(cache.results, false, cache.hasMore, cache.totalRecords);
            }
        }

        return rootView;
    }

    @Override
    protected boolean isReportEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows from the current item data each time the fragment resumes.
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
        // Events from any other source are ignored; the name comparison is case-sensitive.
        if (event == null || !"ChannelSearch".equals(event.source.name)) {
            return;
        }
        final Object[] params = (Object[]) event.params;
        switch (event.what) {
            case 1: {
                if (params != null && params.length > 0) {
                    // The params are read in this order: results, hasMore, needUpdate,
                    // totalRecords.
                    ArrayList<TSearchPindaoInfo> results = (ArrayList<TSearchPindaoInfo>) params[0];
                    boolean hasMore = (Boolean) params[1];
                    boolean needUpdate = (Boolean) params[2];
                    int totalRecords = (Integer) params[3];
                    listView.setLoadMoreEnabled(hasMore);
                    listView.completeLoadMore(hasMore, "");
                    // needUpdate true means a new search, so the results replace the list. False
                    // means a further page, which is appended to the current data.
                    if (needUpdate) {
                        showResults(results, false, hasMore, totalRecords);
                    } else {
                        showResults(results, true, hasMore, totalRecords);
                    }

                }
            }
            break;
            case 2: {
                // The footer is reset first. params[0] tells whether the failure belongs to a new
                // search.
                listView.completeLoadMore(true, "");
                if (params != null && params.length > 0) {
                    boolean needUpdate = (Boolean) params[0];
                    // A new search with nothing found clears the list and turns the empty view on.
                    // The footer then gets the generic no-result string for a single-space
                    // keyword, or a message that includes the keyword.
                    if (needUpdate) {
                        showResults(null, false, false, 0);
                        listView.setEmptyEnabled(true);
                        String msg;
                        String key = SearchManager.getInstance().getKeyword();
                        if (key.equals(" ")) {
                            msg = DLApp.getAppContext().getString(R.string.search_no_result);
                        } else {
                            msg = String.format("没有找到与 %s 相关的频道哦", SearchManager.getInstance().getKeyword());
                        }
                        listView.completeLoadMore(false, msg);
                    } else {
                        // Otherwise a later page failed. Error code 101 turns load-more off
                        // without a message; any other code shows a retry toast.
                        int errCode = (Integer) params[1];
                        if (errCode == 101) {
                            listView.setLoadMoreEnabled(false);
                        } else {
                            UITools.showToast("加载失败,过会儿再试试吧！");
                        }
                    }
                }

            }
            break;
        }
    }

    /**
     * 显示查找的结果
     */
    private void showResults(ArrayList<TSearchPindaoInfo> channelInfos, boolean append, boolean hasMore, int totalRecords) {
        if ((channelInfos != null) && (channelInfos.size() > 0)) {
            DLog.debug("d", "jdoe----频道搜索--fragment------size=" + channelInfos.size());
            if (append) {
                // The adapter's own list is extended in place and set back, so earlier rows keep
                // their order.
                ArrayList<TSearchPindaoInfo> feeds = (ArrayList<TSearchPindaoInfo>) adapter.getDatas();
                if (feeds == null) {
                    feeds = new ArrayList<TSearchPindaoInfo>(channelInfos.size());
                }
                feeds.addAll(channelInfos);
                adapter.setDatas(feeds);
            } else {
                adapter.setDatas(channelInfos);
            }
        } else {
            if (!append) {
                adapter.setDatas(null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToTop() {
        if (listView != null) {
            ListView lv = listView.getRefreshableView();
            lv.setSelection(0);
        }
    }

    /**
     * Returns true after asking the manager for the next page. The result arrives later as event 1
     * or 2.
     */
    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new QQGamePullToRefreshListView.OnLoadMoreListener() {

        @Override
        public boolean onLoadMoreRequested(QQGamePullToRefreshListView view, QQGamePullToRefreshListView.EventSource source) {
            ChannelSearchManager.getInstance().loadMore();
            return true;
        }

        @Override
        public void onLoadMoreFinished(QQGamePullToRefreshListView view) {
        }
    };
}
