/*
 * FrameLayout that watches vertical drags. During interception it records the raw Y of the
 * touch-down and reports it. Once a move goes past the touch slop, it asks the listener whether to
 * take the gesture. After taking it, onTouchEvent forwards raw-Y moves, and up or cancel as the
 * end. Without a listener nothing is intercepted and no callbacks fire.
 */
package com.tencent.gamejoy.qqdownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TouchInterceptLayout extends FrameLayout
{
    private OnTouchInterceptListener listener;

    public TouchInterceptLayout(Context context)
    {
        super(context);
        initTouchSlop(context);
    }

    public TouchInterceptLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context)
    {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Field initialisers run before the constructor body, so this scaled value replaces the 16
        // set below.
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void setInterceptListener(OnTouchInterceptListener listener)
    {
        this.listener = listener;
    }

    private int downY = 0;

    /**
     * 16 holds only until initTouchSlop runs in the constructor.
     */
    private int touchSlop = 16;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean intercept = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            downY = (int) ev.getRawY();
            if (listener != null)
            {
                listener.onTouchDown(downY);
            }
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE)
        {
            // Raw screen Y, so a negative distance means the finger moved up.
            int moveDistance = (int) ev.getRawY() - downY;
            // Moves within the slop are ignored: with a slop of 24, a 20 px move is not offered to
            // the listener, while a 30 px move is.
            if (Math.abs(moveDistance) > touchSlop)
            {
                if (listener != null)
                {
                    intercept = listener.onInterceptMove(moveDistance, ev);
                }
            }
        }

        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Touch-down was already reported during interception, so nothing is needed here.
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null)
                {
                    listener.onTouchEnd();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (listener != null)
                {
                    listener.onTouchMove((int) ev.getRawY());
                }
                break;
        }
        // Returns true for every event, so any gesture that reaches this view, including a
        // touch-down no child consumed, stays here.
        return true;
    }
}
