/*
 * Extends the pull-to-refresh list with styled pull icons and text, a last-refreshed label, an
 * empty view, top over-scroll reports and paged loading. createListView builds a FlingListView,
 * which adds an OverScroller fling to PagingListView, and the outer view forwards its paging calls
 * to that list. In a page cycle, the scroll listener sees the last row and calls onLoadMore. The
 * caller then answers with finishLoading, which clears loading, updates hasMoreItems and switches
 * the footer between its loading and error states. The empty view is created on the first attach
 * to a window, and settings stored before then are copied onto it at that point.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

import java.util.Calendar;

@Deprecated
public class MGCPullToRefreshPagingListView extends PullToRefreshListView {
    static final String TAG = MGCPullToRefreshPagingListView.class.getSimpleName();
    static final ALog.ALogger LOG = new ALog.ALogger(TAG);
    private TextView loadingMorePageLabel;
    private OnListViewTopOverScrollListener topOverScrollListener;
    /**
     * This label and the next four are loaded only when showViewWhilePull is true;
     * setLastUpdateText checks the same flag before using them.
     */
    private String lastRefreshTimeLabel;
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String todayLabel;
    private long lastUpdateTime;
    private boolean showViewWhilePull;
    private MgcEmptyView emptyView;
    private String defaultEmptyMessage;
    /**
     * One Calendar per thread, reused by formatUpdateTime instead of creating one on each call.
     */
    private ThreadLocal<Calendar> calendarHolder = new CalendarThreadLocal(this);
    /**
     * Kept so that setEmptyEnabled called before attach can still be applied once the empty view
     * exists.
     */
    private boolean emptyEnabled = false;
    private int emptyBackgroundColor = 0xFFFFFF;

    public MGCPullToRefreshPagingListView(Context context) {
        super(context);
        setupPullToRefresh();
    }

    public MGCPullToRefreshPagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPullToRefresh();
    }

    public MGCPullToRefreshPagingListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        setupPullToRefresh();
    }

    private void setupPullToRefresh() {
        // The icons swap by direction: pulling down shows the down icon and the up icon on
        // release, and pulling up shows the reverse.
        setPullAnimationEnabled(false);
        Drawable downDrawable = getResources().getDrawable(R.drawable.mgc_icon_refresh_down);
        Drawable upDrawable = getResources().getDrawable(R.drawable.mgc_icon_refresh_up);
        Drawable loadingDrawable = getResources().getDrawable(R.drawable.mgc_icon_loading);
        setPullDrawable(downDrawable, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        setReleaseDrawable(upDrawable, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        setPullDrawable(upDrawable, PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        setReleaseDrawable(downDrawable, PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        setLoadingDrawable(loadingDrawable, PullToRefreshBase.Mode.BOTH);
        setTextSize(getResources().getInteger(R.integer.appfw_main_text_size),
                PullToRefreshBase.TextType.MAIN);
        setTextSize(getResources().getInteger(R.integer.appfw_sub_text_size),
                PullToRefreshBase.TextType.SUB);
        setTextColor(getResources().getColorStateList(R.color.appfw_pull_to_refresh_text_sub),
                PullToRefreshBase.TextType.MAIN);
        setTextColor(getResources().getColorStateList(R.color.appfw_pull_to_refresh_color_hint_text),
                PullToRefreshBase.TextType.SUB);
        // Has to be read before initLastUpdateLabels, which loads the label strings only when this
        // flag is set.
        showViewWhilePull = getShowViewWhilePull();
        initLastUpdateLabels();
        // Only stores the message; it reaches the empty view when applyEmptyViewSettings runs
        // after attach.
        setDefaultEmptyMessage(getResources().getString(R.string.appfw_pull_to_refresh_no_content));
    }

    @Override
    protected ListView createListView(Context context, AttributeSet attrs) {
        // getRefreshableListView casts this list to FlingListView, so the type returned here has
        // to stay the same.
        return new FlingListView(context, attrs);
    }

    public FlingListView getRefreshableListView() {
        return (FlingListView) getRefreshableView();
    }

    public void setLoadingMorePageLabel(String text) {
        if (loadingMorePageLabel != null) {
            loadingMorePageLabel.setText(text);
        }
    }

    public void setIsLoading(boolean loading) {
        getRefreshableListView().setIsLoading(loading);
    }

    public void setOnLoadMoreItemListener(OnLoadMoreItemListener listener) {
        getRefreshableListView().setOnLoadMoreItemListener(listener);
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        getRefreshableListView().setHasMoreItems(hasMoreItems);
    }

    public void finishLoading(boolean loadSuccess, boolean hasMore) {
        // This is the call that ends a page request; without it loading stays true and no further
        // page is requested.
        getRefreshableListView().finishLoading(loadSuccess, hasMore);
    }

    public void setOnListViewOverScrollByListener(OnListViewTopOverScrollListener listener) {
        this.topOverScrollListener = listener;
    }

    private void initLastUpdateLabels() {
        if (showViewWhilePull) {
            lastRefreshTimeLabel = getResources().getString(R.string.appfw_pull_to_refresh_last_refresh_time);
            yearLabel = getResources().getString(R.string.appfw_pull_to_refresh_year);
            monthLabel = getResources().getString(R.string.appfw_pull_to_refresh_month);
            dayLabel = getResources().getString(R.string.appfw_pull_to_refresh_day);
            todayLabel = getResources().getString(R.string.appfw_pull_to_refresh_today);
        }
    }

    /**
     * Sets the label to the last-refresh prefix followed by the formatted time; nothing happens
     * when the pull view is not shown.
     */
    private void setLastUpdateText(long time) {
        if (showViewWhilePull) {
            // 0 means "now"
            if (time == 0L) {
                time = System.currentTimeMillis();
            }
            lastUpdateTime = time;
            setLastUpdatedLabel(lastRefreshTimeLabel + formatUpdateTime(time));
        }
    }

    @Override
    public boolean isReadyForPull() {
        return super.isReadyForPull();
    }

    private String formatUpdateTime(long time) {
        // Reads today's date and the given time from the same Calendar, so the order matters: the
        // current time is read first, then the Calendar is moved to the given time.
        Calendar calendar = calendarHolder.get();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the + 1 for display.
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Same year, month and day gives the today form; same year only gives month and day;
        // otherwise the year is printed too. %02d pads minutes, so 9 hours 5 minutes prints as
        // 9:05.
        if (nowYear == year) {
            if (nowMonth == month && nowDay == day) {
                return String.format("%s %d:%02d", todayLabel, hour, minute);
            }
            return String.format("%d%s%d%s %d:%02d", month, monthLabel, day, dayLabel, hour, minute);
        }
        return String.format("%d%s%d%s%d%s %d:%02d", year, yearLabel, month, monthLabel, day, dayLabel, hour,
                minute);
    }

    @Override
    protected void onRefreshComplete(boolean success) {
        super.onRefreshComplete(success);
        // Only a successful refresh moves the label to now; a failed one keeps the earlier time.
        if (success) {
            setLastUpdateText(0L);
        }
    }

    public void setRefreshComplete(boolean success, String message) {
        // Also updates the empty view's message, which only takes effect while that view is
        // visible.
        super.setRefreshComplete(success);
        setRefreshedMessage(message);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Wrapping needs a parent ViewGroup, which exists only after attach. If wrapInEmptyView
        // returns null, emptyView stays null and a later attach tries again.
        if (emptyView == null) {
            emptyView = MgcEmptyView.wrapInEmptyView(this);
            applyEmptyViewSettings();
        }
    }

    public void setEmptyEnabled(boolean enabled) {
        // Stored for applyEmptyViewSettings in case the empty view does not exist yet; when it
        // does exist, the change takes effect now.
        emptyEnabled = enabled;
        if (emptyView != null) {
            if (enabled) {
                setEmptyView(emptyView);
                // Each enable call sets a new click listener that starts a refresh when the empty
                // view is tapped.
                emptyView.setOnClickListener(new EmptyViewClickListener(this));
            } else {
                emptyView.setVisibility(View.GONE);
                setEmptyView(null);
            }
        }
    }

    public void setEmptyBackgroundColor(int color) {
        emptyBackgroundColor = color;
        if (emptyView != null) {
            emptyView.setBackgroundColor(color);
        }
    }

    public void setDefaultEmptyMessage(String message) {
        defaultEmptyMessage = message;
    }

    private void applyEmptyViewSettings() {
        // Copies every setting stored before attach onto the new empty view, including the enabled
        // state and its click listener.
        if (emptyView != null) {
            emptyView.setAutoSwitch(false);
            emptyView.setBackgroundColor(emptyBackgroundColor);
            emptyView.setMessage(defaultEmptyMessage);
            if (emptyEnabled) {
                setEmptyView(emptyView);
                emptyView.setOnClickListener(new EmptyViewClickListener(this));
            }
        }
    }

    private void setRefreshedMessage(String message) {
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            // A null or empty message falls back to the default message; nothing changes when the
            // empty view is missing or hidden.
            String shownMessage = message == null || message.length() == 0 ? defaultEmptyMessage : message;
            emptyView.setMessage(shownMessage);
        }
    }

    /**
     * loading is set by triggerLoadMore and cleared by finishLoading or setIsLoading. A failed
     * finishLoading sets loadFailed, which stops automatic loading until the error footer is
     * tapped. hasMoreItems starts false, so paging begins only after setHasMoreItems(true) or
     * finishLoading with hasMore true.
     */
    public class PagingListView extends PullToRefreshListView.InternalListView {
        private OnLoadMoreItemListener loadMoreListener;
        boolean loading;
        boolean hasMoreItems;
        AbsListView.OnScrollListener scrollListener;
        boolean loadFailed;
        private LoadingFooter footer;
        /**
         * Limits top over-scroll reports to one per gesture; onTouchEvent resets it on ACTION_UP.
         */
        private boolean overScrolled = false;

        public PagingListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initFooter();
        }

        private void initFooter() {
            loading = false;
            footer = new LoadingFooter(getContext());
            // Gives the outer view's setLoadingMorePageLabel a reference to this footer's label.
            loadingMorePageLabel = (TextView) footer.findViewById(R.id.tv_loading_more_page_label);
            addFooterView(footer);
            // Goes through super because this class's setOnScrollListener only stores the caller's
            // listener.
            super.setOnScrollListener(new PagingScrollListener(this));
        }

        @Override
        protected void layoutChildren() {
            try {
                // An IllegalStateException from layout is logged and reported, and the data
                // adapter is told its data changed, so the next layout uses fresh data.
                super.layoutChildren();
            } catch (IllegalStateException ex) {
                LOG.e(ex.toString());
                ReportZoneEvt.reportCaughtException("MGCPullListLayout");
                ListAdapter adapter = getAdapter();
                // The footer makes ListView wrap the caller's adapter in a HeaderViewListAdapter,
                // so the adapter inside it is the one notified.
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

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 恢复到可滚动状态
                LOG.verbose("onTouchEvent:" + event.getAction());
                overScrolled = false;
            }
            return super.onTouchEvent(event);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            int itemCount = 0;

            // Reports only when the first row is visible and no report has been made in this
            // gesture.
            if (!overScrolled && getFirstVisiblePosition() == 0) {
                if (getAdapter() != null) {
                    itemCount = getAdapter().getCount();
                }

                // With 15 rows and the last visible position at 6 the list is at its top with rows
                // below, so it reports; if every row fits, nothing is reported. The default
                // handling below runs in every case.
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

            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                    maxOverScrollY, isTouchEvent);
        }

        final void triggerLoadMore() {
            // Without a listener no flag changes. With one, loading is set before the callback so
            // scroll events during onLoadMore cannot request the same page again.
            if (loadMoreListener != null) {
                this.loadFailed = false;
                this.loading = true;
                loadMoreListener.onLoadMore();
            }
        }

        public void setOnScrollListener(AbsListView.OnScrollListener l) {
            // Only stores the caller's listener; PagingScrollListener keeps forwarding to it, so
            // the paging check is never replaced.
            this.scrollListener = l;
        }

        public void finishLoading(boolean loadSuccess, boolean hasMore) {
            // Steps run in order: loading is cleared, the footer is added or removed according to
            // hasMore, then loadFailed is set. After a failure with more items, the error footer
            // shows until tapped, and the tap clears loadFailed through triggerLoadMore.
            LOG.debug("onFinishLoading:" + loadSuccess + ", " + hasMore);
            setIsLoading(false);
            setHasMoreItems(hasMore);
            loadFailed = !loadSuccess;

            if (loadSuccess) {
                footer.showLoading();
            } else {
                footer.showError();
            }
        }

        public void setIsLoading(boolean loading) {
            this.loading = loading;
        }

        public void setOnLoadMoreItemListener(OnLoadMoreItemListener l) {
            this.loadMoreListener = l;
        }

        public void setHasMoreItems(boolean hasMoreItems) {
            LOG.debug("setHasMoreItems");
            this.hasMoreItems = hasMoreItems;
            // With no more items the footer is removed, and any exception from the removal is only
            // logged.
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
         * 滚到接近底部且还有更多、未在加载、上次未失败时触发加载更多；事件同时转给调用方的监听
         */
        private class PagingScrollListener implements AbsListView.OnScrollListener {
            PagingScrollListener(PagingListView listView) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Example: first 10 and visible 5 with total 15 gives 15 >= 15, so the list is at
                // its end. The total includes the footer row, and an empty list never counts as
                // the end.
                boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
                if (atEnd && hasMoreItems && !loading && !loadFailed) {
                    triggerLoadMore();
                }
            }
        }

        /**
         * 点击加载失败的底部：重新加载
         */
        private class LoadingErrorClickListener implements View.OnClickListener {
            private final LoadingFooter footer;

            LoadingErrorClickListener(LoadingFooter footer) {
                this.footer = footer;
            }

            @Override
            public void onClick(View v) {
                // The retry goes through triggerLoadMore, so it only runs when a load-more
                // listener is set, and it clears loadFailed first.
                footer.showLoading();
                triggerLoadMore();
            }
        }

        private class LoadingFooter extends FrameLayout {

            private ViewGroup loadingView;
            private ViewGroup errorView;

            public void showError() {
                // Shown after a failed finishLoading; its error group is the one wired to
                // LoadingErrorClickListener.
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }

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
                errorView.setOnClickListener(new LoadingErrorClickListener(this));
            }
        }
    }

    /**
     * Adds a fling started in code: flingListView starts the OverScroller, and computeScroll turns
     * each frame's progress into a smoothScrollBy step.
     */
    public class FlingListView extends PagingListView {
        private OverScroller scroller;
        private float lastScrollY;

        public FlingListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            scroller = new OverScroller(context);
        }

        @Override
        public void computeScroll() {
            super.computeScroll();

            // While the fling runs, each frame scrolls by the difference from the last frame's Y
            // and schedules another frame, using postInvalidateOnAnimation from API 16 and
            // postInvalidate before that.
            if (scroller.computeScrollOffset()) {
                int currY = scroller.getCurrY();
                int dy = (int) (currY - lastScrollY);
                smoothScrollBy(dy, 0);
                lastScrollY = currY;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    postInvalidateOnAnimation();
                } else {
                    postInvalidate();
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A new touch stops any running fling before the touch is handled.
                scroller.abortAnimation();
            }
            return super.onTouchEvent(event);
        }

        public void flingListView(int velocityY) {
            // The velocity is cut by 500, and a negative result becomes 100. For example, 1200
            // becomes 700, 300 becomes 100, and exactly 500 gives 0, which is kept.
            velocityY -= 500;
            if (velocityY < 0) {
                velocityY = 100;
            }

            lastScrollY = 0;
            LOG.e("flingListView:" + getScrollY());
            // The fling starts from the current scrollY with a Y range of 0 to Integer.MAX_VALUE,
            // and lastScrollY starts at 0 for the frame steps.
            scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }
        }
    }

    public interface OnListViewTopOverScrollListener {
        void onOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
    }

    public interface OnLoadMoreItemListener {
        void onLoadMore();
    }

    /**
     * 每个线程一个Calendar，供formatUpdateTime复用
     */
    private static class CalendarThreadLocal extends ThreadLocal<Calendar> {
        CalendarThreadLocal(MGCPullToRefreshPagingListView view) {
        }

        @Override
        protected Calendar initialValue() {
            // Each thread's first get creates a Calendar in the default time zone and locale.
            return Calendar.getInstance();
        }
    }

    /**
     * 点击空页面：重新刷新
     */
    private static class EmptyViewClickListener implements View.OnClickListener {
        private final MGCPullToRefreshPagingListView view;

        EmptyViewClickListener(MGCPullToRefreshPagingListView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Tapping the empty view starts a refresh on the outer view.
            view.setRefreshing(true);
        }
    }
}
