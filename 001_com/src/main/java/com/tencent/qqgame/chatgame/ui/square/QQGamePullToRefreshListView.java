/*
 * Extends a pull-to-refresh list with a "last refreshed" time label, an optional empty view and a
 * load-more footer run as a small state machine. A refresh stamps the time, and the caller then
 * calls completeRefresh, which ends the base refresh, updates the empty message and moves the
 * footer to HAS_MORE or NO_MORE. When scrolling stops with the footer as the last visible row,
 * setLoadMore asks the listener and moves the footer to LOADING; completeLoadMore later tells the
 * listener and sets the result state. Every footer state change is posted to a main-looper
 * handler.
 */
package com.tencent.qqgame.chatgame.ui.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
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

import com.tencent.component.utils.PlatformUtil;
import com.tencent.qqgame.chatgame.ui.widget.QQGameEmptyView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;

import java.util.Calendar;

/**
 * 带下拉刷新、空界面和加载更多的列表封装
 * 
 */
public class QQGamePullToRefreshListView extends PullToRefreshListView {
    /**
     * formatLastUpdateTime casts this holder's value to Calendar and overwrites its time twice on
     * each call, so one Calendar per thread is reused rather than allocating a new one.
     */
    private ThreadLocal calendarHolder = new CalendarThreadLocal(this);
    
    /**
     * Read back from the base in initRefreshView; when false, no labels are loaded and
     * setLastUpdateText does nothing.
     */
    private boolean showViewWhilePull;
    private String lastRefreshLabel;
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String todayLabel;
    /**
     * 0 means no refresh has been stamped yet, and onRefreshStart and onConfigurationChanged skip
     * redrawing the label in that case.
     */
    private long lastUpdateTime;
    
    private QQGameEmptyView emptyView;
    /**
     * Although this defaults to true, the empty view is only created when setEmptyEnabled(true) is
     * called, so none appears before that.
     */
    private boolean emptyEnabled = true;
    /**
     * Read as ARGB, 0xFFFFFF has a zero alpha byte, so this default draws a fully transparent
     * background.
     */
    private int emptyBackgroundColor = 0xFFFFFF;
    private String defaultEmptyMessage;
    
    private boolean loadMoreEnabled = false;
    private OnLoadMoreListener onLoadMoreListener;
    private LoadMoreFooter loadMoreFooter;
    private Toast loadMoreToast;
    /**
     * Makes setHasMoreInitially take effect only once, and only if load-more was enabled at the
     * time of that call.
     */
    private boolean hasMoreInitialized = false;
    /**
     * Set by setLoadMore and cleared when completeLoadMore applies a result; only a MANUAL source
     * makes the result message show as a toast.
     */
    private EventSource loadMoreSource = null;
    
    public static enum EventSource {
        /**
         * onListScrollStateChanged passes AUTO when scrolling stops at the footer.
         */
        AUTO, MANUAL;
    }
    
    /**
     * onLoadMoreRequested can veto a load: returning false leaves the footer state and the stored
     * source unchanged. onLoadMore is called from completeLoadMore before the footer shows the
     * result, and only if that result state is allowed.
     */
    public static abstract interface OnLoadMoreListener {
        /**
         * 请求获取更多
         * @param source 触发事件类型
         * @return true(一般为true) : 继续执行,可继续设置状态, false : 中断执行,不可继续设置状态
         */
        public abstract boolean onLoadMoreRequested(QQGamePullToRefreshListView refreshView, EventSource eventSource);
    
        /**
         * 获取更多完成
         */
        public abstract void onLoadMore(QQGamePullToRefreshListView refreshView);
    }
    
    /**
     * Each constructor runs initView after the base constructor, so the inner ListView and the
     * resources already exist.
     */
    public QQGamePullToRefreshListView(Context context) {
        super(context);
        initView();
    }
    
