/*
 * Formats and splits time values for display: second counts become day/hour/minute/second strings
 * or arrays, millisecond timestamps become relative labels or date strings, and day-of-month
 * numbers become Chinese numerals. Every method is static and builds its own SimpleDateFormat and
 * Calendar, so calls share no state. Relative labels measure against TimeVerifier.getRealTime()
 * and mostly compare calendar fields of the two instants rather than elapsed milliseconds.
 * getTime(long) builds on getPassedTimeInfo by passing a month-day pattern and then reshaping
 * whichever label comes back.
 */
package com.tencent.wegame.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    private static final String TAG = DateUtil.class.getSimpleName();

    /**
     * Eight-digit year, month and day pattern with no separators.
     */
    public static final String sInFormat = "yyyyMMdd";

    @SuppressLint("SimpleDateFormat")
    public static String convertNowHour2CN(Date date) {// 返回中文的小时
        // The hour comes from formatting with "HH" in the default time zone, giving 0 to 23; the
        // branches split it into before 6, 6 to 11, exactly 12, 13 to 18, and 19 onward.
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(date));
        if (hour < 6) {
            return "凌晨";
        } else if (hour >= 6 && hour < 12) {
            return "早上";
        } else if (hour == 12) {
            return "中午";
        } else if (hour > 12 && hour <= 18) {
            return "下午";
        } else if (hour >= 19) {
            return "晚上";
        }
        return "";
    }

    /**
     * Splits t into units by repeated division and remainder, always printing all four parts; for
     * example 90061 gives 1天1时1分1秒. A negative t yields negative parts, because Java's % keeps the
     * sign.
     */
    public static String convertSecond2Day(int t) {
        int day, hour, minute, second;

        second = t % 60; // 余数就是秒
        minute = t / 60; // 商再除进制数，就得到更高的位，如分
        hour = minute / 60;
        minute = minute % 60; // 余数就是上一位的值
        day = hour / 24;
        hour = hour % 24;
        StringBuilder sb = new StringBuilder();
        sb.append(day).append("天").append(hour).append("时").append(minute).append("分")
                .append(second).append("秒");
        return sb.toString();
    }

    /**
     * The day prefix appears only when it is above zero, and the hour part is left out when it is
     * zero, while minutes and seconds always print as two digits. For example 45 gives "00:45",
     * 3725 gives "01:02:05", and 90000 gives "1天01:00:00".
     */
    public static String convertSecond2Time(int t) {
        int day, hour, minute, second;

        second = t % 60; // 余数就是秒
        minute = t / 60; // 商再除进制数，就得到更高的位，如分
        hour = minute / 60;
        minute = minute % 60; // 余数就是上一位的值
        day = hour / 24;
        hour = hour % 24;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }

        if (hour < 10 && hour > 0) {
            sb.append("0").append(hour).append(":");
        } else if (hour >= 10) {
            sb.append(hour).append(":");
        }

        if (minute < 10 && minute > 0) {
            sb.append("0").append(minute).append(":");
        } else if (minute >= 10) {
            sb.append(minute).append(":");
        } else {
            sb.append("00:");
        }

        if (second < 10 && second > 0) {
            sb.append("0").append(second);
        } else if (second >= 10) {
            sb.append(second);
        } else {
            sb.append("00");
        }

        return sb.toString();
    }

    /**
     * 将秒数拆分为天、时、分、秒
     *
     * @param passSeconds
     * @return
     */
    public static int[] getPassedTime(long passSeconds) {
        // Index 0 holds days, 1 hours, 2 minutes and 3 seconds.
        int[] time = new int[4];

        // Each later line subtracts the larger units already taken before dividing; for example
        // 90061 seconds gives {1, 1, 1, 1}.
        time[0] = (int) (passSeconds / (24 * 60 * 60));
        time[1] = (int) ((passSeconds - time[0] * 24 * 60 * 60) / (60 * 60));
        time[2] = (int) ((passSeconds - time[0] * 24 * 60 * 60 - time[1] * 60 * 60) / 60);
        time[3] = (int) (passSeconds - time[0] * 24 * 60 * 60 - time[1] * 60 * 60 - time[2] * 60);

        return time;
    }

    /**
     * 根据毫秒值串获得日期距离描述（昨天，前天，多少小时前等等）
     *
     * @param timeMills
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getPassedTimeInfo(long timeMills, SimpleDateFormat dateFormat) {
        // Negative timestamps produce an empty label.
        if (timeMills < 0) {
            return "";
        }

        StringBuilder sbtime = new StringBuilder();
        long curTime = TimeVerifier.getRealTime();

        Calendar calendar_now = Calendar.getInstance();
        calendar_now.setTimeInMillis(curTime);
        Calendar calendar_tar = Calendar.getInstance();
        calendar_tar.setTimeInMillis(timeMills);
        Date dd = new Date(timeMills);

        // These are differences of calendar fields, not elapsed time. dayDiff compares day of
        // year, so it only means "days ago" when yearDiff is 0; across a year boundary the code
        // falls through to the formatted date.
        int yearDiff = calendar_now.get(Calendar.YEAR) - calendar_tar.get(Calendar.YEAR);
        int monthDiff = calendar_now.get(Calendar.MONTH) - calendar_tar.get(Calendar.MONTH);
        int dayDiff = calendar_now.get(Calendar.DAY_OF_YEAR)
                - calendar_tar.get(Calendar.DAY_OF_YEAR);
        int hourDiff = calendar_now.get(Calendar.HOUR_OF_DAY)
                - calendar_tar.get(Calendar.HOUR_OF_DAY);
        if (yearDiff == 0 && dayDiff == 1) {
            sbtime.append("昨天");
        } else if (yearDiff == 0 && dayDiff == 2) {
            sbtime.append("前天");
        } else if (yearDiff == 0 && monthDiff == 0 && dayDiff == 0 && hourDiff > 0) {
            sbtime.append(hourDiff).append("小时前");
        } else {
            int minuteDiff = calendar_now.get(Calendar.MINUTE)
                    - calendar_tar.get(Calendar.MINUTE);
            // Minutes are only compared when the clock hour matches. A target later in the same
            // hour gives minuteDiff of zero or less and is shown as "刚刚".
            if (yearDiff == 0 && monthDiff == 0 && dayDiff == 0 && hourDiff == 0 && minuteDiff > 0) {
                sbtime.append(minuteDiff).append("分钟前");
            } else if (yearDiff == 0 && monthDiff == 0 && dayDiff == 0 && hourDiff == 0
                    && minuteDiff <= 0) {
                sbtime.append("刚刚");
            } else {
                // A null format falls back to the full date-time pattern; otherwise the caller's
                // formatter decides the whole output.
                if (dateFormat == null) {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                }

                return dateFormat.format(dd);
            }
        }
        return sbtime.toString();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDetailPassedTime(long timeMills, SimpleDateFormat dateFormat) {
        if (timeMills < 0) {
            return "";
        }

        StringBuilder sbtime = new StringBuilder();
        long curTime = TimeVerifier.getRealTime();

        // Elapsed seconds decide the branch: anything at least one day old, or in the future
        // (negative), goes through the calendar comparison, and the rest becomes a seconds-based
        // label.
        long passtime = (curTime - timeMills) / 1000;
        if (passtime >= (60 * 60 * 24) || passtime < 0) {
            Calendar calendar_now = Calendar.getInstance();
            calendar_now.setTimeInMillis(curTime);
            Calendar calendar_tar = Calendar.getInstance();
            calendar_tar.setTimeInMillis(timeMills);
            Date dd = new Date(timeMills);

            int yearDiff = calendar_now.get(Calendar.YEAR) - calendar_tar.get(Calendar.YEAR);
            int dayDiff = calendar_now.get(Calendar.DAY_OF_YEAR)
                    - calendar_tar.get(Calendar.DAY_OF_YEAR);
            // Since at least a full day has passed here, day-of-year gaps of 1 or 2 in the same
            // year become day labels, and anything else gets the formatted date.
            if (yearDiff == 0 && dayDiff == 1) {
                sbtime.append("昨天");
            } else if (yearDiff == 0 && dayDiff == 2) {
                sbtime.append("前天");
            } else {

                if (dateFormat == null) {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                }

                return dateFormat.format(dd);
            }
        } else {
            // Under 60 seconds gives "刚刚"; under an hour the minutes are floored; otherwise the
            // hours are floored, so 5400 seconds gives "1小时前".
            int t = (int) passtime;
            if (t < 60) {
                sbtime.append("刚刚");
            } else if (t < 60 * 60) {
                t = t / 60;
                sbtime.append(t).append("分钟前");
            } else {
                t = t / (60 * 60);
                sbtime.append(t).append("小时前");
            }
        }

        return sbtime.toString();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getFormatTime(long timeMills) {
        // Uses the device's default time zone.
        return getFormatTime(timeMills, false);
    }

    /**
     * Picks a pattern by calendar distance in the chosen zone: the same day gives HH:mm, the
     * previous day of the same year gives the yesterday prefix plus HH:mm, other days of the same
     * year give MM-dd HH:mm, and other years give yyyy-MM-dd. SimpleDateFormat only treats ASCII
     * letters as pattern letters, so the Chinese prefix is printed as it stands.
     */
    public static String getFormatTime(long timeMills, boolean useGMT8) {

        if (timeMills < 0) {
            return "";
        }

        TimeZone curTz;
        if (useGMT8) {
            curTz = TimeZone.getTimeZone("GMT+8:00");
        } else {
            curTz = TimeZone.getDefault();
        }

        Locale locale = Locale.CHINA;

        long curTime = TimeVerifier.getRealTime();

        Calendar calendar_now = Calendar.getInstance(curTz);
        calendar_now.setTimeInMillis(curTime);
        Calendar calendar_tar = Calendar.getInstance(curTz);
        calendar_tar.setTimeInMillis(timeMills);
        Date dd = new Date(timeMills);

        int yearDiff = calendar_now.get(Calendar.YEAR) - calendar_tar.get(Calendar.YEAR);
        int dayDiff = calendar_now.get(Calendar.DAY_OF_YEAR)
                - calendar_tar.get(Calendar.DAY_OF_YEAR);

        SimpleDateFormat dateFormat = null;

        if (yearDiff == 0) {
            dateFormat = new SimpleDateFormat("MM-dd HH:mm");
            if (dayDiff == 0) {
                dateFormat = new SimpleDateFormat("HH:mm");
            } else if (dayDiff == 1) {
                dateFormat = new SimpleDateFormat("昨天 HH:mm");
            }
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        }

        // The formatter needs the same zone that the calendars used, so the printed fields match
        // the day comparison above.
        dateFormat.setTimeZone(curTz);
        return dateFormat.format(dd);
    }

    public static boolean isToday(String layTime) {
        // Matches substrings of the labels built by the relative-time methods above; a null
        // argument throws NullPointerException.
        return layTime.contains("今天") || layTime.contains("刚刚") || layTime.contains("分钟前")
                || layTime.contains("小时前");
    }

    public static String getTodayDate() {
        StringBuilder sb = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based and none of the fields are padded, so the result is a bare
        // concatenation; for example the third month and fifth day append "2" and then "5" after
        // the year.
        sb.append(calendar.get(Calendar.YEAR)).append(calendar.get(Calendar.MONTH))
                .append(calendar.get(Calendar.DAY_OF_MONTH));
        return sb.toString();

    }

    /**
     * 将时间字符串按分隔符拆分为int[]
     *
     * @param timeStr
     */
    public static int[] TimeStrDeCompose(String timeStr, String regx) {
        // Expects at most three parts. The separator is used as a regular expression, and any part
        // that fails to parse stays 0.
        int[] timeInt = new int[3];
        String[] timeSet = timeStr.split(regx);
        for (int i = 0; i < timeSet.length; i++) {
            try {
                timeInt[i] = Integer.parseInt(timeSet[i]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return timeInt;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTime(long timeMills) {
        String recentTime = "";
        Date dd = new Date(timeMills);
        // 显示日期问题
        String format = getPassedTimeInfo(timeMills, new SimpleDateFormat("MM月dd"));
        if (format.contains("月")) {
            format = format.replace("月", "-");
            recentTime = format;
        } else if ("昨天".equals(format)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String time = sdf.format(dd);
            // A tab separates the day label from the clock time.
            recentTime = "昨天\t" + time;
        } else if ("前天".equals(format)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String time = sdf.format(dd);
            recentTime = "前天\t" + time;
        } else if ("大前天".equals(format)) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            String time = sdf.format(dd);
            recentTime = time;
        } else {
            // 时间
            SimpleDateFormat simpleDate = new SimpleDateFormat("HH:mm");
            // Minute and hour labels and "刚刚" all mean today, so only the clock time is shown.
            String sd = simpleDate.format(dd);
            recentTime = sd;
        }
        return recentTime;
    }

    public static String getTime(long timeMills, String dateFormat) {
        SimpleDateFormat currentTimeFormat;

        Date dd = new Date(timeMills);
        // A null or empty pattern yields an empty string instead of a formatter.
        if (dateFormat != null && !TextUtils.isEmpty(dateFormat)) {
            currentTimeFormat = new SimpleDateFormat(dateFormat);

            return currentTimeFormat.format(dd);
        } else {
            return "";
        }
    }

    public static String timestamp2String(long time, String format) {
        String s = "";
        try {
            // The input is in seconds, so it is scaled to milliseconds. An invalid pattern throws
            // inside the try, and the method then returns the empty string.
            Timestamp t = new Timestamp(time * 1000);
            SimpleDateFormat d = new SimpleDateFormat(format);
            s = d.format(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 将月内日期数字转为中文，如 21 转为“二十一”
     *
     * @return String
     */
    public static String getDateOrderInMonth(int paramInt) {
        // Digits are inserted at the front, so the list runs from the most significant digit. For
        // example 21 gives [2, 1], which becomes "二" + "十" + "一"; 10 gives "十", because a tens
        // digit of 1 stays silent and a units digit of 0 appends nothing. Zero or a negative
        // number gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        List<Integer> integres = new ArrayList<Integer>();
        while (paramInt > 0) {
            integres.add(0, paramInt % 10);
            paramInt = paramInt / 10;
        }

        int size = integres.size();
        for (int i = 0; i < size; i++) {
            switch (integres.get(i)) {
                case 1:
                    // 十位上的 1 不读出，个位上的 1 读作“一”
                    if (i == size - 1) {
                        stringBuilder.append("一");
                    }
                    break;
                case 2:
                    stringBuilder.append("二");
                    break;
                case 3:
                    stringBuilder.append("三");
                    break;
                case 4:
                    stringBuilder.append("四");
                    break;
                case 5:
                    stringBuilder.append("五");
                    break;
                case 6:
                    stringBuilder.append("六");
                    break;
                case 7:
                    stringBuilder.append("七");
                    break;
                case 8:
                    stringBuilder.append("八");
                    break;
                case 9:
                    stringBuilder.append("九");
                    break;
                default:
                    break;
            }
            // Only the tens position gets the "十" unit, so three-digit input has no hundreds unit.
            switch (size - i) {
                case 2:
                    stringBuilder.append("十");
                    break;
                default:
                    break;
            }
        }
        return stringBuilder.toString();
    }

    // 判断日期是否是当(天)日
    public static boolean isCurrentDate(long time) {
        // Compares the year, month and day of year in the default zone against
        // TimeVerifier.getRealTime(); negative times are never counted as today.
        if (time < 0) {
            return false;
        }

        Calendar calendar_now = Calendar.getInstance();
        calendar_now.setTimeInMillis(TimeVerifier.getRealTime());
        Calendar calendar_tar = Calendar.getInstance();
        calendar_tar.setTimeInMillis(time);
        return calendar_now.get(Calendar.YEAR) == calendar_tar.get(Calendar.YEAR)
                && calendar_now.get(Calendar.MONTH) == calendar_tar.get(Calendar.MONTH)
                && calendar_now.get(Calendar.DAY_OF_YEAR) == calendar_tar.get(Calendar.DAY_OF_YEAR);
    }
}
