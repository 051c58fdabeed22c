package com.tencent.component.utils.clock;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程触发的时钟
 */
public class SimpleClock extends Clock {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (canceled) {
                return;
            }
            boolean goOn = listener.onClockArrived(SimpleClock.this);
            if (goOn && interval > 0 && !canceled) {
                handler.postDelayed(this, interval);
            }
        }
    };

    private SimpleClock(long delay, long interval, OnClockListener listener) {
        super(delay, interval, listener);
    }

    /**
     * @param delay    第一次触发前的毫秒数
     * @param interval 重复间隔，0 表示只触发一次
     */
    public static SimpleClock set(long delay, long interval, OnClockListener listener) {
        SimpleClock clock = new SimpleClock(delay, interval, listener);
        handler.postDelayed(clock.tick, delay);
        return clock;
    }

    public static void cancel(SimpleClock clock) {
        if (clock != null) {
            clock.canceled = true;
            handler.removeCallbacks(clock.tick);
        }
    }
}
