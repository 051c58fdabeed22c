package com.tencent.gamemgc.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间的格式化与换算，按设备的时区
 */
public class TimeUtils {
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    public static String formatDate(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 如“3分钟前”“今天 10:20”“昨天 10:20”，参数以秒为单位
     */
    public static String formatRelativeTime(long timeSeconds) {
        return SimpleDateUtil.formatRelativeTime(timeSeconds);
    }

    /**
     * 如“05-20 10:20”，参数以秒为单位
     */
    public static String formatTime(long timeSeconds) {
        return formatDate("MM-dd HH:mm", timeSeconds * 1000);
    }

    /**
     * 今天的日期，如“2016-05-20”
     */
    public static String getCurrentDate() {
        return formatDate("yyyy-MM-dd", System.currentTimeMillis());
    }

    /**
     * 毫秒数换算成天数：时刻得到本地时区自 1970-01-01 起的第几天，时长得到整天数
     */
    public static long toDayNumber(long timeMillis) {
        return (timeMillis + TimeZone.getDefault().getOffset(timeMillis)) / ONE_DAY;
    }

    /**
     * 记下 key 今天已做过，当天内 {@link SimpleDateUtil#isRecorded(String)} 为 true
     */
    public static void markDailyFlag(String key) {
        SimpleDateUtil.recordForDay(key);
    }
}
