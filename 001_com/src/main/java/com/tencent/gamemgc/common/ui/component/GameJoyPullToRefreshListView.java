/*
 * Extends a pull-to-refresh list with two extras: a "last refreshed" label and an empty view shown
 * when there is no data. The label time lives in lastUpdateTime: onRefreshing stamps the current
 * time, while release-to-refresh and configuration changes re-render the stored time, and a
 * configuration change reloads the text pieces first. The empty view is created lazily on first
 * attach to a window, so until then the setters only store values, and applyEmptyViewState copies
 * them over. When a refresh completes, its message goes into the empty view if that view is
 * showing, otherwise into a single reused toast.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.Calendar;

/**
 * @deprecated  不建议使用这个类
 */
@Deprecated
public class GameJoyPullToRefreshListView extends PullToRefreshListView {
    /**
     * Milliseconds of the last refresh; 0 means none yet, and the release and configuration
     * handlers then skip re-rendering.
     */
    private long lastUpdateTime;
    /**
     * Gates both loading the label strings and updating the label; while false the label is never
     * touched.
     */
    private boolean lastUpdateEnabled;
    private ThreadLocal<Calendar> calendarHolder;

    private String lastRefreshText;
    private String yearText, monthText, dayText, todayText;

    // Empty View,当List里无数据时，会显示一个空View提示用户
    private int emptyBackgroundColor;
    private QQGameEmptyView emptyView;
    private Toast toast;
    private String defaultEmptyMessage;
    private boolean emptyEnabled;
    private boolean showViewWhilePull, showViewWhileRefreshing;

    /**
     * Must run before setLastUpdateText, since the label is built from these fields; it runs again
     * on configuration change so the new resources' text is used.
     */
    private void loadStrings() {
        if (lastUpdateEnabled) {
            lastRefreshText = getResources().getString(R.string.appfw_pull_to_refresh_last_refresh_time);
            yearText = getResources().getString(R.string.appfw_pull_to_refresh_year);
            monthText = getResources().getString(R.string.appfw_pull_to_refresh_month);
            dayText = getResources().getString(R.string.appfw_pull_to_refresh_day);
            todayText = getResources().getString(R.string.appfw_pull_to_refresh_today);
        }
    }

    private void setLastUpdateText(long lastUpdateTime) {
        if (lastUpdateEnabled) {
            // 0 stands for "now", which is how onRefreshing stamps the current time.
            if (lastUpdateTime == 0) {
                lastUpdateTime = System.currentTimeMillis();
            }
            this.lastUpdateTime = lastUpdateTime;
            setLastUpdatedLabel(lastRefreshText + formatLastUpdate(lastUpdateTime));
        }
    }

    /**
     * Compares the time's year, month and day with today's. The same day gives the today text with
     * hours and minutes, the same year leaves out the year, and any other year includes it.
     * Minutes are zero-padded, so hour 9 and minute 5 render as 9:05.
     */
    private String formatLastUpdate(long time) {
        // Reuses the calling thread's Calendar instead of allocating one per call; the same
        // instance is reset to the target time below.
        Calendar cal = calendarHolder.get();
        cal.setTimeInMillis(System.currentTimeMillis());
        int cypyear = cal.get(Calendar.YEAR);
        int cypmonth = cal.get(Calendar.MONTH) + 1 + 0;
        int cypday = cal.get(Calendar.DATE);
        
        cal.setTimeInMillis(time);
        int yy = cal.get(Calendar.YEAR);
        int mm = cal.get(Calendar.MONTH) + 1 + 0;
        int dd = cal.get(Calendar.DATE);
        int hh = cal.get(Calendar.HOUR_OF_DAY);
        int ii = cal.get(Calendar.MINUTE);

        if (cypyear == yy) {
            if (cypmonth == mm && cypday == dd) {
                return String.format("%s %d:%02d", todayText, hh, ii);
            } else {
                return String.format("%d%s%d%s %d:%02d", mm, monthText, dd, dayText, hh, ii);
            }
        } else {
            return String.format("%d%s%d%s%d%s %d:%02d", yy, yearText, mm, monthText, dd, dayText, hh, ii);
        }
    }

