/*
 * Extends a pull-to-refresh list with three additions: a "last refreshed" time label in the pull
 * header, an empty view that also shows the refresh result message, and a footer row that drives
 * load-more paging. Every constructor runs initView, which styles the header, loads the labels,
 * builds one reusable toast and attaches the footer. Refresh callbacks from the base class redraw
 * the time label and put the footer into its loading state, and completeRefresh and
 * completeLoadMore later move it to more-data or no-data. The footer is a small state machine
 * whose isValidTransition table decides which requests take effect, and the listener can veto each
 * load-more request.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.R;

import java.util.Calendar;

/**
 * 实现了空界面的下拉刷新列表控件
 */
public class QQGamePullToRefreshListView extends PullToRefreshListView {

    /**
     * 是否显示上次刷新的时间
     */
    private boolean showViewWhilePull;

    /**
     * 上次刷新时间提示
     */
    private String lastRefreshLabel;

    /**
     * 年
     */
    private String yearLabel;

    /**
     * 月
     */
    private String monthLabel;

    /**
     * 日
     */
    private String dayLabel;

    /**
     * 今天
     */
    private String todayLabel;

    /**
     * 最近一次刷新的时间，单位：毫秒
     */
    private long lastUpdateTime;

    /**
     * 空视图，这个是与下拉刷新结合的
     */
    private QQGameEmptyView emptyView;

    /**
     * Toast，用于显示刷新后的对用户的提示
     */
    private Toast toast;

    /**
     * 刷新失败时如果刷新字符串为空，则用这个默认的字符串显示
     */
    private String defaultEmptyMessage;

    /**
     * 列表尾部：用于加载更多数据
     */
    private LoadMoreFooter loadMoreFooter;

    /**
     * 线程局部变量，存放Calendar实例
     */
    private ThreadLocal<Calendar> calendarHolder = new QQGamePullToRefreshListViewCalendarHolder(this);

    /**
     * 是否开启空系统
     */
    private boolean emptyEnabled = false;

    /**
     * 空视图背景色
     */
    private int emptyBackgroundColor = 0xffffff;

    /**
     * 是否开启加载更多
     */
    private boolean loadMoreEnabled = false;

    /**
     * 是否已经设置过初始的“是否有更多数据”状态
     */
    private boolean hasMoreInitialized = false;

    /**
     * 加载更多事件的监听器
     */
    private OnLoadMoreListener loadMoreListener;

    /**
     * 上次触发 OnLoadMoreListener 的来源
     */
    private EventSource loadMoreSource = null;

    /**
     * Each constructor calls the matching base constructor and then initView, so every instance
     * gets the same header styling, time labels, toast and load-more footer.
     */
    public QQGamePullToRefreshListView(Context context) {
        super(context);
        initView();
    }

