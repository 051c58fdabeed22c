package com.tencent.component.utils.clock;

/**
 * 定时器：delay 后第一次触发，interval 大于 0 时按间隔重复
 */
public class Clock {

    protected final long delay;
    protected final long interval;
    protected final OnClockListener listener;
    protected volatile boolean canceled;

    protected Clock(long delay, long interval, OnClockListener listener) {
        this.delay = delay;
        this.interval = interval;
        this.listener = listener;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
