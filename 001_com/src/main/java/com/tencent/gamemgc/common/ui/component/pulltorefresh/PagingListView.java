/*
 * Extends FlingListView into a list that loads more pages, with a footer that shows either a
 * spinner or a tap-to-retry error view. An internal scroll listener, registered through super
 * because the overridden setOnScrollListener only stores the caller's listener, passes every event
 * on and calls triggerLoadMore when the end is visible. It does so only if more items remain, no
 * load is running and the last load did not fail. The caller then reports back through
 * finishLoading, which clears isLoading, updates hasMoreItems and shows either the spinner or the
 * error view. hasMoreItems starts false, so nothing loads until it is set to true.
 */
package com.tencent.gamemgc.common.ui.component.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

/**
 * 支持loading more的数据列表
 */
public class PagingListView extends FlingListView {
    boolean isLoading;
    boolean hasMoreItems;
    /**
     * Set after a failed load so that scrolling does not retry again and again; it is cleared only
     * by triggerLoadMore, which the error footer's click also calls.
     */
    boolean loadMoreBlocked;
    /**
     * The caller's listener. It receives every scroll event, passed on by InternalScrollListener.
     */
    AbsListView.OnScrollListener scrollListener;

    private LoadingFooter loadingFooter;
    private IPagingListView.OnTriggerLoadMoreItemListener triggerListener;
    private AbsListView.OnScrollListener internalScrollListener = new InternalScrollListener(
            this);

    private TextView loadingLabel;

    class LoadingFooter extends FrameLayout {
        private ViewGroup loadingView;
        private ViewGroup errorView;

        public void showError() {
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }

        public void showLoading() {
            loadingView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }

        public LoadingFooter(Context context) {
            super(context);
            initViews();
        }

        private void initViews() {
            // Inflates the layout straight into this FrameLayout, and the two groups found in it
            // are toggled so that only one shows at a time.
            View.inflate(getContext(), R.layout.mgc_loading_view, this);
            loadingView = (ViewGroup) findViewById(R.id.loading_view);
            errorView = (ViewGroup) findViewById(R.id.ll_error);

            errorView.setOnClickListener(new ErrorClickListener(this));
        }
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter();
    }

    private void initFooter() {
        isLoading = false;

        loadingFooter = new LoadingFooter(getContext());

        loadingLabel = (TextView) loadingFooter.findViewById(R.id.tv_loading_more_page_label);

        this.addFooterView(loadingFooter);
        // Field initializers run before this constructor body, so internalScrollListener is
        // already built here.
        super.setOnScrollListener(internalScrollListener);
    }

    // 改变加载更多页面文案
    public void setLoadingMorePageLabel(String label) {
        loadingLabel.setText(label);
    }

    @Override
    protected void layoutChildren() {
        try {
            // An IllegalStateException from layout is caught and logged; the adapter is then told
            // its data changed so the list syncs again on the next pass.
            super.layoutChildren();
        } catch (IllegalStateException e) {
            logger.e(e.toString());
            ReportZoneEvt.reportCaughtException("MGCPullListLayout");
            ListAdapter curAdapter = getAdapter();
            // Once a footer is added the list wraps the caller's adapter in a
            // HeaderViewListAdapter, so it has to be unwrapped to reach the BaseAdapter.
            if (curAdapter instanceof HeaderViewListAdapter) {
                ListAdapter adapter = ((HeaderViewListAdapter) curAdapter)
                        .getWrappedAdapter();
                if (adapter instanceof BaseAdapter) {
                    ((BaseAdapter) adapter).notifyDataSetChanged();
                }
            } else if (curAdapter instanceof BaseAdapter) {
                ((BaseAdapter) curAdapter).notifyDataSetChanged();
            }
        }
    }

    final void triggerLoadMore() {
        if (triggerListener != null) {
            // isLoading is set before the callback, so onScroll events that arrive during the load
            // do not trigger it a second time.
            loadMoreBlocked = false;
            isLoading = true;
            triggerListener.onTriggerLoadMore();
        }
    }

    @Override
    public void setOnScrollListener(
            AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    // 数据加载完成，可能是成功，也可能是失败
    public void finishLoading(boolean success, boolean hasMore) {

        logger.debug("onFinishLoading:" + success + ", " + hasMore);
        setIsLoading(false);
        setHasMoreItems(hasMore);
        // A failure blocks automatic loading and shows the error view; a success resets the footer
        // to the spinner for the next page.
        loadMoreBlocked = !success;

        if (success) {
            loadingFooter.showLoading();
        } else {
            loadingFooter.showError();
        }
    }

    void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    void setOnTriggerLoadMoreItemListener(
            IPagingListView.OnTriggerLoadMoreItemListener listener) {
        triggerListener = listener;
    }

    public void setHasMoreItems(boolean hasMore) {
        logger.debug("setHasMoreItems");
        hasMoreItems = hasMore;
        // With no more items the footer is removed; any exception from the removal is logged and
        // not thrown on.
        if (!hasMoreItems) {
            if (loadingFooter != null) {
                try {
                    removeFooterView(loadingFooter);
                } catch (Exception ex) {
                    logger.e(ex.toString());
                }
            }
        } else if (findViewById(R.id.loading_view) == null) {
            ListAdapter adapter = getAdapter();
            if (adapter != null) {
                logger.debug("adapterName:" + adapter.getClass().getSimpleName());
            }
            this.addFooterView(loadingFooter);
        }
    }

    /**
     * 滚到最后一项附近且还有更多、未在加载、未因失败暂停时触发加载更多；事件同时转给调用方的监听
     */
    private static class InternalScrollListener implements AbsListView.OnScrollListener {
        private final PagingListView listView;

        InternalScrollListener(PagingListView listView) {
            this.listView = listView;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (listView.scrollListener != null) {
                listView.scrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (listView.scrollListener != null) {
                listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            // The adapter's count includes the footer, so with first 10, visible 6 and total 16
            // the end is reached (16 >= 16).
            boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
            if (atEnd && listView.hasMoreItems && !listView.isLoading && !listView.loadMoreBlocked) {
                listView.triggerLoadMore();
            }
        }
    }

    /**
     * 点击加载失败的底部：重新加载
     */
    private static class ErrorClickListener implements View.OnClickListener {
        private final LoadingFooter footer;

        ErrorClickListener(LoadingFooter footer) {
            this.footer = footer;
        }

        @Override
        public void onClick(View v) {
            // The footer's parent is this list only while it is attached; otherwise the spinner
            // shows but no load is started.
            footer.showLoading();
            if (footer.getParent() instanceof PagingListView) {
                ((PagingListView) footer.getParent()).triggerLoadMore();
            }
        }
    }
}
