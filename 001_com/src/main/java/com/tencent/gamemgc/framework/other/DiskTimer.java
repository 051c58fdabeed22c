/*
 * Stores a start time and a period for each name in a preference bound to key, and answers whether
 * that period has run out. setPeriod writes both values with the current time. isDue compares them
 * with the clock, either in milliseconds or in whole days.
 */
package com.tencent.gamemgc.framework.other;

import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.configuration.BoundPreference;

/**
 * 定时器。存储到磁盘中并长期有效。
 * 只能记录一个固定周期，即只能判断在一个固定时间间隔之内是否已经执行过。
 */
public class DiskTimer {
    private String key;
    private BoundPreference preference;

    /**
     * Must run before isDue or setPeriod, since preference stays null until then.
     */
    public void reloadPreference() {
        preference = MGCContext.getPreferenceProvider().getPreference(key);
    }

    public DiskTimer(String key) {
        this.key = key;
    }

    /**
     * 判断一段操作是否应该执行。
     *
     * @param dayPrecision 是否使用天精度，否则为毫秒精度
     */
    public boolean isDue(String name, boolean dayPrecision) {
        boolean due = true;
        long currentTime = System.currentTimeMillis();
        long diskTime = preference.getLong(name + "_time", 0L);
        long period = preference.getLong(name + "_period", 0L);
        // A zero period means run once: the name is due only while no time is stored, and after
        // setPeriod(name, 0) it never becomes due again.
        if (period == 0) {
            if (diskTime == 0) {
                due = true;
            } else {
                due = false;
            }
        } else {
            if (dayPrecision) {
                long periodDays = TimeUtils.toDayNumber(period);
                long diskDays = TimeUtils.toDayNumber(diskTime);
                long currentDays = TimeUtils.toDayNumber(currentTime);
                if (currentDays - diskDays < periodDays) {
                    due = false;
                }
            } else {
                // Example: a period of 3600000 set at 10:00 is not due at 10:30 or at exactly
                // 11:00, only after 11:00.
                if (currentTime - diskTime <= period) {
                    due = false;
                }
            }
        }
        return due;
    }

    /**
     * 设置timer有效周期。
     * 可以多次修改。
     * @param millisecondPeriod 毫秒周期
     */
    public void setPeriod(String name, long millisecondPeriod) {
        if (millisecondPeriod < 0)
            throw new RuntimeException("period can't less than 0");
        long currentTime = System.currentTimeMillis();
        preference.newEditor()
                .putLong(name + "_time", currentTime)
                .putLong(name + "_period", millisecondPeriod)
                .apply();
    }
}