    protected GameJoyPullToRefreshListView() {
        super(null);
    }

    @Override
    protected void onReleaseToRefresh() {
        super.onReleaseToRefresh();
        // Re-rendering compares the stored time against the current day again, so a time from an
        // earlier day no longer shows the today text.
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    protected void onRefreshing(boolean doScroll) {
        super.onRefreshing(doScroll);
        // Only a scrolling refresh stamps a new time; a refresh started without scrolling keeps
        // the old label.
        if (doScroll) {
            setLastUpdateText(0);
        }
        refreshViewVisibility();
    }
    public void refreshViewVisibility(){
    	setShowViewWhilePull(showViewWhilePull);
    	setShowViewWhileRefreshing(showViewWhileRefreshing);
    }
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        loadStrings();
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created only once, so later attaches reuse the same view and keep any state set on it in
        // between.
        if (emptyView == null) {
            emptyView = QQGameEmptyView.wrapContentView(this);
            applyEmptyViewState();
        }
    }

    /**
     *
     * @param enabled If <tt>true</tt>, shown the empty view, else not show
     * 设置是否显示空视图。true: 当listview没有数据时，显示一个提示用户的视图; false: 当listview没有数据时，不显示任何东西。
     */
    public void setEmptyEnabled(boolean enabled) {
        emptyEnabled = enabled;
        // Before the first attach only the flag is stored; applyEmptyViewState honours it when the
        // view is created.
        if (emptyView != null) {
            if (enabled) {
                setEmptyView(emptyView);
            } else {
                emptyView.setVisibility(View.GONE);
                setEmptyView(null);
            }
        }
    }

    /**
     * Sets the color of the view behind empty view.
     */
    public void setEmptyBackgroundColor(int color) {
        emptyBackgroundColor = color;
        if (emptyView != null) {
            emptyView.setBackgroundColor(color);
        }
    }

    /**
     * Sets the default message that would be displayed after refreshing.
     */
    public void setDefaultEmptyMessage(String msg) {
        defaultEmptyMessage = msg;
    }

    /**
     * Sets the message.<br>
     * If the message is {@code null}, default message will be set.<br>
     * If the empty view is visible, sets the message as the value of empty view;
     * otherwise, shows it in a toast.
     */
    private void setRefreshedMessage(String message) {
        // The default message replaces only a null or empty message inside the empty view; with
        // the view not visible, an empty message shows nothing at all.
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            if (message == null || message.length() == 0) {
                message = defaultEmptyMessage;
            }
            emptyView.setMessage(message);
        } else if (message != null && message.length() > 0) {
            // One toast is kept and its text swapped, so rapid completions update that one toast
            // instead of creating another each time.
            if (toast == null) {
                toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            }
            toast.setText(message);
            toast.show();
        }
    }

    @Override
    public void setRefreshComplete(boolean success) {
        setRefreshCompleteWithMessage(success, null);
    }
    
    /**
     * Sets refresh action completed.
     *
     * @param success {@code true} if the refresh succeeded, otherwise false.
     * @param msg {@link String} to show to the user.
     */
    public void setRefreshCompleteWithMessage(boolean success, String msg) {
        // The parent's completion runs first, so the empty view's visibility after it decides
        // where the message goes.
        super.setRefreshComplete(success);
        setRefreshedMessage(msg);
    }

    private void applyEmptyViewState() {
        if (emptyView != null) {
            emptyView.setAutoSwitch(false);
            // Replays the colour, message and enabled flag stored by the setters before the view
            // existed.
            emptyView.setBackgroundColor(emptyBackgroundColor);
            emptyView.setMessage(defaultEmptyMessage);
            if (emptyEnabled) {
                setEmptyView(emptyView);
            }
        }
    }
}
