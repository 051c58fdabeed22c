/*
 * Wraps a pull-to-refresh list around a paging ListView. instantiateListView creates a
 * PagingListView, and the outer view forwards setIsLoading, setHasMoreItems and
 * setOnLoadMoreItemListener to it. PagingListView adds a loading footer and installs its own
 * scroll listener. That listener passes events to any caller listener and calls the load-more
 * callback once the last row is visible, gated by the loading, hasMoreItems and loadFailed flags.
 * Since triggerLoadMore sets loading and only setIsLoading clears it, the caller has to call
 * setIsLoading(false) after each page or no further page is requested. FlingListView, the base
 * class, reports the first top over-scroll of each gesture to the outer view's listener.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPullToRefresh;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

@Deprecated
public class MGCNewPullToRefreshPagingListView
        extends com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView implements IPullToRefresh {

    @Override
    protected ListView instantiateListView(Context context, AttributeSet attrs) {
        // The list is built from the outer view's context and given the id android.R.id.list;
        // getRefreshableListView casts the result to PagingListView, so this must keep returning
        // that type.
        PagingListView lv = new PagingListView(getContext());
        lv.setId(android.R.id.list);
        return lv;
    }

    public PagingListView getRefreshableListView() {
        // The cast only holds because instantiateListView always returns a PagingListView.
        return (PagingListView) getRefreshableView();
    }

    /**
     * Holds paging state in three flags read by PagingScrollListener. hasMoreItems starts false,
     * so no page is requested until setHasMoreItems(true) is called.
     */
    public class PagingListView extends FlingListView {

        /**
         * Footer row inflated from mgc_loading_view with a loading group and an error group;
         * showLoading makes the loading group visible and hides the error group.
         */
        class LoadingFooter extends FrameLayout {

            private ViewGroup loadingView;
            private ViewGroup errorView;

            public void showLoading() {
                loadingView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }

            public LoadingFooter(Context context) {
                super(context);
                initView();
            }

            private void initView() {

                inflate(getContext(), R.layout.mgc_loading_view, this);
                loadingView = (ViewGroup) findViewById(R.id.loading_view);
                errorView = (ViewGroup) findViewById(R.id.ll_error);
                // A tap on the error group goes to LoadingErrorClickListener, which shows the
                // loading group again and retries the page.
                errorView.setOnClickListener(new LoadingErrorClickListener(this));
            }
        }

        boolean loading; // 是否正在加载

        boolean hasMoreItems; // 是否有更多条目

        // 当外部调用 setOnScrollListener 方法的时候，会对该变量有引用，不能够声明为 final
        AbsListView.OnScrollListener scrollListener;
        /**
         * Called by triggerLoadMore; while it is null, reaching the end of the list changes no
         * flag.
         */
        private OnLoadMoreItemListener loadMoreListener;
        boolean loadFailed; // 加载失败

        private LoadingFooter footer;

        /**
         * Built during field initialisation, before the constructor body runs, so initScroller can
         * register it at once.
         */
        private AbsListView.OnScrollListener internalScrollListener = new PagingScrollListener(this);

        public PagingListView(Context context) {
            super(context);
            initScroller();
        }

        private void initScroller() {
            loading = false;
            footer = new LoadingFooter(getContext());
            // Writes the footer's label into the outer view's field, which is how
            // setLoadingMorePageLabel on the outer view reaches this footer.
            loadingMorePageLabel = (TextView) footer.findViewById(R.id.tv_loading_more_page_label);
            addFooterView(footer);
            // Registered through super because this class's own setOnScrollListener only stores
            // the caller's listener, which this internal listener then forwards to.
            super.setOnScrollListener(internalScrollListener);
        }

        @Override
        protected void layoutChildren() {
            // If layout throws IllegalStateException, the error is logged and reported, and the
            // data adapter is told its data changed so the list lays out again instead of the
            // exception escaping.
            try {
                super.layoutChildren();
            } catch (IllegalStateException ex) {
                LOG.e(ex.toString());
                ReportZoneEvt.reportCaughtException("MGCPullListLayout");
                ListAdapter adapter = getAdapter();
                // Once a footer is added, ListView wraps the caller's adapter in a
                // HeaderViewListAdapter, so the notification has to go to the wrapped adapter
                // inside it.
                if (adapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                    adapter = headerAdapter.getWrappedAdapter();
                    if (adapter instanceof BaseAdapter) {
                        ((BaseAdapter) adapter).notifyDataSetChanged();
                    }
                } else if (adapter instanceof BaseAdapter) {
                    ((BaseAdapter) adapter).notifyDataSetChanged();
                }
            }
        }

        /***
         * 触发加载更多事件
         */
        final void triggerLoadMore() {
            // Without a listener no flag changes, so loading stays false and the next scroll event
            // checks again.
            if (loadMoreListener != null) {
                this.loadFailed = false;
                // Set before the callback so that a scroll event raised during onLoadMore does not
                // request the same page a second time.
                this.loading = true;
                loadMoreListener.onLoadMore();
            }
        }

        @Override
        public void setOnScrollListener(AbsListView.OnScrollListener l) {
            // Only stores the caller's listener; the internal listener stays registered, so
            // replacing it never removes the paging logic.
            this.scrollListener = l;
        }

        /***
         * 当数据确定准备就绪的时候，需要外部调用这里设置。因为 loading 是在这里定义的所以这里的动作是由this 完成的
         * 
         * @param isLoading
         */
        public void setIsLoading(boolean isLoading) {
            this.loading = isLoading;
        }

        void setOnLoadMoreItemListener(OnLoadMoreItemListener l) {
            this.loadMoreListener = l;
        }

        /**
         * 设置是否有更多条目
         * 
         * @param hasMoreItems
         */
        public void setHasMoreItems(boolean hasMoreItems) {
            LOG.debug("setHasMoreItems");
            this.hasMoreItems = hasMoreItems;
            // With no more items the footer is taken out of the list, and any exception from the
            // removal is logged and ignored.
            if (!this.hasMoreItems) {
                if (footer != null) {
                    try {
                        removeFooterView(footer);
                    } catch (Exception ex) {
                        LOG.e(ex.toString());
                    }
                }
            } else {
                // The footer is added back only when no view with the loading view id is found
                // among the list's current views.
                if (findViewById(R.id.loading_view) == null) {
                    ListAdapter adapter = getAdapter();
                    if (adapter != null) {
                        LOG.debug("adapterName:" + adapter.getClass().getSimpleName());
                    }
                    addFooterView(footer);
                }
            }
        }

        /**
         * A tap on the footer's error view shows loading again and retries the page.
         */
        class LoadingErrorClickListener implements View.OnClickListener {
            private final LoadingFooter loadingFooter;

            LoadingErrorClickListener(LoadingFooter loadingFooter) {
                this.loadingFooter = loadingFooter;
            }

            @Override
            public void onClick(View v) {
                loadingFooter.showLoading();
                // The retry goes through triggerLoadMore, so it only happens when a load-more
                // listener is set.
                triggerLoadMore();
            }
        }

        /**
         * Passes scroll callbacks on to the caller's listener and asks for the next page when the
         * last row comes into view, unless a load is running, failed, or nothing more is left.
         */
        class PagingScrollListener implements AbsListView.OnScrollListener {
            private final PagingListView listView;

            PagingScrollListener(PagingListView listView) {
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
                // Example: firstVisibleItem 8 and visibleItemCount 4 with totalItemCount 12 gives
                // 12 >= 12, so a page is requested. The count includes the footer row, and
                // totalItemCount > 0 keeps an empty list from triggering.
                if (!listView.loading && listView.hasMoreItems && !listView.loadFailed
                        && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    listView.triggerLoadMore();
                }
            }
        }
    }

    /**
     * 下接加载 更多事件的 接口
     * 
     */
    public interface OnLoadMoreItemListener {

        /****
         * 加载更多加载事件的回调
         */
        void onLoadMore();
    }

    /***
     * 容易fiing 的listview 代替类
     */
    public class FlingListView extends ListView {
        /**
         * 一开始滑动了就不再继续发送过度滚动事件
         */
        private boolean overScrolled = false;
        /**
         * Drives the fling that computeScroll replays frame by frame.
         */
        private OverScroller scroller;
        /**
         * Scroller Y at the previous frame, used to turn the absolute position into per-frame
         * steps.
         */
        private float lastScrollY;

        public FlingListView(Context context) {
            super(context);
            setupScroller();
        }

        private void setupScroller() {
            scroller = new OverScroller(getContext());
        }

        @Override
        public void computeScroll() {
            super.computeScroll();

            // While the scroller is still running, each frame scrolls by the change in Y since the
            // last frame; currY 340 after lastScrollY 300 scrolls by 40.
            if (scroller.computeScrollOffset()) {
                int currY = scroller.getCurrY();
                int dy = (int) (currY - lastScrollY);
                smoothScrollBy(dy, 0);
                lastScrollY = currY;
                // postInvalidateOnAnimation exists from API 16 (Jelly Bean); older versions fall
                // back to postInvalidate so the next frame is still scheduled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    postInvalidateOnAnimation();
                } else {
                    postInvalidate();
                }
            }
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            int itemCount = 0;

            // Reports only while the first row is visible and no report has been made yet in this
            // gesture.
            if (!overScrolled && getFirstVisiblePosition() == 0) {
                if (getAdapter() != null) {
                    itemCount = getAdapter().getCount();
                }

                // With 20 rows and the last visible position at 7, the list is at its top with
                // more below, so it reports; if every row fits, the last visible position equals
                // itemCount - 1 and nothing is reported.
                if (itemCount != 0 && getLastVisiblePosition() != itemCount - 1) {
                    LOG.verbose("overScrollBy:" + deltaX + ", " + deltaY + ", " + scrollX + ", " + scrollY + ", "
                            + scrollRangeX + ", " + scrollRangeY + ", " + maxOverScrollX + ", " + maxOverScrollY
                            + ", " + isTouchEvent);

                    // 通知
                    if (topOverScrollListener != null) {
                        topOverScrollListener.onOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
                    }

                    // 这里要滚不能够用.
                    overScrolled = true;
                }
            }

            // The default over-scroll handling always runs, whether or not a report was made.
            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                    maxOverScrollY, isTouchEvent);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A new touch stops any running fling so the finger takes over the scroll at once.
                scroller.abortAnimation();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                LOG.verbose("onTouchEvent:" + event.getAction());
                // Lifting the finger allows the next gesture to report a top over-scroll again.
                overScrolled = false;
            }
            return super.onTouchEvent(event);
        }
    }

    /***
     * listview 过度滚动的 接口
     * 
     */
    public interface OnListViewTopOverScrollListener {
        public void onOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
    }

    static final String TAG = MGCNewPullToRefreshPagingListView.class.getSimpleName();
    static final ALog.ALogger LOG = new ALog.ALogger(TAG);

    /**
     * Shared with the inner FlingListView, which calls it from overScrollBy.
     */
    private OnListViewTopOverScrollListener topOverScrollListener;
    /**
     * Stays null until PagingListView.initScroller sets it, and setLoadingMorePageLabel does
     * nothing while it is null.
     */
    private TextView loadingMorePageLabel;

    public void setLoadingMorePageLabel(String text) {
        if (loadingMorePageLabel != null) {
            loadingMorePageLabel.setText(text);
        }
    }

    public void setIsLoading(boolean loading) {
        getRefreshableListView().setIsLoading(loading);
    }

    /**
     * 设置加载更多的监听接口
     * 
     * @param l
     */
    public void setOnLoadMoreItemListener(OnLoadMoreItemListener l) {
        getRefreshableListView().setOnLoadMoreItemListener(l);
    }

    /**
     * 设置是否有下一页
     * 
     * @param hasMoreItems
     */
    public void setHasMoreItems(boolean hasMoreItems) {
        getRefreshableListView().setHasMoreItems(hasMoreItems);
    }

    public void setOnRefreshListener(IPullToRefresh.OnRefreshListener refreshListener) {}

    @Override
    public void setRefreshing(boolean doScroll) {}

    public void setOnListViewOverScrollByListener(OnListViewTopOverScrollListener listener) {
        this.topOverScrollListener = listener;
    }

    public MGCNewPullToRefreshPagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
