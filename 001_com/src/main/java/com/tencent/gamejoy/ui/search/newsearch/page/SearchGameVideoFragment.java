/*
 * Shows video search results in a pull-to-refresh list. The data comes from "VideoSearch" events
 * and from whatever GameVideoSearchManager already has cached. onCreateView builds the list,
 * adapter and result-count header, registers for event kinds 1 (results) and 2 (error), and
 * replays the cache so that a recreated view shows the earlier results; onDestroyView unregisters.
 * A load-more request from the list calls the manager's loadMore, and the reply comes back through
 * onNotify into updateResults, which replaces or appends the adapter data and shows or hides the
 * "found N results" header.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.TSearchVideoInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.newsearch.GameVideoSearchManager;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;

/**
 * 视频搜索结果界面
 */
@SuppressLint("ValidFragment")
public class SearchGameVideoFragment extends GameJoyFragment implements Observer, SearchActionInterface {

    /**
     * Kept across onCreateView calls, so the inflated layout and listView are reused when the view
     * is recreated, while the adapter and header are rebuilt each time.
     */
    private View rootView = null;

    private TActivity activity = null;

    // 显示视频搜索结果的listview
    private QQGamePullToRefreshListView listView = null;

    // 结果提示头,通过添加或移除来显示或隐藏
    private View headerView = null;

    /**
     * Title text inside headerView; it is null until onCreateView runs, which is why updateResults
     * checks it.
     */
    private TextView resultHitView = null;

    // 视频列表适配器
    private SearchGameVideoAdapter adapter = null;

    /**
     * Wraps adapter so headerView can be added above the rows or removed without touching the
     * adapter's data.
     */
    private HeaderAdapter<SearchGameVideoAdapter> headerAdapter = null;

