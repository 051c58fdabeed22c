/*
 * Shows user search results from UserSearchManager in a pull-to-refresh list with a hit-count
 * header. onCreateView wraps a SearchUserAdapter in a HeaderAdapter, registers for "UserSearch"
 * events and replays any cached result. UserLoadMoreListener asks the manager for more, and
 * onNotify turns events into replaced or appended rows. The observer is held from onCreateView to
 * onDestroyView, so events are handled only while the view exists.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.TSearchUserInfo;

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
import com.tencent.gamejoy.business.newsearch.UserSearchManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;

/**
 * Lint is suppressed because the activity comes through a constructor argument instead of a
 * no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class SearchUserFragment extends BaseFragment implements Observer, SearchActionInterface {
    private TActivity activity;

    private View rootView;
    private QQGamePullToRefreshListView resultListView;
    private SearchUserAdapter adapter = null;
    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener;
    private View headerView;
    private HeaderAdapter headerAdapter;
    private TextView hitView;

    public SearchUserFragment(TActivity activity) {
        super();
        this.activity = activity;
        this.adapter = null;
        this.headerAdapter = null;
        this.loadMoreListener = new UserLoadMoreListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and list are inflated once and kept, while the adapter, header and
        // observer are rebuilt on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.module_searchresult, null);
            resultListView = ((QQGamePullToRefreshListView) rootView.findViewById(R.id.search_result_view));
        }

        // Each call starts with an empty adapter, so rows reappear only through the cache replay
        // below or through later events; "16" is passed to every row as its keyword.
        this.adapter = new SearchUserAdapter(this.activity, "16");
        this.headerAdapter = new HeaderAdapter(this.adapter);

        // The header is only inflated here; showResult attaches it once a hit count above 0
        // arrives.
        headerView = inflater.inflate(R.layout.search_result_header_layout, null);
        hitView = (TextView)headerView.findViewById(R.id.result_hit);

        resultListView.getRefreshableView().setAdapter(headerAdapter);
        resultListView.setPullAnimationEnabled(false);
        resultListView.setEmptyEnabled(true);
        resultListView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));
        resultListView.setShowViewWhilePull(false);
        resultListView.setShowViewWhileRefreshing(false);
        resultListView.setLoadMoreEnabled(true);
        resultListView.setOnLoadMoreListener(this.loadMoreListener);
        EventCenter.getInstance().addUIObserver(this, "UserSearch", 1, 2);

        // Replays the manager's cached result so a re-created view needs no new request; a cache
        // without a total is skipped and the list stays empty.
        UserSearchManager.UserResultCache cache = UserSearchManager.getInstance().getResultCache();
        if (cache != null && cache.hasTotal())
            showResult(cache.items, false, cache.hasMore, cache.total);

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
    public void onNotify(Event aEvent) {
        if (aEvent == null || !"UserSearch".equalsIgnoreCase(aEvent.source.name)) {
            return;
        }
        Object[] params = (Object[]) aEvent.params;
        switch (aEvent.what) {
        case 1:
            // what 1 carries four params: the users, hasMore, isNewKeyWord and the total hit
            // count.
            if (null != params && params.length > 0) {
                ArrayList<TSearchUserInfo> users = (ArrayList<TSearchUserInfo>) params[0];
                boolean hasMore = (Boolean) params[1];
                boolean isNewKeyWord = (Boolean) params[2];
                int total = (Integer) params[3];
                // A new keyword replaces the rows; a later page for the same keyword is appended
                // after them.
                if (isNewKeyWord) {
                    showResult(users, false, hasMore, total);
                } else {
                    showResult(users, true, hasMore, total);
                }

            }
            break;
        case 2:
            // Completing the refresh first ends the loading state whatever the params hold; the
            // params are isNewKeyWord followed by a response code.
            resultListView.completeRefresh(true, true, "");
            if (null != params && params.length > 0) {
                boolean isNewKeyWord = (Boolean)params[0];
                if (isNewKeyWord) {
                    showResult(null, false, false, 0);
                    return;
                }
                int respCode = (Integer) params[1];
                // Code 101 ends paging by disabling load-more and completing the footer without
                // more data; any other code leaves load-more unchanged and posts a "load failed,
                // try again later" message.
                if (101 == respCode) {
                    resultListView.setLoadMoreEnabled(false);
                    resultListView.completeRefresh(true, false, "");
                } else {
                    DLApp.postTask("加载失败,过会儿再试试吧！");
                }
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Only this method writes the rows, header and load-more state. A non-empty result replaces or
     * appends; an empty or null one clears the rows only when append is false. For example, 20
     * shown rows plus an appended page of 10 give 30.
     */
    private void showResult(ArrayList result, boolean append, boolean hasMore, int totalHit) {
        if (null != result && result.size() > 0) {
            if (append) {
                ArrayList<TSearchUserInfo> old = (ArrayList<TSearchUserInfo>) adapter.getDatas();
                // Extends the adapter's current list in place; when there is none yet, it starts a
                // list sized to the page.
                ArrayList<TSearchUserInfo> sum = null != old ? old : new ArrayList<TSearchUserInfo>(result.size());
                sum.addAll(result);
                adapter.setDatas(sum);
            } else {
                adapter.setDatas(result);
            }
        } else if (!append) {
            adapter.setDatas(null);
        }
        
        if (hitView != null) {
            if (totalHit > 0) {
                hitView.setText("找到" + totalHit + "条相关结果");
                // Removing first keeps exactly one header when results arrive more than once.
                headerAdapter.removeHeader(headerView);
                headerAdapter.addHeader(headerView);
            } else {
                headerAdapter.removeHeader(headerView);
            }
        }
        resultListView.setLoadMoreEnabled(hasMore);
        resultListView.completeRefresh(true, hasMore, "");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToTop() {
        if (resultListView != null) {
            resultListView.getRefreshableView().setSelection(0);
        }
    }
}
