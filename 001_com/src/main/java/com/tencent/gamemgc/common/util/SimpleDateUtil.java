/*
 * Formats timestamps as strings and wraps daily record checks. formatDate and getToday use the
 * default locale and time zone. formatRelativeTime turns a time in seconds into a Chinese relative
 * label, choosing a bucket from the gap to the current clock. isRecorded and recordForDay delegate
 * to the record preferences held by MGCContext, and recordForDay passes a one-day span in
 * milliseconds.
 */
package com.tencent.gamemgc.common.util;

import com.tencent.gamemgc.core.MGCContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDateUtil {
    /**
     * update is epoch milliseconds, and a null Long throws on unboxing. A new formatter is built
     * on every call.
     */
    public static String formatDate(String strFormat, Long update) {
        SimpleDateFormat df = new SimpleDateFormat(strFormat);
        Date d = new Date(update);
        return df.format(d);
    }

    public static String getToday() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(d);
    }

    public static String formatRelativeTime(long commentTime) {

        // The input is epoch seconds, scaled to milliseconds here, e.g. 1,000 becomes 1,000,000.
        commentTime *= 1000;
        final String COMMENT_T_EARLY = "1分钟前";
        final String COMMENT_T_MINUTE = "分钟前";
        final String COMMENT_T_YESTERDAY = "昨天 ";
        final String COMMENT_T_TODAY = "今天 ";
        String sRet = COMMENT_T_EARLY;

        Date curDate = new Date(System.currentTimeMillis());
        long curDateLong = curDate.getTime();

        long delta = curDateLong - commentTime;
        // A time in the future falls back to the one-minute label rather than a negative count.
        if (commentTime > curDateLong) {
            sRet = COMMENT_T_EARLY;

        } else {
            if (delta < 60 * 1000) {// 1分钟前

                sRet = COMMENT_T_EARLY;
            } else if (delta < 60 * 60 * 1000) {// 多少分钟前
                // Whole minutes, truncated: a gap of 150,000 ms gives 2 and the label "2分钟前".
                long min = delta / 60 / 1000;
                sRet = min + COMMENT_T_MINUTE;
            } else if (delta < 1000 * 60 * 60 * 24) { // 今天
                SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.CHINA);
                SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm",
                        Locale.CHINA);

                String curTime = dateSdf.format(new Date(curDateLong));
                String srcTime = dateSdf.format(new Date(commentTime));

                sRet = (curTime.equals(srcTime)) ? COMMENT_T_TODAY
                        : COMMENT_T_YESTERDAY;

                sRet += timeSdf.format(new Date(commentTime));

            } else if (delta < 1000 * 60 * 60 * 24 * 2) {// 昨天
                SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.CHINA);
                SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm",
                        Locale.CHINA);

                String yesterdayTime = dateSdf.format(new Date(curDateLong
                        - 1000 * 60 * 60 * 24));
                String srcTime = dateSdf.format(new Date(commentTime));
                if (yesterdayTime.equals(srcTime)) {
                    sRet = COMMENT_T_YESTERDAY
                            + timeSdf.format(new Date(commentTime));
                } else {
                    SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy",
                            Locale.CHINA);
                    String curYearTime = yearSdf.format(new Date(curDateLong));
                    String srcYear = yearSdf.format(new Date(commentTime));
                    if (curYearTime.equals(srcYear)) {// post comment in the same
                                                      // year
                        SimpleDateFormat newSdf = new SimpleDateFormat(
                                "MM-dd HH:mm", Locale.CHINA);
                        sRet = newSdf.format(new Date(commentTime));

                    } else {
                        SimpleDateFormat newSdf = new SimpleDateFormat(
                                "yyyy-MM-dd", Locale.CHINA);
                        sRet = newSdf.format(new Date(commentTime));
                    }
                }

            } else {// 更早

                // Two days or older: the same calendar year shows MM-dd HH:mm, and any other year
                // shows yyyy-MM-dd with no time.
                SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy",
                        Locale.CHINA);
                String curYearTime = yearSdf.format(new Date(curDateLong));
                String srcYear = yearSdf.format(new Date(commentTime));
                if (curYearTime.equals(srcYear)) {// post comment in the same
                                                  // year
                    SimpleDateFormat newSdf = new SimpleDateFormat(
                            "MM-dd HH:mm", Locale.CHINA);
                    sRet = newSdf.format(new Date(commentTime));

                } else {
                    SimpleDateFormat newSdf = new SimpleDateFormat(
                            "yyyy-MM-dd", Locale.CHINA);
                    sRet = newSdf.format(new Date(commentTime));
                }
            }
        }
        return sRet;

    }

    public static boolean isRecorded(String keyForShaPref) {

        return MGCContext.getRecordPrefs().isRecorded(keyForShaPref, true);
    }

    public static void recordForDay(String keyForShaPref) {
        // Passes 1000·60·60·24 = 86,400,000 ms, one day, as the second argument. The 1000L keeps
        // the product in long arithmetic.
        MGCContext.getRecordPrefs().record(keyForShaPref, 1000L * 60 * 60 * 24);
    }
}
