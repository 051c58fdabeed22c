/*
 * Turns raw touch events into numbered gesture callbacks. A view's OnTouchListener passes each
 * event to a GestureDetector, which calls back into this class. Each callback sends a type code,
 * together with the view last touched, to MyGestureListener: 5 down, 6 show-press, 7 long-press, 8
 * scroll, and for flings 1 up, 2 down, 3 right and 4 left. A fling counts only if its speed and
 * distance pass thresholds given in dp; its direction is then chosen from its angle within a
 * tolerance. touchedView is set only in onTouch, so callbacks report null until this object is a
 * view's touch listener.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tencent.gamejoy.app.RLog;

public class MyGestureDetector implements GestureDetector.OnGestureListener, View.OnTouchListener {
    public static interface MyGestureListener {
        public void onGestureEvent(View v, int type, MotionEvent ev);
    }

    private GestureDetector gestureDetector = null;
    private Context context;
    private int minFlingVelocity;
    private int minFlingDistance;
    private int angleTolerance;
    private boolean consumeFling;
    private MyGestureListener gestureListener;
    /**
     * Set in onTouch before the event reaches the detector, so every callback for that event
     * reports the view it came from.
     */
    private View touchedView;

    /**
     * minFlingVelocity and minFlingDistance are in dp, angleTolerance in degrees; consumeFling is
     * what a fling past both thresholds returns.
     */
    public MyGestureDetector(Context context, int minFlingVelocity, int minFlingDistance, int angleTolerance,
            boolean consumeFling, MyGestureListener gestureListener) {
        this.context = context;
        this.minFlingVelocity = minFlingVelocity;
        this.minFlingDistance = minFlingDistance;
        this.angleTolerance = angleTolerance;
        this.consumeFling = consumeFling;
        this.gestureListener = gestureListener;
        // The detector calls back into this object's OnGestureListener methods for each event that
        // onTouch feeds it.
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        RLog.verbose("Gesture", "MyGesture:onDown");
        if (gestureListener != null) {
            gestureListener.onGestureEvent(touchedView, 5, e);
        }
        // onTouch returns this value for the down event. Returning true keeps the view receiving
        // the rest of the touch stream; without it, no scroll or fling callbacks would follow.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        RLog.verbose("Gesture", "MyGesture:onShowPress");
        if (gestureListener != null) {
            gestureListener.onGestureEvent(touchedView, 6, e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        RLog.verbose("Gesture", "MyGesture:onSingleTapUp");
        // No type code is sent for a single tap; the tap is only logged and reported as handled.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        RLog.verbose("Gesture", "MyGesture:onScroll");
        if (gestureListener != null) {
            // Only the newest event e2 is forwarded; the scroll distances are not passed on.
            gestureListener.onGestureEvent(touchedView, 8, e2);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        RLog.verbose("Gesture", "MyGesture:onLongPress");
        if (gestureListener != null) {
            gestureListener.onGestureEvent(touchedView, 7, e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean consume = false;
        // The detector can pass a null start event; such a fling is ignored and reported as not
        // consumed.
        if (e1 == null || e2 == null) {
            RLog.verbose("Gesture", "e1 or e2 is null");
            return consume;
        }
        if (gestureListener != null) {
            RLog.verbose("Gesture", "MyGesture:onFlingvX:" + velocityX + "vY:" + velocityY);
            float dx = e2.getX() - e1.getX();
            // dy is start minus end because screen y grows downward, so an upward swipe gives a
            // positive dy and a normal math angle.
            float dy = e1.getY() - e2.getY();
            // Thresholds are converted from dp on each fling. A fling qualifies when one axis
            // passes both the velocity and the distance limit. For example, at density 2 with
            // minFlingDistance 50 the limit is 100 px, so dx 120 at enough velocityX qualifies
            // even when dy is small.
            int flingDistance = dipToPx(minFlingDistance);
            int flingVelocity = dipToPx(minFlingVelocity);
            if ((Math.abs(velocityX) > flingVelocity && Math.abs(dx) > flingDistance)
                    || (Math.abs(velocityY) > flingVelocity && Math.abs(dy) > flingDistance)) {
                // atan2 gives -180 to 180 degrees: 0 is right, 90 up, ±180 left and -90 down. With
                // angleTolerance 30, dx 100 and dy 20 give about 11 degrees, which counts as
                // right. At 45 degrees none of the four ranges match, so no event is sent.
                double a = Math.toDegrees(Math.atan2(dy, dx));
                RLog.verbose("Gesture", "a=" + a);
                if (Math.abs(a) < angleTolerance) {
                    RLog.verbose("Gesture", "MyGesture:onFling:right");
                    gestureListener.onGestureEvent(touchedView, 3, e1);
                } else if (Math.abs(a - 90) < angleTolerance) {
                    RLog.verbose("Gesture", "MyGesture:onFling:up");
                    gestureListener.onGestureEvent(touchedView, 1, e1);
                } else if (Math.abs(a) > (180 - angleTolerance)) {
                    RLog.verbose("Gesture", "MyGesture:onFling:left");
                    gestureListener.onGestureEvent(touchedView, 4, e1);
                } else if (Math.abs(a + 90) < angleTolerance) {
                    RLog.verbose("Gesture", "MyGesture:onFling:down");
                    gestureListener.onGestureEvent(touchedView, 2, e1);
                }
                // A qualifying fling returns consumeFling whether or not a direction matched;
                // every other fling returns false.
                consume = consumeFling;
            }
        }

        return consume;
    }

    /**
     * Multiplies by the display density and truncates, e.g. 10 dp at density 1.5 gives 15 px; the
     * window manager is queried on every call.
     */
    public final int dipToPx(int dip) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager mWManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWManager.getDefaultDisplay().getMetrics(metrics);
        return (int) (metrics.density * dip);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RLog.verbose("Gesture", "onTouch");
        touchedView = v;
        // The detector's result tells the view whether the event was handled.
        return gestureDetector.onTouchEvent(event);
    }
}
