/*
 * Formats timestamps for display as relative labels (within a minute, minutes ago, hours ago,
 * yesterday) or as a month-day-time string. The clock used for the relative labels is shifted by
 * the offset stored in JceCommonData. The labels are read from resources when the class loads, so
 * DLApp's context must be available before any member here is touched. Also compares two instants
 * for the same calendar day and formats durations.
 */
package com.tencent.gamejoy.global.utils;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.protocol.JceCommonData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String exactlyLabel = DLApp.getAppContext().getResources()
            .getString(R.string.date_exactly);

    private static final String minutesAgoLabel = DLApp.getAppContext().getResources()
            .getString(R.string.date_mins_ago);

    private static final String hoursAgoLabel = DLApp.getAppContext().getResources()
            .getString(R.string.date_hours_ago);

    private static final String yesterdayLabel = DLApp.getAppContext().getResources()
            .getString(R.string.date_yesterday);

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm",
            Locale.CHINA);

    public static final SimpleDateFormat alternateDateFormat = new SimpleDateFormat("MM月dd日 HH:mm",
            Locale.CHINA);

    /**
     * 将时间转换成相对字符串
     */
    public static String formatRelativeTime(long datetime) {
        long serverTime = 0;
        String formattedTime = "";
        if (JceCommonData.getLocalTime() > 0 && JceCommonData.getServerTime() > 0) { // 用服务器时间校正本地时间
            // The stored times are treated as seconds and the offset is applied only when both are
            // positive. For example, server 1000 and local 990 give a reference 10 000 ms before
            // now.
            serverTime = System.currentTimeMillis() - (JceCommonData.getServerTime() - JceCommonData.getLocalTime())
                    * 1000L;
        } else {
            serverTime = System.currentTimeMillis();
        }

        long timeDiff = serverTime - datetime;

        // 时间在未来时直接返回日期格式
        if (timeDiff < 0) {
            // A timestamp later than the reference time gets the absolute date format, not a
            // relative label.
            return dateFormat.format(new Date(datetime));
        }

        // 一分钟内
        if (timeDiff < 60000) { // 一分钟
            formattedTime = exactlyLabel;
        }
        // 一小时内
        else if (timeDiff < 3600000) {
            // Integer division truncates: 150 000 ms gives 2 followed by the minutes label.
            formattedTime = (timeDiff / 60000) + minutesAgoLabel;
        }
        // 一天内
        else if (timeDiff < 86400000) {
            // For example, 7 200 000 ms gives 2 followed by the hours label.
            formattedTime = (timeDiff / 3600000) + hoursAgoLabel;
        }
        // 昨天或更早
        else {
            // For a gap of a day or more, the cutoff is midnight at the start of yesterday on the
            // uncorrected device clock. Anything earlier gets the full date, and anything later
            // gets the yesterday label.
            Calendar overTheDayBeginsAt = Calendar.getInstance();
            overTheDayBeginsAt.add(Calendar.DAY_OF_YEAR, -1);

            overTheDayBeginsAt.set(Calendar.HOUR_OF_DAY, 0);
            overTheDayBeginsAt.set(Calendar.MINUTE, 0);
            overTheDayBeginsAt.set(Calendar.SECOND, 0);

            Calendar actual = Calendar.getInstance();
            actual.setTimeInMillis(datetime);
            if (actual.before(overTheDayBeginsAt)) {
                formattedTime = dateFormat.format(new Date(datetime));
            } else {
                formattedTime = yesterdayLabel;
            }
        }
        return formattedTime;
    }

    public static String formatDateTime(long datetime) {
        // Negative timestamps are clamped to the epoch before formatting.
        return alternateDateFormat.format(datetime < 0 ? new Date(0) : new Date(datetime));
    }

    public static boolean isSameDay(long date1, long date2) {
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(date1);

        Calendar d2 = Calendar.getInstance();
        d2.setTimeInMillis(date2);

        // Both Calendars use the default time zone, so "same day" means the same year and day of
        // year locally.
        return d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR)
                && d1.get(Calendar.DAY_OF_YEAR) == d2.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatDuration(long seconds) {
        String str = null;
        if (seconds < 60) {
            str = seconds + "分";
        } else if (seconds >= 60) {
            long mins = seconds % 60;
            long hours = seconds / 60;
            str = hours + "小时";
        }
        return str;
    }
}
