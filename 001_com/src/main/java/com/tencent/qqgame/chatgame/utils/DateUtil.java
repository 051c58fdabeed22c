/*
 * Formats a millisecond timestamp as relative text, using four labels read from plugin resources
 * once, when the class loads. PluginConstant.context must therefore be set before first use.
 * formatTime tries just now, minutes, hours today and yesterday in turn, then falls back to a
 * month-day date from a shared formatter held under a lock.
 */
package com.tencent.qqgame.chatgame.utils;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil
{

    private static final String exactlyText = PluginConstant.context
            .getResources().getString(R.string.chatplug_date_exactly);
    private static final String minsAgoText = PluginConstant.context
            .getResources().getString(R.string.chatplug_date_mins_ago);
    private static final String hoursAgoText = PluginConstant.context
            .getResources().getString(R.string.chatplug_date_hours_ago);
    private static final String yesterdayText = PluginConstant.context
            .getResources().getString(R.string.chatplug_date_yesterday);

    /**
     * SimpleDateFormat is not thread-safe, so formatTime locks on this instance; other users of
     * this public field need the same lock.
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "MM-dd", Locale.CHINA);

    /**
     * A time (ms) as the feeds show it: just now under a minute, minutes or hours ago today,
     * yesterday, else the date.
     */
    public static String formatTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // A future time gives a negative diff and lands here as well, so it shows as just now.
        if (diff < 60 * 1000L) {
            return exactlyText;
        }
        if (diff < 60 * 60 * 1000L) {
            // Whole minutes, truncated: 150,000 ms gives 2 followed by the minutes label.
            return diff / (60 * 1000L) + minsAgoText;
        }
        Calendar today = Calendar.getInstance();
        // Clearing the time fields makes today local midnight at the start of the current day.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (time >= today.getTimeInMillis()) {
            // Whole hours, truncated; diffs under an hour are handled above, so this is at least
            // 1.
            return diff / (60 * 60 * 1000L) + hoursAgoText;
        }
        // Covers the previous calendar day, from 24 hours before midnight up to midnight.
        if (time >= today.getTimeInMillis() - 24 * 60 * 60 * 1000L) {
            return yesterdayText;
        }
        // Older times get month-day only, for example "03-15", with no year.
        synchronized (dateFormat) {
            return dateFormat.format(new Date(time));
        }
    }
}
