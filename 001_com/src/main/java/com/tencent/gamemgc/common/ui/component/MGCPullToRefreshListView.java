/*
 * Extends the pull-to-refresh list with project icons and text styles, a last-refreshed time
 * label, an empty view wrapped around the list, an optional no-more-data footer, and a reset that
 * can keep the list at its edge. Each constructor calls initRefreshViews; the first attach creates
 * the empty view and applies the stored background, message and enabled flag; onRefreshing stamps
 * the time label and updates the footer; completeRefresh ends the refresh and updates the empty
 * message. onReset reads the base list's private loading layouts by reflection and falls back to
 * the base behaviour when they or the list data are absent.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.pulltorefresh.LoadingLayout;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;

import java.lang.reflect.Field;
import java.util.Calendar;

public class MGCPullToRefreshListView extends PullToRefreshListView {
    /**
     * Each thread that formats a time gets its own Calendar, so formatLastUpdateTime can reset and
     * reuse it without allocating.
     */
    private ThreadLocal<Calendar> calendarHolder = new CalendarThreadLocal(this);

    /**
     * Copied from getShowViewWhilePull once in initRefreshViews; gates loading the time labels and
     * setting the last-updated text.
     */
    private boolean showLastUpdateTime;
    /**
     * Stored so the empty view, created only on first attach, is registered then if it was enabled
     * earlier.
     */
    private boolean emptyEnabled = false;
    private int emptyBackgroundColor = 0xFFFFFF;
    /**
     * Shown by the empty view; set from resources at init and replaced by any non-empty refresh
     * summary.
     */
    private String defaultEmptyMessage;
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String todayLabel;
    private String lastRefreshLabel;

    /**
     * Created once in onAttachedToWindow; until then, setters only record their values.
     */
    private MgcEmptyView emptyView;
    /**
     * Both filled lazily by reflection in initLoadingLayouts; while either is null, onReset uses
     * the base reset.
     */
    private LoadingLayout footerLoadingLayout;
    private LoadingLayout headerLoadingLayout;
    /**
     * Created hidden on the first updateFooterVisibility call with showEndTips set.
     */
    NoMoreDataView footerView;
    private boolean showEndTips = false;

    public MGCPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRefreshViews();
    }

    public MGCPullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        initRefreshViews();
    }

    public MGCPullToRefreshListView(Context context) {
        super(context);
        initRefreshViews();
    }

    public void initRefreshViews() {
        Drawable downDrawable = getResources().getDrawable(R.drawable.mgc_icon_refresh_down);
        Drawable upDrawable = getResources().getDrawable(R.drawable.mgc_icon_refresh_up);
        Drawable loadingDrawable = getResources().getDrawable(R.drawable.mgc_icon_loading);

        // Down and up icons swap roles between ends: the header shows the down arrow while pulling
        // and the up arrow on release, and the footer the reverse.
        setPullDrawable(downDrawable, Mode.PULL_DOWN_TO_REFRESH);
        setReleaseDrawable(upDrawable, Mode.PULL_DOWN_TO_REFRESH);
        setPullDrawable(upDrawable, Mode.PULL_UP_TO_REFRESH);
        setReleaseDrawable(downDrawable, Mode.PULL_UP_TO_REFRESH);
        setLoadingDrawable(loadingDrawable, Mode.BOTH);

        int textMainSize = getResources().getInteger(R.integer.appfw_main_text_size);
        setTextSize(textMainSize, TextType.MAIN);
        int textSubSize = getResources().getInteger(R.integer.appfw_sub_text_size);
        setTextSize(textSubSize, TextType.SUB);
        setTextColor(getResources().getColorStateList(R.color.appfw_pull_to_refresh_text_sub), TextType.MAIN);
        setTextColor(getResources().getColorStateList(R.color.appfw_pull_to_refresh_color_hint_text), TextType.SUB);

        initScrollListener();

        // Must run before loadTimeStrings, which reads this flag.
        showLastUpdateTime = getShowViewWhilePull();

        loadTimeStrings();
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT); // 只创建Toast，不显示
        // The message exists before the first attach, where setupEmptyView hands it to the empty
        // view.
        setDefaultEmptyMessage(getResources().getString(R.string.appfw_pull_to_refresh_no_content));
    }

    @Override
    public boolean isReadyForPull() {

        return super.isReadyForPull();
    }

    int scrollCounter = 0;
    int refreshScrollCounter = 0;

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only scrollCounter is cleared here; refreshScrollCounter keeps its value.
        scrollCounter = 0;
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void resetHeader() {
        super.resetHeader();

        // A reset after a pull-up refresh leaves both counters untouched.
        if (getCurrentMode() == Mode.PULL_DOWN_TO_REFRESH) {
            refreshScrollCounter = 0;
            scrollCounter = 0;
        }
    }

    public void initScrollListener() {
        if (refreshableView != null) {
            // Replaces any scroll listener already on the list; one set later would end the
            // counting.
            refreshableView.setOnScrollListener(new ListScrollListener(this));
        }
    }

    private void loadTimeStrings() {
        if (showLastUpdateTime) {
            lastRefreshLabel = getResources().getString(R.string.appfw_pull_to_refresh_last_refresh_time);
            yearLabel = getResources().getString(R.string.appfw_pull_to_refresh_year);
            monthLabel = getResources().getString(R.string.appfw_pull_to_refresh_month);
            dayLabel = getResources().getString(R.string.appfw_pull_to_refresh_day);
            todayLabel = getResources().getString(R.string.appfw_pull_to_refresh_today);
        }
    }

    private void setLastUpdateText(long value) {
        if (showLastUpdateTime) {
            long lastTimeMills = value;
            // Zero means now, which onRefreshing passes so the label shows when the refresh began.
            if (lastTimeMills == 0) {
                lastTimeMills = System.currentTimeMillis();
            }

            String timeString = formatLastUpdateTime(lastTimeMills);
            setLastUpdatedLabel(lastRefreshLabel + timeString);
        }
    }

    private String formatLastUpdateTime(long lastTimeMills) {
        Calendar calendar = calendarHolder.get();
        // The calendar is set to now for the comparison fields, then overwritten with the last
        // time, so nothing carries over between calls.
        calendar.setTimeInMillis(System.currentTimeMillis());
        int curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the + 1.
        int curMonth = calendar.get(Calendar.MONTH) + 0 + 1;
        int curDay = calendar.get(Calendar.DATE);

        calendar.setTimeInMillis(lastTimeMills);
        int lastYear = calendar.get(Calendar.YEAR);
        int lastMonth = calendar.get(Calendar.MONTH) + 0 + 1;
        int lastDay = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String times = "";
        // Three formats: another year gives year, month, day and time; the same month and day
        // gives todayLabel and time; any other day this year gives month, day and time. Minutes
        // are zero-padded and hours are not, so 9 hours 5 minutes prints 9:05.
        if (curYear != lastYear) {
            times = String.format("%d%s" + "%d%s" + "%d%s" + " %d:%02d",
                    lastYear, yearLabel, lastMonth, monthLabel, lastDay, dayLabel, hour, minute);
        } else {
            if (lastMonth == curMonth && curDay == lastDay) {
                times = String.format("%s %d:%02d", todayLabel, hour, minute);
            } else {
                times = String.format("%d%s" + "%d%s" + " %d:%02d", lastMonth, monthLabel, lastDay, dayLabel, hour, minute);
            }
        }
        return times;
    }

    @Override
    protected void onRefreshing(boolean isHeader) {
        super.onRefreshing(isHeader);
        // Only header refreshes update the time label; a footer load-more leaves it.
        if (isHeader) {
            setLastUpdateText(0);
        }
        updateFooterVisibility();
    }

    /**
     * A non-empty summary replaces defaultEmptyMessage even when the empty view is hidden; an
     * empty or null one shows defaultEmptyMessage.
     */
    public void completeRefresh(boolean showClearListTip, String clearListResultSummary) {
        super.setRefreshComplete(showClearListTip);
        setRefreshedMessage(clearListResultSummary);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a detach and re-attach from wrapping the list a second time.
        if (emptyView == null) {
            emptyView = MgcEmptyView.wrapInEmptyView(this);
            setupEmptyView();
        }
    }

    public void setEmptyEnabled(boolean isEmptyOn) {
        emptyEnabled = isEmptyOn;
        if (emptyView != null) {
            // Clicks go to the message layout when there is one, else to the whole empty view, and
            // either click starts a refresh.
            if (isEmptyOn) {
                setEmptyView(emptyView);
                if (emptyView.getMsgLinearLayout() != null) {
                    emptyView.getMsgLinearLayout().setOnClickListener(emptyClickListener);
                } else {
                    emptyView.setOnClickListener(emptyClickListener);
                }
            } else {
                // Disabling hides the view and detaches it from the list.
                emptyView.setVisibility(View.GONE);
                setEmptyView(null);
            }
        }
    }

    public void setEmptyBackgroundColor(int backgroundColor) {
        emptyBackgroundColor = backgroundColor;
        if (emptyView != null) {
            emptyView.setBackgroundColor(backgroundColor);
        }
    }

    public void setDefaultEmptyMessage(String message) {
        // Only stored: a view already showing keeps its text until setupEmptyView or
        // setRefreshedMessage applies it.
        defaultEmptyMessage = message;
    }

    private void setupEmptyView() {
        if (emptyView != null) {
            emptyView.setAutoSwitch(false);
            emptyView.setBackgroundColor(emptyBackgroundColor);
            emptyView.setMessage(defaultEmptyMessage);
            if (emptyEnabled) {
                setEmptyView(emptyView);
            }
        } 
    }

    private void setRefreshedMessage(String msg) {
        if (msg != null && msg.length() > 0) {
            defaultEmptyMessage = msg;
        }
        // The view text changes only while the empty view is visible; otherwise only
        // defaultEmptyMessage is updated.
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {

            if (msg == null || msg.length() == 0) {
                msg = defaultEmptyMessage;
            }

            emptyView.setMessage(msg);
        }
    }

    /**
     * Initialised with the other field initialisers during construction, before initRefreshViews
     * runs.
     */
    private View.OnClickListener emptyClickListener = new EmptyViewClickListener(this);

    public void setShowEndTips(boolean show) {
        showEndTips = show;
    }

    protected void updateFooterVisibility() {
        // Without showEndTips, the footer is never created or changed.
        if (!showEndTips) {
            return;
        }
        if (refreshableView != null && footerView == null) {
            footerView = new NoMoreDataView(getContext());
            footerView.setVisibility(View.GONE);
            // Added with null data and not selectable, so it cannot be selected or clicked as an
            // item.
            refreshableView.addFooterView(footerView, null, false);
        }

        if (footerView != null) {
            Mode mode = getMode();
            // Pull-down-only mode shows the tip, BOTH hides it, and other modes leave its
            // visibility as it was.
            if (mode == PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH) {
                footerView.setVisibility(View.VISIBLE);
            } else if (mode == PullToRefreshBase.Mode.BOTH) {
                footerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onReset() {
        // Called first because the reflected layouts are looked up lazily and may still be null.
        initLoadingLayouts();
        ListAdapter adapter = refreshableView.getAdapter();
        // 必须有数据（adapter != null && !adapter.isEmpty()），
        // 且footer和header的加载视图都已取到（footerLoadingLayout != null && headerLoadingLayout != null），
        // 否则使用默认处理
        if (!getShowViewWhileRefreshing() || adapter == null || adapter.isEmpty() || footerLoadingLayout == null || headerLoadingLayout == null) {
            // 使用默认处理
            super.onReset();
            return;
        }

        LoadingLayout originalLoadingLayout;
        LoadingLayout originalRecycleLayout, collapseOldLayout;

        boolean selectToHeader;
        int selection;

        // PULL_UP_TO_REFRESH uses the footer pair; every other mode takes the header branch.
        switch (getCurrentMode()) {
            case PULL_UP_TO_REFRESH:
                // Footer
                originalLoadingLayout = getFooterLayout();
                originalRecycleLayout = footerLoadingLayout;
                // Index of the last row; with a count of 20, this is 19.
                selection = refreshableView.getCount() - 1;
                // 最后一条Item可见时，滚动到最后一条
                selectToHeader = refreshableView.getLastVisiblePosition() == selection;
                break;
            default:
                // Header
                originalLoadingLayout = getHeaderLayout();
                originalRecycleLayout = headerLoadingLayout;
                selectToHeader = refreshableView.getFirstVisiblePosition() == 0;
                selection = 0;
                break;
        }

        // Show the original loading layout
        originalLoadingLayout.setVisibility(View.VISIBLE);

        // If the edge item is visible, scroll the list to it
        if (selectToHeader) {
            refreshableView.setSelection(selection);
        }

        // Hide the loading layout inside the list
        originalRecycleLayout.setVisibility(View.GONE);

        // The base reset runs after the layouts are swapped, on both paths.
        super.onReset();
    }

    /**
     * A footer holding the inflated tips layout with the no-more-data text, matching the list
     * width and wrapping its height.
     */
    private static class NoMoreDataView extends FrameLayout {

        private Context context;
        private String noDataText;

        private LinearLayout tipsLayout;
        private TextView tipsText;

        public NoMoreDataView(Context context) {
            super(context);
            this.context = context;

            noDataText = getResources().getString(R.string.appfw_pull_to_refresh_load_more_no_data);
            initViews();
        }

        private void initViews() {

            // Inflated without a parent, so the layout params are supplied to addView below.
            tipsLayout = (LinearLayout) LayoutInflater.from(context).inflate(
                    R.layout.mgc_comm_list_bottom_tips, null);
            tipsText = (TextView) tipsLayout.findViewById(R.id.text);
            tipsText.setText(noDataText);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            addView(tipsLayout, lp);
        }
    }

    private void initLoadingLayouts() {
        // Each onReset retries a lookup that is still null.
        if (headerLoadingLayout == null) {
            headerLoadingLayout = findLoadingLayout("mHeaderLoadingView");
        }
        if (footerLoadingLayout == null) {
            footerLoadingLayout = findLoadingLayout("mFooterLoadingView");
        }
    }

    public LoadingLayout findLoadingLayout(String name) {
        // getDeclaredField looks only at PullToRefreshListView itself, not its superclasses, so
        // the names must match fields declared there.
        return findLoadingLayoutField(PullToRefreshListView.class, name);
    }

    public LoadingLayout findLoadingLayoutField(Class clz, String name) {
        Field field = null;
        LoadingLayout result = null;

        try {
            field = clz.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            field = null;
        }

        // A missing field or denied access yields null; a field holding another type would throw
        // ClassCastException from the cast.
        if (field != null) {
            field.setAccessible(true);
            try {
                result = (LoadingLayout) field.get(this);
            } catch (IllegalAccessException e) {
                result = null;
            }
        }

        return result;
    }

    /**
     * 每个线程一个Calendar，供formatLastUpdateTime复用
     */
    private static class CalendarThreadLocal extends ThreadLocal<Calendar> {
        CalendarThreadLocal(MGCPullToRefreshListView view) {
        }

        @Override
        protected Calendar initialValue() {
            // Created on first get in each thread, with the default time zone and locale.
            return Calendar.getInstance();
        }
    }

    /**
     * Counts the list's scroll callbacks; those during a refresh are counted apart. resetHeader
     * and onRestoreInstanceState set the counts back to 0.
     */
    private static class ListScrollListener implements AbsListView.OnScrollListener {
        private final MGCPullToRefreshListView view;

        ListScrollListener(MGCPullToRefreshListView view) {
            this.view = view;
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            view.scrollCounter++;
            if (view.isRefreshing()) {
                view.refreshScrollCounter++;
            }
        }
    }

    /**
     * 点击空页面：重新刷新
     */
    private static class EmptyViewClickListener implements View.OnClickListener {
        private final MGCPullToRefreshListView view;

        EmptyViewClickListener(MGCPullToRefreshListView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            view.setRefreshing(true);
        }
    }

}
