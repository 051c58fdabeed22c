/*
 * Target child for FloatingHeaderScrollPriorityHelper that remembers whether its last normal
 * dispatch was consumed.
 */
package com.tencent.wegame.common.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 自定义ViewGroup：
 * 用于向 {@link FloatingHeaderScrollPriorityHelper} 提供手势分发的状态
 */
public class FloatingHeaderTargetFrameLayout extends FrameLayout implements
        FloatingHeaderScrollPriorityHelper.Target {

    private boolean curGestureConsumed;

    public FloatingHeaderTargetFrameLayout(Context context) {
        super(context);
    }

    public FloatingHeaderTargetFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overwritten on every event, so the flag reflects only the most recent dispatch. For example,
     * true after a down becomes false if a later move goes unconsumed; the helper clears it on
     * each down.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 记录是否被消费
        curGestureConsumed = super.dispatchTouchEvent(ev);

        return curGestureConsumed;
    }

    @Override
    public boolean isCurGestureConsumed() {
        return curGestureConsumed;
    }

    @Override
    public void resetCurGestureConsumed() {
        curGestureConsumed = false;
    }
}
