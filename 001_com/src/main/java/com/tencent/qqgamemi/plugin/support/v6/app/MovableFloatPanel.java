/*
 * Lets a floating panel be dragged by touch and still report taps. A press records the finger's
 * raw screen point and the window's position. Each move past a small slop offsets that stored
 * position by the finger's total travel and clamps it to the screen. A release reports a click
 * only if no drag happened.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.tencent.component.utils.log.LogUtil;

public class MovableFloatPanel extends NotFullScreenFloatPanel {

    private float mTouchStartX;
    private float mTouchStartY;

    private float mLastRawX;
    private float mLastRawY;
    /**
     * Cleared once a move passes the slop, and set back to true on release or cancel so the next
     * gesture starts as a possible click.
     */
    private boolean mClickable = true;

    /**
     * Pixels the finger must travel on either axis from the press point before the panel starts to
     * follow it.
     */
    private static final int TOUCH_SLOP = 8;

    public MovableFloatPanel(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                WindowManager.LayoutParams wmParams = getAttributes();
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();

                mTouchStartX = wmParams.x;
                mTouchStartY = wmParams.y;

                break;
            case MotionEvent.ACTION_MOVE:

                // Travel is measured from the press point, not from the previous move, because
                // mLastRawX/Y are set only on ACTION_DOWN; e.g. a press at x 100 and a move to 130
                // give deltaX 30, so the window goes to its start x plus 30.
                float deltaX = event.getRawX() - mLastRawX;
                float deltaY = event.getRawY() - mLastRawY;

                if (Math.abs(deltaX) >= TOUCH_SLOP || Math.abs(deltaY) >= TOUCH_SLOP) {
                    float newX = mTouchStartX + deltaX;
                    float newY = mTouchStartY + deltaY;
                    mClickable = false;
                    updateViewPosition(newX, newY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel never counts as a click, and on either branch the flag ends true for
                // the next press.
                if (mClickable && event.getAction() == MotionEvent.ACTION_UP) {
                    onPanelClick();
                } else {
                    mClickable = true;
                }
                break;
        }

        // Consuming every event, including the down, keeps the rest of the gesture coming to this
        // panel.
        return true;
    }

    /**
     * Hook for subclasses, called on a release that had no drag; it does nothing here.
     */
    protected void onPanelClick() {

    }

    private void updateViewPosition(float newX, float newY) {


        WindowManager.LayoutParams params = getAttributes();
        int oldx = params.x, oldy = params.y;
        int left = params.width;
        int top = params.height;

        // Keeps the whole window on screen: with screen width 1080 and window width 200, newX 950
        // becomes 880 and newX -5 becomes 0.
        if (newX < 0) {
            params.x = 0;
        } else if (newX > mScreenWidth - left) {
            params.x = mScreenWidth - left;
        } else {
            params.x = (int) newX;
        }
        if (newY < 0) {
            params.y = 0;
        } else if (newY > mScreenHeight - top) {
            params.y = mScreenHeight - top;
        } else {
            params.y = (int) newY;
        }

        // Skips the window update when clamping leaves the position unchanged, such as when
        // dragging against an edge.
        if (params.x != oldx || params.y != oldy) {
            try {
                mWindowManager.updateViewLayout(mViewContainer, params);
            } catch (Exception ex) {
                LogUtil.e("MovableBase", ex.getMessage(), ex);
            }
        }
    }
}