    public SearchGameVideoFragment(TActivity aty) {
        super();
        this.activity = aty;
    }

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the old layout is kept, but the steps below still run every time, so the
        // reused list gets a fresh adapter, header and listener.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.module_searchresult, null);
            listView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.search_result_view);
        }
        adapter = new SearchGameVideoAdapter(activity,"18");
        headerAdapter = new HeaderAdapter<SearchGameVideoAdapter>(adapter);
        headerView = inflater.inflate(R.layout.search_result_header_layout, null);
        resultHitView = (TextView) headerView.findViewById(R.id.result_hit);
        listView.getRefreshableView().setAdapter(headerAdapter);
        listView.setPullAnimationEnabled(false);
        // The empty view stays off until an error event with the clear flag turns it on, so an
        // empty list is not shown as "no result" before a search has answered.
        listView.setEmptyEnabled(false);
        listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));
        listView.setShowViewWhilePull(false);
        listView.setShowViewWhileRefreshing(false);
        listView.setLoadMoreTextLoad("");
        listView.setOnLoadMoreListener(loadMoreListener);

        // 添加视频搜索结果监听
        EventCenter.getInstance().addUIObserver(this, "VideoSearch", 1, 2);

        // Replays results held by the manager; for example, 20 cached rows with a total of 45 show
        // at once with a "found 45" header, without a new request.
        Object obj = GameVideoSearchManager.getInstance().getResultCache();
        if (obj != null) {
            GameVideoSearchManager.VideoResultCache resultCache = (GameVideoSearchManager.VideoResultCache) obj;
            // 总记录不为0,才显示数据出来,不重置数据,为跳转使用
            if (resultCache.hasTotalRecords()) {
                ArrayList<TSearchVideoInfo> list = resultCache.results;
                updateResults(list, false, resultCache.hasMore, resultCache.totalRecords);
            }
        }

        return rootView;
    }



    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Re-notifies on every resume so visible rows rebind to the current data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // The observer is added again in onCreateView.
        EventCenter.getInstance().removeObserver(this);
        super.onDestroyView();
    }



    /**
     * Assigned when the fragment is constructed, so it already exists when onCreateView attaches
     * it.
     */
    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new QQGamePullToRefreshListView.OnLoadMoreListener() {

        @Override
        public boolean onLoadMoreRequested(QQGamePullToRefreshListView view, QQGamePullToRefreshListView.EventSource source) {

            // Returns false without touching listView when the search was canceled.
            if (SearchManager.getInstance().isSearchCanceled()) {
                // 搜索已取消,不再加载
                return false;
            }
            // Reads hasMore straight from the manager's cache, so a cache must already exist
            // whenever the list asks for more.
            boolean isCatch = GameVideoSearchManager.getInstance().getResultCache().hasMore;
            if (isCatch) {
                // The request runs in the manager; its outcome returns later as event 1 or 2 in
                // onNotify, which ends the loading state shown here.
                GameVideoSearchManager.getInstance().loadMore(); boolean b = true;
                if (!b) {
                    listView.completeRefresh(true, true, "");
                } else {
                    listView.completeRefresh(true, false, "");
                    listView.showLoading();
                }
            } else {
                // No further pages, so the load-more is ended without a request.
                listView.completeRefresh(true, true, "");
            }
            return true;
        }

        @Override
        public void onLoadMoreFinished(QQGamePullToRefreshListView view) {
        }
    };



    @Override
    public void onNotify(Event event) {
        if (event == null) {
            return;
        }
        // Events from any other source name are ignored; the comparison ignores case.
        if (!"VideoSearch".equalsIgnoreCase(event.source.name)) {
            return;
        }

        // params must be an Object[]; any other type makes this cast throw.
        Object[] arrParam = (Object[]) event.params;

        switch (event.what) {
            case 2:
                // 错误事件：参数0为是否清空结果,参数1为返回码
                listView.completeRefresh(true, true, "");

                // 上次搜索是空结果,重新搜索的情况下,要先设置成null,在显示EmptyView,不然还会显示旧数据
                if (arrParam != null && arrParam.length > 0) {
                    // Element 0 must be a Boolean, or the cast and unboxing fail.
                    boolean isClear = (Boolean) arrParam[0];
                    if (isClear) {
                        updateResults(null, false, false, 0);
                        listView.setEmptyEnabled(true);
                        String hintStr;
                        // A keyword of exactly one space gets the generic message; any other
                        // keyword is inserted, so "abc" yields the message naming abc.
                        if (SearchManager.getInstance().getKeyword().equals(" ")) {
                            hintStr = DLApp.getAppContext().getString(R.string.search_no_result);
                        } else {
                            hintStr = String.format("没有找到与 %s 相关的视频哦", SearchManager.getInstance().getKeyword());
                        }
                        listView.completeRefresh(true, false, hintStr);
                    } else {
                        // The return code is read only when the results are not being cleared, so
                        // a clearing error may carry a single parameter.
                        int ret = (Integer) arrParam[1];
                        // Code 0x65 ends paging by turning load-more off; any other code only
                        // shows a toast and leaves the load-more state unchanged.
                        if (ret == 0x65) {
                            // 没有更多数据
                            listView.setLoadMoreEnabled(false);
                            listView.completeRefresh(true, false, "");
                        } else {
                            UITools.showToast("加载失败,过会儿再试试吧！");
                        }
                    }
                }
                break;
            case 1:

                // Only emptiness is checked, yet four elements are read below: list, has-more
                // flag, first-page flag and total, in that order.
                if (arrParam == null || arrParam.length <= 0) {
                    break;
                }
                ArrayList<TSearchVideoInfo> list = (ArrayList<TSearchVideoInfo>) arrParam[0];
                boolean isFetchData = (Boolean) arrParam[1];
                boolean isFirstPage = (Boolean) arrParam[2];
                int total = (Integer) arrParam[3];

                // The second parameter works as the has-more flag and drives both load-more and
                // the refresh state.
                listView.setLoadMoreEnabled(isFetchData);
                listView.completeRefresh(true, isFetchData, "");

                if (isFirstPage) {
                    // 首页数据,替换原有结果
                    updateResults(list, false, isFetchData, total);
                } else {
                    // 翻页逻辑
                    updateResults(list, true, isFetchData, total);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces or appends rows, then syncs the count header. A null or empty list clears the rows
     * when replacing and leaves them as they are when appending. Example: with 10 rows shown,
     * appending a page of 10 gives 20; a first page of 5 gives 5. A positive totalNum sets the
     * text to "found N" and shows the header; 0 hides it.
     */
    private void updateResults(ArrayList<TSearchVideoInfo> arrResultList, boolean isAppend, boolean hasMore,
            int totalNum) {

        if (arrResultList != null && arrResultList.size() > 0) {

            if (isAppend) {
                // 追加
                ArrayList<TSearchVideoInfo> arrTemp = (ArrayList<TSearchVideoInfo>) adapter.getDatas();
                // The adapter may hold no list yet; a new one is created, sized to the incoming
                // page.
                if (arrTemp == null) {
                    arrTemp = new ArrayList<TSearchVideoInfo>(arrResultList.size());
                }
                arrTemp.addAll(arrResultList);
                adapter.setDatas(arrTemp);
            } else {
                // 清空添加
                adapter.setDatas(arrResultList);
            }
        } else if (!isAppend) {
            adapter.setDatas(null);
        }

        // 设置提示是否显示
        if (resultHitView != null) {
            if (totalNum > 0) {
                resultHitView.setText("找到" + totalNum + "条相关结果");
                // The header is removed before it is added again, so repeated updates leave one
                // copy rather than a stack of headers.
                headerAdapter.removeHeader(headerView);
                headerAdapter.addHeader(headerView);
            } else {
                headerAdapter.removeHeader(headerView);
            }
        }

        // A single notify redraws both the row changes and the header change.
        adapter.notifyDataSetChanged();
    }



    @Override
    public void scrollToTop() {
        if (listView != null) {
            // Selects position 0 of the inner ListView, the first item in headerAdapter.
            listView.getRefreshableView().setSelection(0);
        }

    }

}
