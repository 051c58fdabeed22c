/*
 * Date and time helpers for display: day boundaries, same-day checks, parsing and formatting with
 * the "yyyy-MM-dd HH:mm:ss" default pattern, and relative labels in Chinese. Calendars and
 * formatters work in the device's default time zone and, unless Locale.CHINA is given, its default
 * locale. Many methods build on simpleTime(long) and parseTime(String), and the ONE_* constants
 * are millisecond spans used as bucket limits. A new SimpleDateFormat is created on each call, so
 * no formatter is shared between threads.
 */
package com.tencent.wegame.common.utils;

import android.text.TextUtils;
import android.text.format.Time;

import com.tencent.common.log.TLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtils {
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Millisecond spans: ONE_MIMUTE is 60,000, ONE_HOUR is 3,600,000 and ONE_DAY is 86,400,000,
     * all held as long.
     */
    public static final long ONE_SECOND = 1000;
    public static final long ONE_MIMUTE = 60 * ONE_SECOND;
    public static final long ONE_HOUR = 60 * ONE_MIMUTE;
    public static final long ONE_DAY = 24 * ONE_HOUR;

    /**
     * Clears the hour, minute, second and millisecond fields in the default zone, giving local
     * midnight of the date's day.
     */
    public static long startTimeOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long tmp = cal.getTimeInMillis();
        return tmp;
    }

    /**
     * Midnight plus one day minus one millisecond, so the result is the last millisecond of that
     * day.
     */
    public static long endTimeOfDay(Date date) {
        return startTimeOfDay(date) + ONE_DAY - 1;
    }

    /**
     * The GMT offset is taken from a Time set to now and applied to any msec, so two instants
     * compare as local calendar days under today's offset.
     */
    public static int time2JulianDay(long msec) {
        Time t = new Time();
        t.setToNow();
        int day = Time.getJulianDay(msec, t.gmtoff);
        return day;
    }

    /**
     * Matches both day-of-year and year against the current instant, so the same date in another
     * year is not today.
     */
    public static boolean isToday(long day) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(new Date(day));
        int dayDay = gc.get(GregorianCalendar.DAY_OF_YEAR);
        int dayYear = gc.get(GregorianCalendar.YEAR);

        gc.setTime(new Date());
        int curDay = gc.get(GregorianCalendar.DAY_OF_YEAR);
        return curDay == dayDay && gc.get(GregorianCalendar.YEAR) == dayYear;
    }

    /**
     * The calendar is reused, so day2's fields are read before it is moved to day1.
     */
    public static boolean isSameDay(long day1, long day2) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(new Date(day2));
        int dayDay = gc.get(GregorianCalendar.DAY_OF_YEAR);
        int dayYear = gc.get(GregorianCalendar.YEAR);

        gc.setTimeInMillis(day1);
        int curDay = gc.get(GregorianCalendar.DAY_OF_YEAR);
        return curDay == dayDay && gc.get(GregorianCalendar.YEAR) == dayYear;
    }

    /**
     * Parses with the default pattern and reformats with the given one; a string at 08:09:10
     * reformatted with "HH:mm" gives "08:09". Text that does not match throws ParseException.
     */
    public static String format(String time, String format) throws ParseException  {
        Date date =  new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.getDefault()).parse(time);
        return new SimpleDateFormat(format,  Locale.getDefault()).format(date);
    }

    public static String format(long time) {
        Date date =   new Date(time);
        return new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.getDefault()).format(date);
    }

    /**
     * Parses with the caller's pattern and returns epoch milliseconds; a mismatch throws.
     */
    public static long format2(String dateString, String format) throws ParseException {
        Date date =  new SimpleDateFormat(format,  Locale.getDefault()).parse(dateString);
        return date.getTime();
    }

    /**
     * Returns 0 on any failure, including null or unparsable text, so a failure looks the same as
     * the epoch.
     */
    public static long parseTime(String time, String format) {
        long parse = 0;

        SimpleDateFormat simple = new SimpleDateFormat(format,  Locale.getDefault());
        try {
            parse = simple.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parse;
    }

    /**
     * Empty input gives 0, but malformed text throws, unlike the two-argument version.
     */
    public static long parseTime(String time) throws ParseException {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        Date date =   new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.getDefault()).parse(time);
        return date.getTime();
    }

    /**
     * Empty input or the literal "null" gives "". Any parse failure returns the input unchanged.
     */
    public static String simpleTime(String time) {
        if (TextUtils.isEmpty(time) || "null".equals(time)) {
            return "";
        }
        try {
            long millis = parseTime(time);
            return simpleTime(millis);
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
        return time;
    }

    /**
     * Empty input gives "". On a ParseException the original string is returned in place of HH:mm.
     */
    public static String hour_minute(String time) {
        String ret = "";

        if (TextUtils.isEmpty(time)) {
            return ret;
        }

        try {
            long millis = parseTime(time);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTimeInMillis(millis);
            ret = String.format("%02d:%02d", gc.get(Calendar.HOUR_OF_DAY), gc.get(Calendar.MINUTE));
        } catch (ParseException e) {
            TLog.printStackTrace(e);
            ret = time;
        }
        return ret;
    }


    public static String simpleTime(Date d) {
        return simpleTime(d.getTime());
    }

    /**
     * Julian days decide "today", so a time earlier today prints as "今天 HH:mm"; other days fall
     * back to simpleTime.
     */
    public static String simpleTimeWithToday(Date d) {
        String ret;
        long day = d.getTime();
        if (time2JulianDay(day) == time2JulianDay(System.currentTimeMillis())) {
            ret = String.format("今天 %s", hour_minute(day));
        } else {
            ret = simpleTime(d);
        }
        return ret;
    }

    /**
     * Seconds become milliseconds through a long multiply, so large second counts do not overflow
     * int.
     */
    public static String simpleTimeS(long timeSecond) {
        return simpleTime(timeSecond * 1000l);
    }

    /**
     * Buckets by how long ago millis was. Under a minute gives "刚刚", under an hour whole minutes,
     * and under a day whole hours. Then come "1天前" and "2天前". Older times show "M月d日 HH:mm" within
     * this year, or "yyyy-MM-dd" for earlier years. For example, 95 minutes ago is 5,700,000 ms,
     * which is under ONE_DAY, so hours = 1 and the label is "1小时前". Future instants show a full
     * date when in a later year, else month, day and time.
     */
    public static String simpleTime(long millis) {
        String time;
        float diff = (float) (System.currentTimeMillis() - millis);
        if (diff < 0.0f) {
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(millis);
            int nowYear = Calendar.getInstance().get(Calendar.YEAR);
            if (calendar.get(Calendar.YEAR) > nowYear) {
                time = String.format("%d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                time = String.format("%d月%d日 %02d:%02d", calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
            }
        } else if (diff < (float) ONE_HOUR) {
            // The division truncates, so 59 seconds gives 0 minutes and "刚刚". Rounding an
            // int-valued float leaves the count unchanged.
            int mins = (int) (diff / (float) ONE_MIMUTE);
            if (mins <= 0) {
                time = "刚刚";
            } else {
                time = Math.round(((float) mins)) + "分钟前";
            }
        } else if (diff < (float) ONE_DAY) {
            int hours = (int) (diff / (float) ONE_HOUR);
            time = hours + "小时前";
        } else if (diff < (float) ONE_DAY * 2) {
            time = "1天前";
        } else if (diff < (float) ONE_DAY * 3) {
            time = "2天前";
        } else {
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(millis);
            int nowYear = Calendar.getInstance().get(Calendar.YEAR);
            if (calendar.get(Calendar.YEAR) < nowYear) {
                time = String.format("%d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                time = String.format("%d月%d日 %02d:%02d", calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
            }
        }
        return time;
    }

    /**
     * Month and day are unpadded, e.g. "3-5".
     */
    public static String simpleMonthDay(long timeMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMills);
        return (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The year check comes first: another year shows "yyyy-MM-dd", today shows "今天", and other
     * dates this year show zero-padded "MM-dd".
     */
    public static String simpleDay(long timeMills) {
        long now = System.currentTimeMillis();
        String time;
        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(timeMills);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        if (c.get(Calendar.YEAR) != year) {
            time =
                    String.format(Locale.CHINA, "%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.DAY_OF_MONTH));
        } else if (time2JulianDay(timeMills) == time2JulianDay(now)) {
            time = "今天";
        } else {
            time =
                    String.format(Locale.CHINA, "%02d-%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }
        return time;
    }


    public static String hour_minute(long timeMills) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(timeMills);
        return String.format("%02d:%02d", c.get(GregorianCalendar.HOUR_OF_DAY), c.get(GregorianCalendar.MINUTE));
    }

    public static String month_day(long timeMills) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(timeMills);
        return String.format("%d月%d日", c.get(GregorianCalendar.MONTH) + 1, c.get(GregorianCalendar.DAY_OF_MONTH));
    }


    //将时间的秒数转换
    public static String getTimeStr(int num) {
        // Splits seconds into hours, minutes and seconds, each padded to two digits. The hour part
        // is dropped when it is zero, so 3725 gives "01:02:05" and 125 gives "02:05".
        long hour = num / 3600;
        long min = (num - hour * 3600) / 60;
        long sec = num - hour * 3600 - min * 60;
        String house = hour < 10 ? "0" + hour : "" + hour;
        String minHour = min < 10 ? "0" + min : "" + min;
        String time = sec < 10 ? "0" + sec : "" + sec;
        if (hour > 0) {
            return house + ":" + minHour + ":" + time;
        } else {
            return minHour + ":" + time;
        }
    }

    /**
     * Uses the default-locale constructor, unlike the other formatters here.
     */
    public static String getNowDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * 格式化时间
     */
    public static String format(long timestamp, String format) {
        Date date =   new Date(timestamp);
        return new SimpleDateFormat(format,  Locale.getDefault()).format(date);
    }

    /**
     * Any exception, such as from an invalid pattern, yields "" instead of propagating.
     */
    public static String safeFormat(long timestamp, String format) {
        String ret = "";
        try {
            ret = format(timestamp, format);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 将秒数格式化为分钟数（不足一分钟向上取整）
     */
    public static String simpleMinute(int timeSec) {
        // Any leftover seconds add a full minute, so 61 gives "2分钟", 60 gives "1分钟" and 0 gives
        // "0分钟".
        long time = timeSec * 1000;
        long mins = (time / ONE_MIMUTE) + ((time % ONE_MIMUTE == 0) ? 0 : 1);
        return String.format("%d分钟", mins);
    }

    /**
     * 格式化时间
     */
    public static String formatInfoTimestamp(long t) {
        // Keeps the text before the first space, so "3月5日 08:09" becomes "3月5日", while relative
        // labels such as "5分钟前" pass through whole.
        String time = simpleTime(t);
        int index = time.indexOf(" ");
        if (index >= 0) {
            return time.substring(0, index);
        } else {
            return time;
        }
    }

    /**
     * 格式化剩余时间
     */
    public static String formatTimeLeast(long msec) {
        // One day or more shows only whole days, e.g. 90,000,000 ms gives "还有1天". Anything shorter
        // shows HH:mm:ss, e.g. 3,725,000 ms gives "01:02:05".
        String timeRemain = "";
        int day = (int) (msec / (24 * 60 * 60 * 1000));
        if (day > 0) {
            timeRemain = "还有" + day + "天";
        } else {
            int hour = (int) (msec / (60 * 60 * 1000));
            int min = (int) (msec % (60 * 60 * 1000) / (60 * 1000));
            int second = (int) (msec % (60 * 60 * 1000) % (60 * 1000) / (1000));
            timeRemain = String.format("%02d:%02d:%02d", hour, min, second);
        }
        return timeRemain;
    }

    /**
     * 获取当天零点的时间戳
     */
    public static Long getTimesmorning() {
        // Equivalent to startTimeOfDay for the current instant, returned boxed.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 获取日期是星期几
     */
    public static String getWeekOfDate(Date  date) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
        // Sunday-first array. The clamp keeps the index from going negative.
        String[] weekDaysName = { "星期日","星期一","星期二","星期三","星期四","星期五","星期六"};

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if (intWeek < 0) {
            intWeek = 0;
        }
        return weekDaysName[intWeek];
    }
}
