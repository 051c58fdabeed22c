package com.tencent.localdslist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.dslist.core.DSRefreshableAdapterView;

/**
 * 下拉刷新列表，作为dslist的DSRefreshableAdapterView（不带浮动头部）。
 * 包一层而不是继承：PullToRefreshBase的setRefreshing(boolean)是“开始刷新”，而这里的setRefreshing是“允许下拉刷新”。
 */
public class DSPullToRefreshListView extends FrameLayout implements DSRefreshableAdapterView {

    private final PullToRefreshListView listView;
    private boolean pullDownEnabled = true;
    private boolean loadMoreEnabled = false;

    public DSPullToRefreshListView(Context context) {
        this(context, null);
    }

    public DSPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new PullToRefreshListView(context, attrs);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateMode();
    }

    public ListView getListView() {
        return listView.getRefreshableView();
    }

    @Override
    public void setDSEmptyView(View emptyView) {
        listView.setEmptyView(emptyView);
    }

    @Override
    public void setDSAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void setOnDSRefreshListener(final OnDSRefreshListener listener) {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listener.onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                listener.onLoadMore();
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        pullDownEnabled = refreshing;
        updateMode();
    }

    @Override
    public void stopRefresh() {
        listView.onRefreshComplete();
    }

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        updateMode();
    }

    private void updateMode() {
        PullToRefreshBase.Mode mode;
        if (pullDownEnabled) {
            mode = loadMoreEnabled ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START;
        } else {
            mode = loadMoreEnabled ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED;
        }
        listView.setMode(mode);
    }

    @Override
    public void addDSHeaderView(View header) {
        listView.getRefreshableView().addHeaderView(header);
    }

    @Override
    public ViewGroup getDSHeaderParentView() {
        return listView.getRefreshableView();
    }

    @Override
    public View getDSView() {
        return listView;
    }
}
