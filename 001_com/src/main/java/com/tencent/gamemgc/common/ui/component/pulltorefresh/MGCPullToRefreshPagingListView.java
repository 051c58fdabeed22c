/*
 * Puts a PagingListView inside the library's PullToRefreshBase and exposes both pull-to-refresh
 * and load-more through one widget. init registers a private adapter with the base class; when the
 * base calls onRefreshPrepare, the adapter forwards it to the IPullToRefresh.OnRefreshListener
 * that the caller stored with the overloaded setOnRefreshListener. The paging methods pass
 * straight through to the inner list, which is created in createListView and held in listView;
 * those methods rely on it having been set.
 */
package com.tencent.gamemgc.common.ui.component.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.gamemgc.framework.log.ALog;

public class MGCPullToRefreshPagingListView extends PullToRefreshBase
        implements IPagingListView, IPullToRefresh {
    static final ALog.ALogger logger = new ALog.ALogger(MGCPullToRefreshPagingListView.class.getSimpleName());
    /**
     * The single listener registered with the base class; only its onRefreshPrepare does anything.
     */
    private InternalRefreshListener internalRefreshListener;

    private PagingListView listView;
    /**
     * The caller's listener. It is read by RefreshListenerAdapter at refresh time, so it can be
     * set or replaced at any point.
     */
    IPullToRefresh.OnRefreshListener refreshListener;

    public MGCPullToRefreshPagingListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MGCPullToRefreshPagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MGCPullToRefreshPagingListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        internalRefreshListener = new RefreshListenerAdapter(this);

        // Passes through the overridden setMode below, which accepts only 0 to 3.
        setMode(1);
        // Uses super explicitly because this class's own setOnRefreshListener takes the other
        // listener type and only stores it.
        super.setOnRefreshListener(internalRefreshListener);
    }

    @Override
    public void setMode(int mode) {
        // Values 0 to 3 go to the base unchanged; any other value is ignored and the current mode
        // stays.
        switch (mode) {
            case 0:
                super.setMode(0);
                break;
            case 1:
                super.setMode(1);
                break;
            case 2:
                super.setMode(2);
                break;
            case 3:
                super.setMode(3);
                break;
            default:
                break;
        }

    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    protected ListView createListView(Context context, AttributeSet attrs) {
        listView = new PagingListView(context, attrs);
        // android.R.id.list is the standard id for a list view.
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public boolean isReadyForRefresh() {
        // A list that cannot scroll up any further is at its top, so a pull there may start a
        // refresh.
        return !listView.canScrollVertically(-1);
    }

    public void setOnRefreshListener(IPullToRefresh.OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setRefreshing(boolean doScroll) {
        // false ends the refresh through setRefreshComplete(true); true starts the base's
        // refreshing state.
        if (!doScroll) {
            setRefreshComplete(true);
        } else {
            super.setRefreshing(true);
        }
    }

    @Deprecated
    public void onRefreshComplete() {
        super.setRefreshComplete(true);
    }

    public void scrollToTop() {
        // Selecting position 0 jumps to the first row without animation.
        listView.setSelection(0);
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }

    @Override
    public PagingListView getRefreshableView() {
        return listView;
    }

    public void setLoadingMorePageLabel(String label) {
        listView.setLoadingMorePageLabel(label);
    }

    public void setHasMoreItems(boolean hasMore) {
        listView.setHasMoreItems(hasMore);
    }

    public void finishLoading(boolean success, boolean hasMore) {
        listView.finishLoading(success, hasMore);
    }

    public void setIsLoading(boolean isLoading) {
        listView.setIsLoading(isLoading);
    }

    public void setOnTriggerLoadMoreItemListener(
            OnTriggerLoadMoreItemListener listener) {
        listView.setOnTriggerLoadMoreItemListener(listener);
    }

    /**
     * 基类刷新监听的空实现
     */
    private static class InternalRefreshListener implements com.tencent.component.ui.widget.newpulltorefresh.OnRefreshListener {
        public void onPullStart(PullToRefreshBase refreshView) {
        }

        public void onPullEnd(PullToRefreshBase refreshView) {
        }

        public void onRefreshPrepare(PullToRefreshBase refreshView) {
        }

        public void onPullProgress(PullToRefreshBase refreshView, boolean toLeft) {
        }

        public void onStateChange(PullToRefreshBase refreshView, boolean toLeft, byte state,
                com.tencent.component.ui.widget.newpulltorefresh.RefreshBaseIndicator indicator) {
        }

        public void onLoading(PullToRefreshBase refreshView) {
        }

        public void onRefreshFinished(PullToRefreshBase refreshView, boolean success, boolean hasMoreData) {
        }

        public void onLoadMoreReady(PullToRefreshBase pulltoRefreshView) {
        }

        public void onPullEvent(byte object, com.tencent.component.ui.widget.newpulltorefresh.RefreshBaseIndicator indicator) {
        }
    }

    /**
     * 基类开始刷新时转给调用方设置的refreshListener
     */
    private static class RefreshListenerAdapter extends InternalRefreshListener {
        private final MGCPullToRefreshPagingListView view;

        RefreshListenerAdapter(MGCPullToRefreshPagingListView view) {
            this.view = view;
        }

        @Override
        public void onRefreshPrepare(PullToRefreshBase refreshView) {
            if (view.refreshListener != null) {
                view.refreshListener.onRefresh();
            }
        }
    }
}
