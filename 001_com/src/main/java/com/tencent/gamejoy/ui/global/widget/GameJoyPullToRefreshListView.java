/*
 * Sets up the shared pull-to-refresh list with fixed icons, labels and text styles, then adds two
 * behaviours: a last-updated line and an empty-state view. The line shows the refresh time as
 * today, as month and day, or as a full date. It is stamped with the current time whenever
 * refreshing turns on, and it is redrawn from the stored time when a refresh starts or the
 * configuration changes. The empty view is created once on attach and picks up any color, message
 * or enable flag set earlier. finishRefresh then sends a message either into the visible empty
 * view or into a reused toast.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.R;

import java.util.Calendar;

public class GameJoyPullToRefreshListView extends PullToRefreshListView {

    private long lastUpdateTime;

    /**
     * Read in formatLastUpdate, which casts its value to Calendar and reuses it, resetting the
     * time on each call.
     */
    private ThreadLocal calendarHolder = new CalendarThreadLocal(this);

    private String lastRefreshLabel;

    private boolean showViewWhilePull;

    private String yearLabel;

    private String monthLabel;

    private String dayLabel;

    private String todayLabel;

    private QQGameEmptyView emptyView;

    private boolean emptyEnabled = true;

    private int emptyBackgroundColor = 0xFFFFFF;

    private String defaultEmptyMessage;

    private Toast toast;

    public GameJoyPullToRefreshListView(Context context) {
        super(context);
        initView();
    }

    public GameJoyPullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        initView();
    }

    public GameJoyPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // setOverScrollMode 需要 API 9 以上
    @SuppressLint("NewApi")
    private void initView() {
        if (PlatformUtil.version() >= 9) {
            // 设置过度滚动模式
            getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // 关闭拉动动画
        setPullAnimationEnabled(false);
        // 关闭指示器
        setShowIndicator(false);
        setShowViewWhileRefreshing(true);
        setShowViewWhilePull(true);

        // 设置各种状态下的图标
        Drawable pullDrawable = getResources().getDrawable(R.drawable.icon_refresh_down);

        // 在这里设置释放状态的图标
        Drawable releaseDrawable = getResources().getDrawable(R.drawable.icon_refresh_up);

        // 在这里设置加载中的图标
        Drawable loadingDrawable = getResources().getDrawable(R.drawable.icon_loading);

        // Pull-down shows the down icon while pulling and the up icon once a release would
        // refresh; pull-up below uses the same two icons swapped.
        setPullDrawable(pullDrawable, Mode.PULL_DOWN_TO_REFRESH);
        setReleaseDrawable(releaseDrawable, Mode.PULL_DOWN_TO_REFRESH);

        // 设置上拉时的图标
        setPullDrawable(releaseDrawable, Mode.PULL_UP_TO_REFRESH);
        setReleaseDrawable(pullDrawable, Mode.PULL_UP_TO_REFRESH);
        setLoadingDrawable(loadingDrawable, Mode.BOTH);
        // 设置文字大小颜色
        float textSize = getResources().getInteger(R.integer.appfw_main_text_size);
        ColorStateList textColor = getResources().getColorStateList(R.color.appfw_pull_to_refresh_text_sub);
        setTextSize(textSize, TextType.MAIN);
        setTextColor(textColor, TextType.MAIN);
        // 设置副文字大小颜色
        textSize = getResources().getInteger(R.integer.appfw_sub_text_size);
        textColor = getResources().getColorStateList(R.color.appfw_pull_to_refresh_color_hint_text);
        setTextSize(textSize, TextType.SUB);
        setTextColor(textColor, TextType.SUB);
        String pullLabel = getResources().getString(R.string.pull_up_pull_label);
        String releaseLabel = getResources().getString(R.string.pull_up_refresh_release_label);
        String refreshingLabel = getResources().getString(R.string.appfw_pull_to_refresh_loading_more);
        setPullLabel(pullLabel, Mode.PULL_UP_TO_REFRESH);
        setReleaseLabel(releaseLabel, Mode.PULL_UP_TO_REFRESH);
        setRefreshingLabel(refreshingLabel, Mode.PULL_UP_TO_REFRESH);
        // Read back from the base after setShowViewWhilePull(true) above. loadTimeLabels and
        // setLastUpdateText do nothing while this flag is false, so it must be set before
        // loadTimeLabels.
        showViewWhilePull = getShowViewWhilePull();
        loadTimeLabels();

        // One toast created up front and reused by setRefreshedMessage, so each message only
        // resets its text.
        toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        setDefaultEmptyMessage(getResources().getString(R.string.appfw_pull_to_refresh_no_content));
    }

    /**
     * The labels stay null when the time line is off; setLastUpdateText checks the same flag, so
     * in that case they are never read.
     */
    private void loadTimeLabels() {
        if (showViewWhilePull) {
            lastRefreshLabel =
                    getResources()
                            .getString(R.string.appfw_pull_to_refresh_last_refresh_time);
            yearLabel =
                    getResources().getString(R.string.appfw_pull_to_refresh_year);
            monthLabel =
                    getResources().getString(R.string.appfw_pull_to_refresh_month);
            dayLabel =
                    getResources().getString(R.string.appfw_pull_to_refresh_day);
            todayLabel =
                    getResources()
                            .getString(R.string.appfw_pull_to_refresh_today);
        }
    }

    /**
     * A zero time means now, which onRefreshStateChanged uses to stamp the moment refreshing
     * begins. The stored time lets later calls redraw the same moment against a new current day.
     */
    private void setLastUpdateText(long lastUpdateTime) {
        if (showViewWhilePull) {
            if (lastUpdateTime == 0)
                lastUpdateTime = System.currentTimeMillis();
            this.lastUpdateTime = lastUpdateTime;
            
            setLastUpdatedLabel(lastRefreshLabel
                    + formatLastUpdate(lastUpdateTime));
        }
    }

    /**
     * Compares the given time with now on the same Calendar and picks the shortest form. Another
     * year gives year, month, day and time; the same year but another month or day gives month,
     * day and time; the same day gives todayLabel and time. Month is made 1-based (MONTH + 1 -
     * JANUARY, with JANUARY being 0), and minutes are zero-padded, so 9 hours 5 minutes prints as
     * 9:05.
     */
    private String formatLastUpdate(long time) {
        Calendar c = (Calendar) calendarHolder.get();
        c.setTimeInMillis(System.currentTimeMillis());
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1 - Calendar.JANUARY;
        int date = c.get(Calendar.DATE);

        c.setTimeInMillis(time);
        int year2 = c.get(Calendar.YEAR);
        int month2 = c.get(Calendar.MONTH) + 1 - Calendar.JANUARY;
        int date2 = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        if (year != year2) {
            return String.format("%d%s%d%s%d%s %d:%02d", year2, yearLabel, month2,
                    monthLabel, date2, dayLabel, hour, minute);
        } else if (month != month2 || date != date2) {
            return String.format("%d%s%d%s %d:%02d", month2, monthLabel, date2,
                    dayLabel, hour, minute);
        } else {
            return String.format("%s %d:%02d", todayLabel, hour, minute);
        }
    }

    /**
     * Redraws the stored time, so a refresh from an earlier day now shows its month and day
     * instead of todayLabel. This is skipped before the first refresh, while lastUpdateTime is
     * still 0.
     */
    @Override
    protected void onRefreshStart() {       
        super.onRefreshStart();
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    protected void onRefreshStateChanged(boolean isRefreshing) {
        super.onRefreshStateChanged(isRefreshing);
        // Only the switch into refreshing stamps the time; finishing leaves the label as it was.
        if (isRefreshing) {
            setLastUpdateText(0);
        }
    }

    /**
     * Reloads the labels, since string resources can differ under the new configuration, then
     * redraws the stored time with them.
     */
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        loadTimeLabels();
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
        
    }
    
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created only on the first attach, so a later detach and attach reuse the same empty
        // view. The setters below store their values so that setupEmptyView can apply them here.
        if (emptyView == null) {
            emptyView = QQGameEmptyView.wrapContentView(this);
            setupEmptyView();
        }
    }
    
    /**
     * Before attach this only records the flag for setupEmptyView. After attach, disabling hides
     * the view and removes it as the list's empty view, and enabling registers it again.
     */
    public void setEmptyEnabled(boolean enabled) {
        this.emptyEnabled = enabled;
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
        this.emptyBackgroundColor = color;
        if (emptyView != null) {
            emptyView.setBackgroundColor(color);
        }
    }
    
    public void setDefaultEmptyMessage(String defaultEmptyMessage) {
        this.defaultEmptyMessage = defaultEmptyMessage;
    }
    
    /**
     * If the empty view is showing, the message goes there, or defaultEmptyMessage when the
     * message is null or empty. Otherwise only a non-empty message is toasted, so null shows
     * nothing.
     */
    private void setRefreshedMessage(String message) {
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            if (message == null || message.length() == 0) {
                message = defaultEmptyMessage;
            }
            emptyView.setMessage(message);
        } else {
            if (message != null && message.length() > 0) {
                toast.setText(message);
                toast.show();
            }
        }
    }
    
    /**
     * Sends the base call through finishRefresh with no message, so a visible empty view falls
     * back to defaultEmptyMessage and no toast appears.
     */
    @Override
    public void setRefreshComplete(boolean hideFooter) {
        finishRefresh(hideFooter, null);
    }
    
    public void finishRefresh(boolean hideFooter, String message) {
        // Calls the base method directly, because this class's own override would lead back into
        // finishRefresh.
        super.setRefreshComplete(hideFooter);
        setRefreshedMessage(message);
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
}