    public QQGamePullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        initView();
    }
    
    public QQGamePullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    /**
     * Also creates one Toast with empty text, which is reused for every load-more message. The
     * footer is added here, at construction; on platforms before API 19 ListView accepts footers
     * only before setAdapter.
     */
    @SuppressLint("NewApi")
    private void initView() {
        // 移除底部倒影
        if (PlatformUtil.version() >= 9) {
            getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        initRefreshView();
        
        loadMoreToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        loadMoreFooter = new LoadMoreFooter(getContext());
        getRefreshableView().addFooterView(loadMoreFooter);
        
        setDefaultEmptyMessage(getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_no_content));
    }

    /**
     * 刷新头的外观：箭头、加载图标、文字大小颜色和时间标签。构造时调用，可再次调用以重新应用。
     */
    public void initRefreshView() {
        setPullAnimationEnabled(false);
        setShowIndicator(false);
        setShowViewWhileRefreshing(true);
        setShowViewWhilePull(true);
        Drawable drawableArrowDown = getResources().getDrawable(com.tencent.qqgame.chatgame.R.drawable.chatplug_icon_refresh_down);
        Drawable drawableArrowUp = getResources().getDrawable(com.tencent.qqgame.chatgame.R.drawable.chatplug_icon_refresh_up);
        Drawable drawableRotate = getResources().getDrawable(com.tencent.qqgame.chatgame.R.drawable.chatplug_icon_loading);
        
        // The arrows swap by direction: pull-down shows the down arrow while pulling and the up
        // arrow when release will refresh, and pull-up does the reverse.
        setPullDrawable(drawableArrowDown, Mode.PULL_DOWN_TO_REFRESH);
        setReleaseDrawable(drawableArrowUp, Mode.PULL_DOWN_TO_REFRESH);
        setPullDrawable(drawableArrowUp, Mode.PULL_UP_TO_REFRESH);
        setReleaseDrawable(drawableArrowDown, Mode.PULL_UP_TO_REFRESH);
        
        setRefreshingDrawable(drawableRotate, Mode.BOTH);
        
        // The integer resource is widened to float and passed to the base as the label size.
        float mainTextSize = getResources().getInteger(com.tencent.qqgame.chatgame.R.integer.chatplug_main_text_size);
        ColorStateList mainTextColor = getResources().getColorStateList(com.tencent.qqgame.chatgame.R.color.chatplug_pull_to_refresh_text_sub);
        setLabelTextSize(mainTextSize, TextType.MAIN);
        setLabelTextColor(mainTextColor, TextType.MAIN);
        
        float subTextSize = getResources().getInteger(com.tencent.qqgame.chatgame.R.integer.chatplug_sub_text_size);
        ColorStateList subTextColor = getResources().getColorStateList(com.tencent.qqgame.chatgame.R.color.chatplug_pull_to_refresh_color_hint_text);
        setLabelTextSize(subTextSize, TextType.SUB);
        setLabelTextColor(subTextColor, TextType.SUB);
        
        showViewWhilePull = getShowViewWhilePull();
        initLabels();
    }
    
    /**
     * Runs again from onConfigurationChanged, so the strings are re-read for the new
     * configuration, such as a changed locale.
     */
    private void initLabels() {
        if (showViewWhilePull) {
            lastRefreshLabel = getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_last_refresh_time);
            yearLabel = getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_year);
            monthLabel = getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_month);
            dayLabel = getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_day);
            todayLabel = getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_today);
        }
    }
    
    /**
     * Passing 0 means "now". The time is stored so that a later refresh start or configuration
     * change can redraw the same moment.
     */
    private void setLastUpdateText(long time) {
        if (showViewWhilePull) {
            if (time == 0L)
                time = System.currentTimeMillis();
            lastUpdateTime = time;
            setLastUpdatedLabel(lastRefreshLabel + formatLastUpdateTime(time));
        }
    }
    
    /**
     * Calendar field 1 is YEAR, 2 is MONTH (0-based, hence +1), 5 is DAY_OF_MONTH, 11 is
     * HOUR_OF_DAY and 12 is MINUTE. The current time is read first and then compared with time.
     * The same day gives todayLabel and "H:MM". Another day in the same year adds month and day,
     * with their labels. A different year adds the year too. Example: an update at 9:05 on an
     * earlier day this year gives month, monthLabel, day, dayLabel, then " 9:05"; minutes are
     * zero-padded and hours are not.
     */
    private String formatLastUpdateTime(long time) {
        Calendar refreshCal = (Calendar)calendarHolder.get();
        refreshCal.setTimeInMillis(System.currentTimeMillis());
        int refreshYear = refreshCal.get(1);
        int refreshMonth = 0 + refreshCal.get(2) + 1;
        int refreshDay = refreshCal.get(5);
        
        refreshCal.setTimeInMillis(time);
        int updatedYear = refreshCal.get(1);
        int updatedMonth = 0 + refreshCal.get(2) + 1;
        int updatedDay = refreshCal.get(5);
        int updatedHour = refreshCal.get(11);
        int updatedMinute = refreshCal.get(12);
        
        if (refreshYear == updatedYear) {
            if (refreshMonth == updatedMonth && refreshDay == updatedDay) {
                return String.format("%s %d:%02d", new Object[] {todayLabel, Integer.valueOf(updatedHour), Integer.valueOf(updatedMinute)});
            } else {
                return String.format("%d%s%d%s %d:%02d", new Object[] {Integer.valueOf(updatedMonth), monthLabel, Integer.valueOf(updatedDay), dayLabel, Integer.valueOf(updatedHour), Integer.valueOf(updatedMinute)});
            }
        } else {
            return String.format("%d%s%d%s%d%s %d:%02d", new Object[] {Integer.valueOf(updatedYear), yearLabel, Integer.valueOf(updatedMonth), monthLabel, Integer.valueOf(updatedDay), dayLabel, Integer.valueOf(updatedHour), Integer.valueOf(updatedMinute)});
        }
    }
    
    @Override
    protected void onRefreshStart() {
        // Redraws the stored time so the "today" form is checked again against the current clock;
        // a stamp from an earlier day switches to the dated form.
        super.onRefreshStart();
        if (lastUpdateTime != 0L) {
            setLastUpdateText(lastUpdateTime);
        }
    }
    
    @Override
    protected void onRefreshEnd() {
        super.onRefreshEnd();
        // Moves the footer to LOAD, but only from DEFAULT, HAS_MORE or NO_MORE, so a footer in
        // LOAD or LOADING keeps its state.
        resetLoadMore();
    }
    
    @Override
    protected void onRefreshStateChanged(boolean run) {
        super.onRefreshStateChanged(run);
        // Stamps the current time as soon as the base reports run as true.
        if (run) {
            setLastUpdateText(0L);
        }
    }
    
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Labels are reloaded before redrawing, so the redraw uses strings for the new
        // configuration.
        initLabels();
        if (lastUpdateTime != 0L) {
            setLastUpdateText(lastUpdateTime);
        }
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    
    /**
     * Creates the empty view at most once; updateEmptyView then turns auto-switching off, applies
     * the color and default message, and attaches the view if enabled.
     */
    private void initEmptyView() {
        if (emptyView == null) {
            emptyView = new QQGameEmptyView(getContext());
            updateEmptyView();
        }
    }
    
    /**
     * Disabling hides and detaches an existing empty view but never creates one; enabling creates
     * it on first use.
     */
    public void setEmptyEnabled(boolean enabled) {
        emptyEnabled = enabled;
        if (enabled) {
            initEmptyView();
        }
        if (emptyView != null) {
            if (enabled) {
                setEmptyView(emptyView);
            } else {
                emptyView.setVisibility(View.GONE);
                setEmptyView(null);
            }
        }
    }
    
    public void setEmptyBackgroundColor(int color) {
        // Kept in a field so that an empty view created later also gets this color.
        emptyBackgroundColor = color;
        if (emptyView != null) {
            emptyView.setBackgroundColor(emptyBackgroundColor);
        }
    }
    
    /**
     * Only stored: it is applied when the empty view is first created and used as the fallback in
     * setRefreshedMessage, but the text already shown does not change.
     */
    public void setDefaultEmptyMessage(String message) {
        defaultEmptyMessage = message;
    }
    
    private void setRefreshedMessage(String message) {
        // 更新空界面文字信息
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            if (message == null || message.length() == 0)
                message = defaultEmptyMessage;
            emptyView.setMessage(message);
        }
    }
    
    /**
     * @param success true : 刷新成功, false : 刷新失败
     */
    @Override
    public void setRefreshComplete(boolean success) {
        // Always reports that more data exists, so the footer moves to HAS_MORE if that transition
        // is allowed.
        completeRefreshWithMessage(success, null);
    }
    
    /**
     * @param success true : 刷新成功, false : 刷新失败
     * @param message 结果信息
     */
    public void completeRefreshWithMessage(boolean success, String message) {
        // Also passes hasMore as true.
        completeRefresh(success, true, message);
    }

    /**
     * @param success true : 刷新成功, false : 刷新失败
     * @param hasMore true : 刷新成功且还有更多, false : 刷新成功且没有更多
     * @param message 结果信息
     */
    public void completeRefresh(boolean success, boolean hasMore, String message) {
        // 设置刷新状态
        super.setRefreshComplete(success);
        // Runs after the base has ended the refresh. The footer update that follows is skipped
        // when its transition is invalid; for example, HAS_MORE cannot go to HAS_MORE or NO_MORE.
        setRefreshedMessage(message);
        setLoadingComplete(hasMore);
    }
    
    private void updateEmptyView() {
        if (emptyView != null) {
            // 关闭空与非空之间的自动切换
            emptyView.setAutoSwitch(false);
            // 设置背景颜色
            emptyView.setBackgroundColor(emptyBackgroundColor);
            // 设置默认空界面文字信息
            emptyView.setMessage(defaultEmptyMessage);
            // 空界面
            if (emptyEnabled) {
                setEmptyView(emptyView);
            }
        }
    }
    

    /**
     * 设置滑到底部加载更多需求,默认未设置
     * @param listener 加载更多监听器，通过监听器控制列表的是否加载更多和加载状态
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // A non-null listener turns load-more on; passing null does not turn it off.
        onLoadMoreListener = listener;
        if (onLoadMoreListener != null) {
            setLoadMoreEnabled(true);
        }
    }
    
    /**
     * 设置加载更多
     * @param enabled true : 允许加载更多, false : 禁止加载更多
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Acts only when the value changes. Enabling shows HAS_MORE and disabling returns to
        // DEFAULT; any state may move to DEFAULT, so disabling always succeeds.
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            if (loadMoreEnabled) {
                loadMoreFooter.requestState(LoadMoreFooter.STATE_HAS_MORE);
            } else {
                loadMoreFooter.requestState(LoadMoreFooter.STATE_DEFAULT);
            }
        }
    }
    
    /**
     * 设置是否有更多(初始化判断)，只可设置一次有效
     * @param hasMore true : 还有更多, false : 没有更多
     */
    public void setHasMoreInitially(boolean hasMore) {
        if (loadMoreEnabled && !hasMoreInitialized) {
            // DEFAULT can be reached from any state and can go to any state, so requesting it
            // first forces the next request through whatever the current state is.
            loadMoreFooter.requestState(LoadMoreFooter.STATE_DEFAULT);
            loadMoreFooter.requestState(hasMore ? LoadMoreFooter.STATE_HAS_MORE : LoadMoreFooter.STATE_NO_MORE);
            hasMoreInitialized = true;
        }
    }
    
    /**
     * 设置是否有更多
     * @param hasMore true : 还有更多, false : 没有更多
     */
    public void setHasMore(boolean hasMore) {
        // Can be called any number of times, and uses the same trick as setHasMoreInitially of
        // passing through DEFAULT.
        if (loadMoreEnabled) {
            loadMoreFooter.requestState(LoadMoreFooter.STATE_DEFAULT);
            loadMoreFooter.requestState(hasMore ? LoadMoreFooter.STATE_HAS_MORE : LoadMoreFooter.STATE_NO_MORE);
        }
    }
    
    /**
     * 设置加载更多组件是否可见，不改变加载更多的状态
     * @param need 是否需要显示加载更多组件
     */
    public void setHasMoreVisible(boolean need) {
        if (loadMoreEnabled) {
            // Only hides or shows the inner layout; the footer state is unchanged.
            loadMoreFooter.setLoadMoreVisible(need);
        }
    }
    
    @Override
    protected void onListScrollStateChanged(AbsListView view, int scrollState) {
        if (loadMoreEnabled) {
            ListView listView = getRefreshableView();
            if (listView != null) {
                switch (scrollState) {
                    // The check runs only when scrolling stops. Children are scanned from the last
                    // one back, skipping any that are not visible or have zero height, so a
                    // collapsed footer does not count as reached.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                        int count = listView.getChildCount() - 1; 
                        View lastVisibleChild = null;
                        while (count >= 0) {
                            View child = listView.getChildAt(count);
                            if (child != null && child.getVisibility() == View.VISIBLE && child.getHeight() > 0) {
                                lastVisibleChild = child;
                                break;
                            }
                            --count;
                        }
                        if (lastVisibleChild == loadMoreFooter) {
                            setLoadMore(EventSource.AUTO);
                        }
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * LOADING can only be reached from DEFAULT, HAS_MORE or the unset state. A footer that is
     * already LOADING, or in LOAD or NO_MORE, starts nothing, which stops a second scroll from
     * firing a duplicate request. A null listener never blocks the load.
     */
    final void setLoadMore(EventSource source) {
        if (loadMoreEnabled && loadMoreFooter.canChangeState(LoadMoreFooter.STATE_LOADING)) {
            if (onLoadMoreListener != null && !onLoadMoreListener.onLoadMoreRequested(this, source))
                return;
            loadMoreSource = source;
            loadMoreFooter.requestState(LoadMoreFooter.STATE_LOADING);
        }
    }
    
    /**
     * @param hasMore true : 还有，false : 没有更多
     */
    public void setLoadMoreComplete(boolean hasMore) {
        // Same as completeLoadMore with no message, so no toast appears.
        completeLoadMore(hasMore, null);
    }
    
    /**
     * @param hasMore true : 还有，false : 没有更多
     * @param message 提示信息
     */
    public void completeLoadMore(boolean hasMore, String message) {
        if (loadMoreEnabled) {
            int targetState = hasMore ? LoadMoreFooter.STATE_HAS_MORE : LoadMoreFooter.STATE_NO_MORE;
            // Allowed only from DEFAULT, LOAD or LOADING. If the footer is not LOADING, for
            // example HAS_MORE with hasMore false, nothing happens: the listener is not called and
            // loadMoreSource is kept.
            if (loadMoreFooter.canChangeState(targetState)) {
                if (onLoadMoreListener != null)
                    onLoadMoreListener.onLoadMore(this);
                loadMoreFooter.requestState(targetState);
                if (loadMoreSource == EventSource.MANUAL)
                    setLoadMoreMessage(message);
                loadMoreSource = null;
            }
        }
    }
    
    private void resetLoadMore() {
        if (loadMoreEnabled && loadMoreFooter.canChangeState(LoadMoreFooter.STATE_LOAD)) {
            loadMoreFooter.requestState(LoadMoreFooter.STATE_LOAD);
        }
    }
    
    /**
     * Sets the footer result the way completeLoadMore does, but without calling the listener,
     * showing a toast or clearing loadMoreSource.
     */
    private void setLoadingComplete(boolean hasMore) {
        if (loadMoreEnabled) {
            int targetState = hasMore ? LoadMoreFooter.STATE_HAS_MORE : LoadMoreFooter.STATE_NO_MORE;
            if (loadMoreFooter.canChangeState(targetState)) {
                loadMoreFooter.requestState(targetState);
            }
        }
    }
    
    /**
     * These three setters only store label text in the footer and do not check loadMoreEnabled;
     * nothing here redraws the footer.
     */
    public void setLoadMoreTextLoad(String load) {
        loadMoreFooter.setLoadText(load);
    }
    
    public void setLoadMoreTextLoading(String loading) {
        // Writes loadingMoreLabel; loadingLabel keeps its resource value.
        loadMoreFooter.setLoadingText(loading);
    }
    
    public void setLoadMoreTextNoMore(String no_more) {
        loadMoreFooter.setNoMoreText(no_more);
    }
    
    private void setLoadMoreMessage(String message) {
        // Null or empty messages are ignored. The Toast is reused, so a new message replaces the
        // text of the previous one.
        if (message != null && message.length() > 0) {
            loadMoreToast.setText(message);
            loadMoreToast.show();
        }
    }
    
    public ViewGroup getLoadMoreLayout() {
        // The footer is created in initView, so after construction this returns its inflated
        // layout.
        return loadMoreFooter != null ? loadMoreFooter.loadMoreLayout : null;
    }
    
    /**
     * Transitions: unset and DEFAULT may go to any state; LOAD and LOADING may go to DEFAULT,
     * HAS_MORE or NO_MORE; HAS_MORE may go to DEFAULT, LOAD or LOADING; NO_MORE may go to DEFAULT
     * or LOAD. Any other pair, or an unknown value, is refused.
     */
    class LoadMoreFooter extends FrameLayout {
        final QQGamePullToRefreshListView parent = QQGamePullToRefreshListView.this;
        static final int STATE_DEFAULT = 0;
        static final int STATE_LOAD = 1;
        static final int STATE_LOADING = 2;
        static final int STATE_HAS_MORE = 3;
        static final int STATE_NO_MORE = 4;
        LinearLayout loadMoreLayout;
        TextView loadMoreText;
        ProgressBar progressBar;
        private View divider;
        private Context context;
        // -1 表示尚未设置状态
        private int state = -1;
        String loadLabel;
        String loadingMoreLabel;
        String noMoreLabel;
        String loadingLabel;
        /**
         * Each accepted state is sent as the message's what value, and handling runs on the main
         * thread's looper whichever thread made the change.
         */
        private Handler stateHandler = new LoadingStateHandler(this, Looper.getMainLooper());
        
        public LoadMoreFooter(Context context) {
            super(context);
            this.context = context;
            // Labels load before initViews, which sends the first state, DEFAULT, so texts and
            // views are set up before that message is queued.
            initTexts();
            initViews();
            bindClick();
        }
        
        public void setLoadText(String text) {
            loadLabel = text;
        }
        
        public void setNoMoreText(String text) {
            noMoreLabel = text;
        }
        
        public void setLoadingText(String text) {
            loadingMoreLabel = text;
        }
        
        public void setLoadMoreVisible(boolean need) {
            loadMoreLayout.setVisibility(need ? VISIBLE : GONE);
        }
        
        /**
         * 分为如下几种状态
         * 0、默认状态，即什么都不显示
         * 1、“加载更多"
         * 2、“努力加载中"
         * 3、“加载更多(上次加载成功时)"
         * 4、“没有更多数据(上次加载成功时)"
         * @param state 状态
         * @return true:状态已被应用，false:状态未被应用
         */
        public boolean requestState(int state) {
            // Returns false and sends nothing when the transition is refused.
            return changeState(state);
        }

        /**
         * 查询状态是否可变化
         * @param newState 目标状态
         * @return true 可变化，false 不可变化
         */
        public boolean canChangeState(int newState) {
            return isValidTransition(state, newState);
        }
        
        private void initTexts() {
            loadLabel = getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_load_more);
            loadingMoreLabel = getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_loading_more);
            noMoreLabel = getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_load_more_no_data);
            loadingLabel = getResources().getString(com.tencent.qqgame.chatgame.R.string.chatplug_pull_to_refresh_loading);
        }
        
        private void initViews() {
            // Inflating with a null root ignores the layout's own root params; it is attached
            // below with -1 (MATCH_PARENT) width and -2 (WRAP_CONTENT) height.
            loadMoreLayout = (LinearLayout)LayoutInflater.from(context).inflate(com.tencent.qqgame.chatgame.R.layout.chatplug_widget_comm_load_more, null);
            progressBar = (ProgressBar)loadMoreLayout.findViewById(com.tencent.qqgame.chatgame.R.id.progress);
            loadMoreText = (TextView)loadMoreLayout.findViewById(com.tencent.qqgame.chatgame.R.id.text);
            divider = loadMoreLayout.findViewById(com.tencent.qqgame.chatgame.R.id.divider);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            addView(loadMoreLayout, params);
            changeState(STATE_DEFAULT);
        }
        
        private void bindClick() {
            loadMoreLayout.setOnClickListener(new LoadMoreClickListener(this));
        }
        
        private boolean changeState(int newState) {
            boolean result = false;
            // A refused change leaves state as it was. An accepted one, even to the same state
            // (possible only from DEFAULT), sends a new message.
            if (isValidTransition(state, newState)) {
                result = true;
                state = newState;
                stateHandler.sendEmptyMessage(state);
            }
            return result;
        }

        /**
         * Example: HAS_MORE to LOADING is allowed, then a second LOADING request returns false,
         * and LOADING to NO_MORE returns true.
         */
        private boolean isValidTransition(int oldState, int newState) {
            // 尚未设置状态时可切换到任意状态
            if (oldState < 0) {
                return true;
            }
            switch(oldState) {
                case STATE_DEFAULT:
                    return true;
                case STATE_LOAD:
                    switch(newState) {
                        case STATE_DEFAULT:
                        case STATE_HAS_MORE:
                        case STATE_NO_MORE:
                            return true;
                        case STATE_LOAD:
                        case STATE_LOADING:
                        return false;
                    }
                    break;
                case STATE_LOADING:
                    switch(newState) {
                        case STATE_DEFAULT:
                        case STATE_HAS_MORE:
                        case STATE_NO_MORE:
                            return true;
                        case STATE_LOAD:
                        case STATE_LOADING:
                        return false;
                    }
                    break;
                case STATE_HAS_MORE:
                    switch(newState) {
                        case STATE_DEFAULT:
                        case STATE_LOAD:
                        case STATE_LOADING:
                            return true;
                        case STATE_HAS_MORE:
                        case STATE_NO_MORE:
                        return false;
                    }
                    break;
                case STATE_NO_MORE:
                    switch(newState) {
                        case STATE_DEFAULT:
                        case STATE_LOAD:
                            return true;
                        case STATE_LOADING:
                        case STATE_HAS_MORE:
                        case STATE_NO_MORE:
                        return false;
                    }
                    break;
            }
            return false;
        }
        
    }
}
