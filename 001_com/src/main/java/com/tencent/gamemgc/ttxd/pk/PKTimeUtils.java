/*
 * Turns PK timestamps, given in seconds since the epoch, into display strings relative to the
 * current clock, and turns durations in seconds into seconds or minutes. Both timestamp methods
 * count whole elapsed days and compare the day of the month to choose between today, yesterday and
 * an absolute date.
 */
package com.tencent.gamemgc.ttxd.pk;

import com.tencent.gamemgc.common.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class PKTimeUtils {

    public static String formatPkTime(long time) {
        String timeStr;
        // Converts seconds to milliseconds.
        time = time * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int tagetYear = calendar.get(Calendar.YEAR);
        int tagetDay = calendar.get(Calendar.DAY_OF_MONTH);
        long current = System.currentTimeMillis();
        // Counts whole 24-hour periods, truncated.
        long ageNum = (current - time) / 86400000;
        // From here on the calendar holds the current time, which is why the target's fields are
        // read first and the year read later is the current year.
        calendar.setTimeInMillis(current);
        int day = calendar.get(Calendar.DAY_OF_MONTH);



        // An entry counts as today only if less than 24 hours have passed and the day of the month
        // matches. For example, at 10:00 a target of 22:00 the previous evening is 12 hours old,
        // so ageNum is 0, the day differs, and it shows as yesterday.
        if (ageNum == 0 && day == tagetDay) {
            timeStr = TimeUtils.formatDate("今天 HH:mm", time);
        } else if (ageNum == 1 || ageNum == 0) {
            timeStr = TimeUtils.formatDate("昨天 HH:mm", time);
        } else {
            // Older times show a year only when they fall in an earlier year than now.
            if (tagetYear< calendar.get(Calendar.YEAR)) {
                timeStr = TimeUtils.formatDate("yyyy/MM/dd HH:mm", time);
            } else {
                timeStr = TimeUtils.formatDate("MM/dd HH:mm", time);
            }
        }
        return timeStr;
    }



    public static String formatTimeAgo(long time) {
        String timeStr;
        time = time * 1000;

        long current = System.currentTimeMillis();
        long ageDt = (current - time);
        Calendar calendar = Calendar.getInstance();
        Date d= new Date(time);
        calendar.setTime(d);
        int tagetYear = calendar.get(Calendar.YEAR);
        int tagetDay = calendar.get(Calendar.DAY_OF_MONTH);
        long ageNum = (current - time) / 86400000;
        calendar.setTimeInMillis(current);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (ageNum == 0 && day == tagetDay) {
            // Within today, shows whole hours; for example, 5,400,000 ms gives 1 and "1小时前". Under
            // an hour it falls back to minutes, and under a minute it shows 1 minute.
            long au = ageDt  / 3600000 ;
            if (au > 0) {
                timeStr =au + "小时前";
            } else {
                au =  ageDt/ 60000 ;
                if (au > 0) {
                    timeStr =au + "分钟前";
                } else {
                    timeStr = "1分钟前"; // 不足1分钟
                }

            }
        } else if (ageNum == 1 || ageNum == 0) {
            timeStr = TimeUtils.formatDate("昨天 HH:mm", time);
        } else {
            int year = calendar.get(Calendar.YEAR);
            if (tagetYear < year) {
                // Dates from earlier years drop the time of day.
                timeStr = TimeUtils.formatDate("yyyy/MM/dd", time);
            } else {
                timeStr = TimeUtils.formatDate("MM/dd HH:mm", time);
            }
        }
        return timeStr;
    }

    /**
     * Takes duration in seconds. Values under 60 are shown as seconds; anything else becomes
     * truncated whole minutes, so 125 gives "2分".
     */
    public static String formatDuration(int duration) {
        String durationStr = "";
        if (duration < 60) {
            durationStr = String.format("%s秒",duration);
        } else {
            duration /= 60;
            durationStr = String.format("%s分",duration);;
        }
        return durationStr;
    }
}