    public QQGamePullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QQGamePullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        initView();
    }

    /**
     * Runs after the base constructor because it configures the list returned by
     * getRefreshableView and the header the base class owns. The footer is added here but starts
     * hidden, and load-more stays off until setLoadMoreEnabled(true) or a non-null listener turns
     * it on.
     */
    @SuppressLint("NewApi")
    private void initView() {
        // Over-scroll mode exists only from API level 9, which is why this call has a version
        // guard and the method suppresses NewApi.
        if (PlatformUtil.version() >= 9) {
            getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Pull animation and the indicator are turned off, and the header stays visible both while
        // pulling and while refreshing.
        setPullAnimationEnabled(false);
        setShowIndicator(false);
        setShowViewWhileRefreshing(true);
        setShowViewWhilePull(true);

        // 加载各个Mode的图标
        Drawable iconDropDown = getResources().getDrawable(R.drawable.icon_refresh_down);
        Drawable iconPullUp = getResources().getDrawable(R.drawable.icon_refresh_up);
        Drawable iconLoading = getResources().getDrawable(R.drawable.icon_loading);

        // Pulling down shows the down icon and releasing shows the up icon; for pulling up the two
        // are swapped, so the release icon always points the other way.
        setPullDrawable(iconDropDown, Mode.PULL_DOWN_TO_REFRESH);

        setReleaseDrawable(iconPullUp, Mode.PULL_DOWN_TO_REFRESH);

        setPullDrawable(iconPullUp, Mode.PULL_UP_TO_REFRESH);

        setReleaseDrawable(iconDropDown, Mode.PULL_UP_TO_REFRESH);

        setLoadingDrawable(iconLoading, Mode.BOTH);

        // 设置文字尺寸
        float mainTextSize = getResources().getInteger(R.integer.appfw_main_text_size);
        ColorStateList textColor = getResources().getColorStateList(R.color.appfw_pull_to_refresh_text_sub);
        setTextSize(mainTextSize, TextType.MAIN);
        setTextColor(textColor, TextType.MAIN);

        float subTextSize = getResources().getInteger(R.integer.appfw_sub_text_size);
        ColorStateList subTextColor = getResources().getColorStateList(R.color.appfw_pull_to_refresh_color_hint_text);
        setTextSize(subTextSize, TextType.SUB);
        setTextColor(subTextColor, TextType.SUB);

        // Read back from the base class after the setShowViewWhilePull(true) call above;
        // initTimeLabels and setLastUpdateText do nothing while this is false.
        showViewWhilePull = getShowViewWhilePull();

        initTimeLabels();

        // One Toast is kept and reused for every refresh and load-more message, so a new message
        // changes the text of this toast and shows it again.
        toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);

        loadMoreFooter = new LoadMoreFooter(getContext());
        // The footer stays in the list permanently; what it shows is driven only through its
        // state, not by adding or removing it.
        getRefreshableView().addFooterView(loadMoreFooter);

        // Set before onAttachedToWindow builds the empty view, so configureEmptyView has a message
        // to put in it.
        setDefaultEmptyMessage(getResources().getString(R.string.appfw_pull_to_refresh_no_content));
    }

    /**
     * 加载刷新时间提示所用的文字
     */
    private void initTimeLabels() {
        // The labels are needed only when the time text is shown; setLastUpdateText checks the
        // same flag, so labels that were never loaded are never concatenated.
        if (showViewWhilePull) {
            lastRefreshLabel = getResources().getString(R.string.appfw_pull_to_refresh_last_refresh_time);
            yearLabel = getResources().getString(R.string.appfw_pull_to_refresh_year);
            monthLabel = getResources().getString(R.string.appfw_pull_to_refresh_month);
            dayLabel = getResources().getString(R.string.appfw_pull_to_refresh_day);
            todayLabel = getResources().getString(R.string.appfw_pull_to_refresh_today);
        }
    }

    /**
     * 设置刷新时间文本
     * 
     * @param updateTime
     *            刷新的时间，为0时使用当前时间
     * 
     */
    private void setLastUpdateText(long updateTime) {

        // A time of zero stands for "now". The chosen time is kept in lastUpdateTime so
        // onRefreshStart and onConfigurationChanged can redraw the same moment later.
        if (showViewWhilePull) {
            if (updateTime == 0) {
                updateTime = System.currentTimeMillis();
            }
            lastUpdateTime = updateTime;
            String timeString = formatLastUpdateTime(updateTime);
            String refreshTime = lastRefreshLabel + timeString;

            setLastUpdatedLabel(refreshTime);
        }
    }

    /**
     * 将上次刷新时间转换为字符串
     * 
     * 例如三月四号上午8点，那么应该返回3月4日 8：00（后面的分钟需要按两位格式来显示）
     * 
     * @param updateTime
     *            上次刷新时间
     * @return
     */
    private String formatLastUpdateTime(long updateTime) {
        // The Calendar comes from a per-thread holder, so one instance is reused. This method
        // resets it twice, first to now and then to updateTime, so nothing carries over between
        // calls.
        Calendar clock = calendarHolder.get();
        int yearNow;
        int monNow;
        int dateNow;
        int year;
        int mon;
        int date;
        int hour;
        int min;
        String result = null;

        // 首先获取现在的时间
        clock.setTimeInMillis(System.currentTimeMillis());
        yearNow = clock.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added for display; both dates get the same
        // offset, so the comparisons below are unaffected.
        monNow = clock.get(Calendar.MONTH) + 1;
        dateNow = clock.get(Calendar.DAY_OF_MONTH);

        // 然后获取上次刷新时间
        clock.setTimeInMillis(updateTime);
        year = clock.get(Calendar.YEAR);
        mon = clock.get(Calendar.MONTH) + 1;
        date = clock.get(Calendar.DAY_OF_MONTH);
        hour = clock.get(Calendar.HOUR_OF_DAY);
        min = clock.get(Calendar.MINUTE);

        // 开始比较
        if (yearNow == year) {

            // Example: if now is 4 March and the refresh was 4 March at 08:05, the result is
            // todayLabel followed by " 8:05". A refresh on 3 March of the same year gives 3,
            // monthLabel, 3, dayLabel, " 8:05". The hour is not padded, but the minute always has
            // two digits.
            if (monNow == mon && dateNow == date) {
                result = String.format("%s %d:%02d", todayLabel, hour, min);
            } else {
                result = String.format("%d%s%d%s %d:%02d", mon, monthLabel, date, dayLabel, hour, min);
            }
        } else {
            // Any other year, earlier or later, puts the year and yearLabel in front of the same
            // month, day and time part.
            result = String.format("%d%s%d%s%d%s %d:%02d", year, yearLabel, mon, monthLabel, date, dayLabel, hour, min);
        }

        return result;
    }

    @Override
    protected void onRefreshStart() {
        super.onRefreshStart();

        // Zero means no refresh has finished yet. In that case the label is left as the base class
        // shows it, rather than being stamped with the current time.
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    protected void onRefreshEnd() {
        super.onRefreshEnd();

        // showLoading moves the footer to STATE_LOADDING only when load-more is on and the current
        // state allows it. For example it can move from STATE_MOREDATA or STATE_NODATA, but not
        // from STATE_LOADING_MORE.
        showLoading();
    }

    @Override
    protected void onRefreshStateChanged(boolean doScroll) {
        super.onRefreshStateChanged(doScroll);
        // Passing 0 stamps the current time, so the label records when the state change with
        // scrolling happened.
        if (doScroll) {
            setLastUpdateText(0);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The strings are reloaded because a configuration change can bring different resources.
        // The stored time is then redrawn with the new labels.
        initTimeLabels();
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The empty view is built lazily on the first attach and reused on later attaches.
        // Settings made earlier through setEmptyEnabled or setEmptyBackgroundColor were only
        // stored in fields and are applied by configureEmptyView.
        if (emptyView == null) {
            emptyView = QQGameEmptyView.wrapContentView(this);
            configureEmptyView();
        }
    }

    /**
     * 设置是否使用QQGameEmptyView
     * 
     * @param enabled
     *            是否使用
     */
    public void setEmptyEnabled(boolean enabled) {
        // The flag is stored even when the empty view does not exist yet, so configureEmptyView
        // can apply it on the first attach.
        emptyEnabled = enabled;
        if (emptyView != null) {
            if (enabled) {
                setEmptyView(emptyView);
            } else {
                // Hidden explicitly before it is detached, because setRefreshedMessage picks
                // between the empty view and a toast by checking the empty view's visibility.
                emptyView.setVisibility(View.GONE);
                setEmptyView(null);
            }
        }
    }

    /**
     * 设置空背景颜色
     * 
     * @param color
     */
    public void setEmptyBackgroundColor(int color) {
        // Stored for configureEmptyView when no empty view exists yet; otherwise it is applied at
        // once.
        emptyBackgroundColor = color;
        if (emptyView != null) {
            emptyView.setBackgroundColor(color);
        }
    }

    /**
     * 当完成刷新但是没有指定刷新完成的消息时，使用的默认字符串
     * 
     * @param message
     */
    public void setDefaultEmptyMessage(String message) {
        // Only stored. An empty view that already exists keeps its current text until
        // setRefreshedMessage falls back to this value.
        defaultEmptyMessage = message;
    }

    /**
     * 刷新完成后显示的消息
     * 
     * 刷新消息显示机制：
     * 
     * 当空界面显示时，在空界面的文本框显示刷新消息，否则将消息显示为Toast
     * 
     * @param refreshedMessage
     */
    private void setRefreshedMessage(String refreshedMessage) {
        // 如果空界面此时可见，那么将刷新消息显示在emptyView中
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            // While the empty view is showing, a null or empty message falls back to
            // defaultEmptyMessage, so the view never shows blank text. On the toast path, an empty
            // message shows nothing.
            String messageToSet = refreshedMessage;
            if (refreshedMessage == null || refreshedMessage.length() == 0) {
                messageToSet = defaultEmptyMessage;
            }
            emptyView.setMessage(messageToSet);

        } else {
            if (refreshedMessage != null && refreshedMessage.length() > 0) {
                toast.setText(refreshedMessage);
                toast.show();
            }
        }
    }

    @Override
    public void setRefreshComplete(boolean success) {
        // This form, like the two-argument one below, reports hasMore as true, so with load-more
        // on the footer goes to STATE_MOREDATA if its state allows.
        setRefreshComplete(success, null);
    }

    public void setRefreshComplete(boolean success, String message) {
        completeRefresh(success, true, message);
    }

    /**
     * 结束刷新，并且设置是否还有更多数据（在需要加载更多数据的情况下起效）
     * 
     * @param success
     *            是否成功刷新
     * @param hasMore
     *            是否还有更多数据
     * @param message
     *            刷新完成后的消息
     */
    public void completeRefresh(boolean success, boolean hasMore, String message) {
        // The base class finishes the refresh first. The message is then routed to the empty view
        // or a toast, depending on what is visible at that moment, and the footer state is set
        // last.
        super.setRefreshComplete(success);
        setRefreshedMessage(message);
        setLoadingComplete(hasMore);
    }

    /**
     * 给空View添加默认的信息
     */
    private void configureEmptyView() {
        // Applies the values that may have been stored before the view existed: background colour,
        // default message, and registration as the list's empty view if enabled.
        if (emptyView != null) {
            emptyView.setAutoSwitch(false);
            emptyView.setBackgroundColor(emptyBackgroundColor);
            emptyView.setMessage(defaultEmptyMessage);

            if (emptyEnabled) {
                setEmptyView(emptyView);
            }
        }
    }

    /**
     * 设置当滑动到列表底部的时候会触发的监听器
     * 
     * @param listener
     *            监听器
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;

        // A non-null listener turns load-more on, but passing null does not turn it off; later
        // requests then go ahead with no veto.
        if (listener != null) {
            setLoadMoreEnabled(true);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Only a real change touches the footer, so repeating the current value does not reset a
        // footer that is in the middle of a load. Enabling shows the more-data row and disabling
        // hides it.
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;

            if (enabled) {
                loadMoreFooter.requestState(LoadMoreFooter.STATE_MOREDATA);
            } else {
                loadMoreFooter.requestState(LoadMoreFooter.STATE_HIDE);
            }
        }
    }

    public void setHasMoreInitially(boolean hasMore) {
        // Takes effect once per view and only while load-more is on; a call made before load-more
        // is enabled is ignored and does not use up that one time.
        if (loadMoreEnabled && !hasMoreInitialized) {
            // Passing through STATE_HIDE first makes the second request always legal, because HIDE
            // may switch to any state. For example, from STATE_NODATA a direct switch to
            // STATE_MOREDATA would be refused.
            loadMoreFooter.requestState(LoadMoreFooter.STATE_HIDE);
            loadMoreFooter.requestState(hasMore ? LoadMoreFooter.STATE_MOREDATA : LoadMoreFooter.STATE_NODATA);
            hasMoreInitialized = true;
        }
    }

    public void setHasMore(boolean hasMore) {
        if (loadMoreEnabled) {
            // Uses the same HIDE-first step as setHasMoreInitially but has no once-only flag, so
            // it can force the footer out of any state, including an ongoing load-more.
            loadMoreFooter.requestState(LoadMoreFooter.STATE_HIDE);
            loadMoreFooter.requestState(hasMore ? LoadMoreFooter.STATE_MOREDATA : LoadMoreFooter.STATE_NODATA);
        }
    }

    public void setHasMoreVisible(boolean isVisible) {
        if (loadMoreEnabled) {
            // Only shows or hides the row and leaves the footer state unchanged, so a later state
            // request that sets the container visible shows it again.
            loadMoreFooter.setFooterVisible(isVisible);
        }
    }

    @Override
    protected void onListScrollStateChanged(AbsListView view, int scrollState) {
        // Only the moment scrolling settles is examined; drags and flings are ignored by the
        // switch below.
        if (!loadMoreEnabled) {
            return;
        }

        ListView listView = getRefreshableView();
        View lastView;

        if (listView == null) {
            return;
        }

        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                lastView = null;
                // 获取最后一个实际可见视图
                for (int i = listView.getChildCount() - 1; i >= 0; --i) {
                    View child = listView.getChildAt(i);
                    if (child != null && child.getVisibility() == View.VISIBLE && child.getHeight() > 0) {
                        lastView = child;
                        break;
                    }
                }

                // Compared by identity: an automatic load-more fires only when the footer is the
                // last real child on screen as scrolling stops.
                if (lastView == loadMoreFooter) {
                    // loadMoreView 可见，触发刷新
                    setLoadMore(EventSource.AUTO);
                }
                break;
            default:
                break;
        }
    }

    final void setLoadMore(EventSource source) {
        // A request is dropped unless load-more is on and the footer may enter STATE_LOADING_MORE.
        // That rules out STATE_NODATA, STATE_LOADDING and an ongoing load-more, so repeated scroll
        // stops cannot start a second load.
        if (!loadMoreEnabled || !loadMoreFooter.canSwitchTo(LoadMoreFooter.STATE_LOADING_MORE)) {
            return;
        }

        if (loadMoreListener != null) {
            // The listener may veto the request: returning false leaves both the footer and
            // loadMoreSource untouched.
            if (!loadMoreListener.onLoadMoreRequested(this, source)) {
                return;
            }
        }

        // The source is kept so completeLoadMore can decide whether to show its message.
        loadMoreSource = source;
        loadMoreFooter.requestState(LoadMoreFooter.STATE_LOADING_MORE);
    }

    /**
     * 设置下拉刷新加载是否完成，主要是将loading界面显示成加载完毕。
     * 
     * @param hasMore
     *            是否有更多数据
     */
    public void setLoadMoreComplete(boolean hasMore) {
        completeLoadMore(hasMore, null);
    }

    public void completeLoadMore(boolean hasMore, String message) {
        if (!loadMoreEnabled) {
            return;
        }

        int newState = (hasMore ? LoadMoreFooter.STATE_MOREDATA : LoadMoreFooter.STATE_NODATA);

        // A completion the footer cannot accept is dropped entirely: onLoadMoreFinished is not
        // called and loadMoreSource is kept. For example, from STATE_NODATA neither result is a
        // legal next state.
        if (!loadMoreFooter.canSwitchTo(newState)) {
            return;
        }

        if (loadMoreListener != null) {
            loadMoreListener.onLoadMoreFinished(this);
        }

        loadMoreFooter.requestState(newState);

        // Only a load started with EventSource.MANUAL shows the message as a toast; automatic
        // loads finish without one.
        if (loadMoreSource == EventSource.MANUAL) {
            setLoadMoreMessage(message);
        }

        // Cleared only after a completion that was accepted, so the next load records its own
        // source.
        loadMoreSource = null;
    }

    public void showLoading() {
        if (loadMoreEnabled && loadMoreFooter.canSwitchTo(LoadMoreFooter.STATE_LOADDING)) {
            loadMoreFooter.requestState(LoadMoreFooter.STATE_LOADDING);
        }
    }

    /**
     * Uses the same hasMore-to-state mapping as completeLoadMore, but does not notify the listener
     * or touch loadMoreSource.
     */
    private void setLoadingComplete(boolean hasMore) {
        if (loadMoreEnabled) {
            int newState = (hasMore ? LoadMoreFooter.STATE_MOREDATA : LoadMoreFooter.STATE_NODATA);

            if (loadMoreFooter.canSwitchTo(newState)) {
                loadMoreFooter.requestState(newState);
            }
        }
    }

    /**
     * 设置下拉加载更多 加载更多目前状态的文字
     * 
     * @param text
     */
    public void setLoadMoreTextLoad(String text) {
        // These setters only store the text; the footer shows it the next time it enters the
        // matching state.
        loadMoreFooter.setLoadMoreText(text);
    }

    /**
     * 设置下拉加载更多 加载中目前状态的文字
     * 
     * @param text
     */
    public void setLoadMoreTextLoading(String text) {
        loadMoreFooter.setLoadingMoreText(text);
    }

    /**
     * 设置下拉加载更多 没有更多目前状态的文字
     * 
     * @param text
     */
    public void setLoadMoreTextNoMore(String text) {
        loadMoreFooter.setNoMoreText(text);
    }

    /**
     * A null or empty message shows nothing; otherwise the shared toast is reused.
     */
    private void setLoadMoreMessage(String message) {
        if (message != null) {
            int msgLen = message.length();
            if (msgLen > 0) {
                toast.setText(message);
                toast.show();
            }
        }
    }

    public ViewGroup getLoadMoreLayout() {
        // Returns the inflated inner layout rather than the footer frame; the null check covers a
        // call made before initView has built the footer.
        return loadMoreFooter != null ? loadMoreFooter.container : null;
    }

    /**
     * 下拉加载更多的尾部实现
     */
    class LoadMoreFooter extends FrameLayout {

        /**
         * 状态：可以下拉加载更多
         */
        public static final int STATE_MOREDATA = 3;

        /**
         * 状态：加载中状态
         */
        public static final int STATE_LOADDING = 1;

        /**
         * 状态：没有更多数据状态
         */
        public static final int STATE_NODATA = 4;

        /**
         * 状态:隐藏状态
         */
        public static final int STATE_HIDE = 0;

        /**
         * 状态：正在加载更多
         */
        public static final int STATE_LOADING_MORE = 2;

        /**
         * 初始状态，可以切换到其他任何状态
         */
        private static final int STATE_INIT = -1;

        /**
         * Inflated row that holds the progress bar, the message text and the divider; all
         * visibility changes are applied to it, not to the footer frame.
         */
        private LinearLayout container;
        private ProgressBar progressBar;
        private TextView messageText;
        private View divider;

        private String loadMoreText;
        private String loadingMoreText;
        private String noMoreText;
        private String loadingText;

        /**
         * Starts at STATE_INIT, from which any state is allowed; initViews moves it to STATE_HIDE
         * straight away.
         */
        private int state = STATE_INIT;

        private Context context;

        /** the list this footer loads more for */
        final QQGamePullToRefreshListView listView = QQGamePullToRefreshListView.this;

        /**
         * initListeners must follow initViews because it attaches to the container that initViews
         * inflates.
         */
        public LoadMoreFooter(Context pContext) {
            super(pContext);
            this.context = pContext;
            loadStrings();
            initViews();
            initListeners();
        }

        public void setLoadMoreText(String pText) {
            loadMoreText = pText;
        }

        public void setLoadingMoreText(String pText) {
            loadingMoreText = pText;
        }

        public void setNoMoreText(String pText) {
            noMoreText = pText;
        }

        /**
         * Returns false and changes nothing when the transition table rejects the request.
         */
        public boolean requestState(int nextState) {
            return applyState(nextState);
        }

        public boolean canSwitchTo(int nextState) {
            return isValidTransition(state, nextState);
        }

        public void setFooterVisible(boolean pVisible) {
            container.setVisibility(pVisible ? View.VISIBLE : View.GONE);
        }

        private void loadStrings() {
            loadMoreText = getResources().getString(R.string.appfw_pull_to_refresh_load_more);
            loadingMoreText = getResources().getString(R.string.appfw_pull_to_refresh_loading_more);
            noMoreText = getResources().getString(R.string.appfw_pull_to_refresh_load_more_no_data);
            loadingText = getResources().getString(R.string.appfw_pull_to_refresh_loading);
        }

        private void initViews() {
            // Inflated without a parent and then added with explicit params: full width, with the
            // height wrapping its content.
            container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_comm_load_more, null);
            progressBar = (ProgressBar) container.findViewById(R.id.progress);
            messageText = (TextView) container.findViewById(R.id.text);
            divider = container.findViewById(R.id.divider);

            FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            addView(container, containerLayoutParams);

            // Hidden from the start, so the footer shows nothing until load-more is enabled.
            applyState(STATE_HIDE);
        }

        private void initListeners() {
            container.setOnClickListener(new QQGamePullToRefreshListViewLoadMoreClickListener(this));
        }

        private boolean applyState(int nextState) {
            boolean result = false;

            // The state is updated and the views are changed only for accepted transitions. Each
            // visible state sets both the progress bar and the text, so no leftovers from the
            // previous state remain.
            if (isValidTransition(state, nextState)) {
                state = nextState;

                switch (nextState) {
                    case STATE_HIDE:
                        container.setVisibility(View.GONE);
                        break;

                    case STATE_LOADDING:
                        progressBar.setVisibility(View.VISIBLE);
                        messageText.setText(loadingText);
                        container.setVisibility(View.VISIBLE);
                        break;

                    case STATE_LOADING_MORE:
                        progressBar.setVisibility(View.VISIBLE);
                        messageText.setText(loadingMoreText);
                        container.setVisibility(View.VISIBLE);
                        break;

                    case STATE_MOREDATA:
                        progressBar.setVisibility(View.GONE);
                        messageText.setText(loadMoreText);
                        container.setVisibility(View.VISIBLE);
                        break;

                    case STATE_NODATA:
                        progressBar.setVisibility(View.GONE);
                        messageText.setText(noMoreText);
                        container.setVisibility(View.VISIBLE);
                        break;
                }

                result = true;
            }

            return result;
        }

        /**
         * Allowed moves: INIT and HIDE go anywhere, including to themselves. LOADDING and
         * LOADING_MORE go to HIDE, MOREDATA or NODATA, and MOREDATA goes to any state but itself.
         * NODATA goes only to HIDE or LOADDING. Any other negative value counts as INIT.
         */
        private boolean isValidTransition(int curState, int nextState) {
            boolean result = false;

            switch (curState) {
                case STATE_INIT:
                    result = true;
                    break;

                case STATE_HIDE:
                    result = true;
                    break;

                case STATE_LOADDING:
                    result = (nextState == STATE_HIDE || nextState == STATE_MOREDATA || nextState == STATE_NODATA);
                    break;

                case STATE_MOREDATA:
                    result = (nextState == STATE_HIDE || nextState == STATE_LOADDING || nextState == STATE_LOADING_MORE || nextState == STATE_NODATA);
                    break;

                case STATE_LOADING_MORE:
                    result = (nextState == STATE_HIDE || nextState == STATE_MOREDATA || nextState == STATE_NODATA);
                    break;

                case STATE_NODATA:
                    result = (nextState == STATE_HIDE || nextState == STATE_LOADDING);
                    break;

                default:
                    // 任何负数状态都视为初始状态
                    result = curState < 0;
            }

            return result;
        }
    }

    /**
     * 用来触发 OnLoadMoreListener 事件的来源
     */
    public enum EventSource {
        /**
         * 由自动检测触发
         */
        AUTO,
        /**
         * 由人工点击触发
         */
        MANUAL
    }

    /**
     * 下拉加载更多事件侦听接口
     */
    public interface OnLoadMoreListener {

        /**
         * 开始加载更多时被调用，返回true以确认加载动作；返回false将取消加载动作
         * 
         * @param view
         *            触发加载更多的QQGamePullToRefreshListView
         * @param source
         *            触发来源
         * @return 是否进行加载动作
         */
        public boolean onLoadMoreRequested(QQGamePullToRefreshListView view, EventSource source);

        /**
         * 加载动作完成时被调用
         * 
         * @param view
         *            触发加载更多的QQGamePullToRefreshListView
         */
        public void onLoadMoreFinished(QQGamePullToRefreshListView view);

    }

}
