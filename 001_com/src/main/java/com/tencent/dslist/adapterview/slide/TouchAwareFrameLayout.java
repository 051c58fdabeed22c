/*
 * A FrameLayout that reports the touch gestures it or its children consumed to a listener.
 * dispatchTouchEvent runs normal dispatch first. Only when that returns true does it forward down,
 * up and cancel actions; moves and other actions are not reported. A no-op adapter stands in
 * whenever no listener is set, so the listener is never null.
 */
package com.tencent.dslist.adapterview.slide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 事件捕获FrameLayout
 */
public class TouchAwareFrameLayout extends FrameLayout {

    /**
     * The no-op default lets dispatchTouchEvent call the listener without a null check.
     */
    private ConsumedGestureListener consumedGestureListener = new ConsumedGestureListenerAdapter();

    public TouchAwareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public TouchAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConsumedGestureListener(ConsumedGestureListenerAdapter consumedGestureListener) {
        if (consumedGestureListener == null) {
            this.consumedGestureListener = new ConsumedGestureListenerAdapter();
        } else {
            this.consumedGestureListener = consumedGestureListener;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        Log.v("TouchAwareFrameLayout", String.format("ev=%s consumed=%s", ev.getActionMasked(), result));
        // If no one consumes the down event, Android sends no later events of that gesture here,
        // so no up or cancel is reported for it.
        if (result) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                consumedGestureListener.onConsumedGestureDown();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                consumedGestureListener.onConsumedGestureUp();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                consumedGestureListener.onConsumedGestureCancel();
            }
        }
        return result;
    }
}
