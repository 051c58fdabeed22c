/*
 * Turns touch events on a TransformImageView into drag, pinch zoom, tap, double tap, long press
 * and fling behaviour. The view forwards each MotionEvent to onTouchEvent, which tracks velocity
 * and keeps copies of the current down event and previous up event. The mode field (0 idle, 1
 * one-finger drag, 2 two-finger pinch) decides what a move does. Delayed TAP and LONG_PRESS
 * messages on GestureHandler time the tap and long-press callbacks. On release, alignMode 0 passes
 * the tracked velocity to fling, which drives a Scroller through FlingRunner, and alignMode 1
 * calls fitToBounds, which slides the image back with PositionAnimator.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.tencent.component.utils.PlatformUtil;

public class ImagePositionController {

    // 长按超时，点击超时，双击超时
    private static final int longPressTimeout = ViewConfiguration
            .getLongPressTimeout();
    private static final int tapTimeout = ViewConfiguration.getTapTimeout();
    private static final int doubleTapTimeout = ViewConfiguration
            .getDoubleTapTimeout();
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * 0 with no active gesture, 1 once a single finger moves past the touch slop, 2 after a second
     * finger goes down; set back to 0 on up and cancel.
     */
    int mode = 0;
    /**
     * 0 makes drags call translate and releases fling; 1 makes drags call offset and releases snap
     * back through fitToBounds. Only the two-argument constructor changes it.
     */
    private int alignMode = 0;

    /**
     * Reference point for the next move; it is updated after every drag step, so dx and dy in
     * ACTION_MOVE are deltas since the last applied step, not since the press.
     */
    private float downX;
    private float downY;
    /**
     * Captured when the second finger goes down, so each pinch move scales relative to the zoom at
     * that moment.
     */
    private float pinchStartScale;
    private float pinchStartDistance;
    private PointF midPoint = new PointF();

    private boolean isTouching;
    private boolean alwaysInTapRegion;
    /**
     * Cleared once a move exceeds moveThresholdSquare. isDoubleTap reads it before the next down
     * sets it again, so at that point it describes the previous gesture.
     */
    private boolean alwaysInBiggerTapRegion;
    /**
     * Set when the long press fires; ACTION_MOVE is then ignored, and ACTION_UP only removes the
     * pending TAP.
     */
    private boolean gestureDone;
    private MotionEvent currentDownEvent;
    private MotionEvent previousUpEvent;

    private int touchSlop;
    private int touchSlopSquare;
    private int doubleTapSlopSquare;
    /**
     * Squared pixel distance compared against the squared move distance; 400 corresponds to 20
     * pixels, a wider area than the touch slop typically is.
     */
    private int moveThresholdSquare = 400;

    boolean isLongpressEnabled;
    boolean isScrollEnabled = true;

    private FlingRunner flingRunner;
    private PositionAnimator positionAnimator;
    private Interpolator interpolator;

    private Scroller scroller;

    private Rect bounds;// 图片可活动的区域

    private boolean isDoubleTapping; // 是否处于快速双击的情况
    GestureHandler handler;

    private OnGestureListener gestureListener; // 手势识别监听器
    private OnDoubleTapListener doubleTapListener;
    private OnImageFlingListener flingListener;

    private static final int SHOW_PRESS = 1;
    private static final int LONG_PRESS = 2;
    private static final int TAP = 3;

    /**
     * Built with no Looper argument, so it runs on the thread that constructs the controller. It
     * handles LONG_PRESS and TAP and throws for any other code.
     */
    private class GestureHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LONG_PRESS:
                    dispatchLongPress();
                    break;
                case TAP:
                    // TAP is sent delayed by doubleTapTimeout on a down that is not a second tap.
                    // If it fires while no finger is down, onDoubleTap receives the stored down
                    // event; a second down inside the timeout removes it first.
                    if (doubleTapListener != null) {
                        if (!isTouching) {
                            doubleTapListener.onDoubleTap(currentDownEvent);
                        }
                    }
                    break;
                default:
                    throw new RuntimeException(
                            "Unknown message " + msg);
            }
        }

    }

    public ImagePositionController(Context context) {
        final ViewConfiguration viewConfig = ViewConfiguration.get(context);
        // The slops come from the scaled configuration for this context and are squared once, so
        // touch checks compare squared distances without square roots.
        touchSlop = viewConfig.getScaledTouchSlop();
        minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfig.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
        handler = new GestureHandler();

        int doubleTapTouchSlop = viewConfig.getScaledDoubleTapSlop();
        touchSlopSquare = touchSlop * touchSlop;
        doubleTapSlopSquare = doubleTapTouchSlop * doubleTapTouchSlop;

    }

    /**
     * @param context
     * @param alignMode
     *            图片对齐方式
     */
    public ImagePositionController(Context context, int alignMode) {
        this(context);
        this.alignMode = alignMode;
    }

    /**
     * 计算两根手指间的双指距离,作为缩放的基准
     */
    private float spacing(MotionEvent event) {
        // Reads only pointers 0 and 1; callers use it only when exactly two pointers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 两根手指的中点(作为缩放基准点)
     */
    private void midPoint(PointF point, MotionEvent event) {
        // With one pointer the point is that finger's position, so a later pinch scale never reads
        // an unset midpoint.
        if (event.getPointerCount() == 1) {
            point.set(event.getX(), event.getY());
        } else {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }
    }

    /**
     * 设置图片可活动的区域
     */
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    /**
     * 开始惯性滑动
     */
    public void fling(TransformImageView view, int velocityX, int velocityY) {
        // A fling starts when either axis reaches the minimum fling velocity; slower releases
        // leave the image where the drag left it.
        if (Math.abs(velocityY) >= minFlingVelocity
                || Math.abs(velocityX) >= minFlingVelocity) {

            RectF rect = view.getTransformRect();
            if (rect != null) {
                // Overflow is how far the transformed image exceeds the view, never negative; for
                // a 1500-pixel-wide image in a 1000-pixel view, overHorizon is 500.
                int overHorizon = (int) Math.max(0,
                        rect.width() - view.getWidth());
                int overBottom = (int) Math.max(0, rect.height()
                        - view.getHeight());

                int startX = 0;
                int minX, maxX, minY, maxY;
                // The scroll range covers only the direction of travel, so with velocityX positive
                // and overHorizon 500 the scroller may move x from 0 up to 500 and never
                // backwards.
                if (velocityX > 0) {
                    minX = 0;
                    maxX = overHorizon;
                } else {
                    minX = -overHorizon;
                    maxX = 0;
                }
                if (velocityY > 0) {
                    minY = 0;
                    maxY = overBottom;
                } else {
                    minY = -overBottom;
                    maxY = 0;
                }
                // Start scrolling!
                if (flingRunner == null) {
                    flingRunner = new FlingRunner(view);
                }

                // The scroller always starts at 0 and the runner applies differences from lastX
                // and lastY, so those must return to 0 before each new fling.
                flingRunner.reset();
                scroller.fling(startX, 0, velocityX, velocityY, minX, maxX,
                        minY, maxY);
                // Runs the first frame on the view's message queue; FlingRunner reposts itself
                // until the scroller finishes.
                view.post(flingRunner);
                if (flingListener != null)
                    flingListener.onFling();
            }
        }
    }

    /**
     * 取消惯性动画
     */
    public void cancelFling(TransformImageView view) {
        // Stops the scroller and removes both pending runners, so a new touch halts any fling or
        // snap-back at once. A fling cancelled here never reaches onFlingEnd.
        scroller.forceFinished(true);
        if (flingRunner != null) {
            view.removeCallbacks(flingRunner);
        }
        if (positionAnimator != null) {
            view.removeCallbacks(positionAnimator);
        }
    }

    /**
     * 限制图片活动区域
     */
    public void fitToBounds(TransformImageView view) {
        // Does nothing until setBounds has been called.
        if (bounds != null) {
            RectF rectF = view.getTransformRect();
            // boundsCenterX is where the image centre sits when its left edge touches bounds.left,
            // and boundsRight is where it sits when its right edge touches bounds.right.
            float boundsCenterX = bounds.left + rectF.width() / 2.0f;
            float boundsRight = bounds.right - rectF.width() / 2.0f;
            float boundsCenterY = bounds.top + rectF.height() / 2.0f;
            float boundsBottom = bounds.bottom - rectF.height() / 2.0f;

            float centerOfScreenX = rectF.left + rectF.width() / 2.0f;
            float centerOfScreenY = rectF.top + rectF.height() / 2.0f;
            float offsetX = 0;
            float offsetY = 0;

            // Example: bounds 0 to 100, image width 200, left at 20: centre 120 is past 100, so
            // offsetX is -20 and the left edge lands on 0. With left at -120, centre -20 is at or
            // below 0, so offsetX is 20. If both tests hold, the second assignment wins.
            if (centerOfScreenX > boundsCenterX) {
                offsetX = boundsCenterX - centerOfScreenX;
            }
            if (centerOfScreenX <= boundsRight) {
                offsetX = boundsRight - centerOfScreenX;
            }

            if (centerOfScreenY > boundsCenterY) {
                offsetY = boundsCenterY - centerOfScreenY;
            }
            if (centerOfScreenY <= boundsBottom) {
                offsetY = boundsBottom - centerOfScreenY;
            }
            if (positionAnimator == null) {
                positionAnimator = new PositionAnimator(view);
            }
            // The offsets are relative, and PositionAnimator applies them over 150 ms on the
            // view's message queue.
            positionAnimator.start(offsetX, offsetY, 150);
        }
    }

    /**
     * 记录屏幕上手指移动的轨迹
     */
    private void trackVelocity(MotionEvent event) {

        // The tracker is obtained lazily and recycled on up and cancel, so each gesture starts
        // with fresh samples.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @SuppressLint("InlinedApi")
    public boolean onTouchEvent(TransformImageView view, MotionEvent event) {
        // Movement is recorded before the drawable check, so a view without a drawable still feeds
        // the tracker while the event is reported as unhandled.
        trackVelocity(event);
        if (view.getDrawable() == null) {
            return false;
        }

        boolean handled = false;
        int evt = event.getAction();
        if (PlatformUtil.version() >= 5) {
        	// The mask keeps only the action code and drops the pointer index bits, so secondary
        	// pointer downs and ups match the cases below.
        	evt = event.getAction() & 0x000000ff;
        }
        switch (evt) {
            case MotionEvent.ACTION_DOWN:// 按下屏幕
                if (doubleTapListener != null) {
                    // A pending TAP means the previous tap is still inside its double-tap window.
                    // It is removed whether or not this down turns out to be a second tap.
                    boolean hadTapMessage = handler.hasMessages(TAP);
                    if (hadTapMessage)
                        handler.removeMessages(TAP);
                    if ((currentDownEvent != null) && (previousUpEvent != null)
                            && hadTapMessage
                            && isDoubleTap(currentDownEvent, previousUpEvent, event)) {
                        isDoubleTapping = true;// 以前点过，却在有效时间%内又点了一次，如果位置还在点的范围内，这就纯在双击的可能
                        doubleTapListener.onDoubleTapEvent(event); // 双击
                    } else {
                        handler.sendEmptyMessageDelayed(TAP, doubleTapTimeout);
                    }
                }
                if (currentDownEvent != null) {
                    currentDownEvent.recycle();
                }
                // A copy is kept because the framework may reuse the event object after dispatch;
                // the old copy is recycled first to return it to the pool.
                currentDownEvent = MotionEvent.obtain(event);
                alwaysInTapRegion = true;
                alwaysInBiggerTapRegion = true;
                isTouching = true;
                gestureDone = false;

                if (isLongpressEnabled) {
                    handler.removeMessages(LONG_PRESS);// 移除长按的事件
                    // The long press is scheduled at an absolute time, tap timeout plus long-press
                    // timeout after the press, and any earlier one is dropped first.
                    handler.sendEmptyMessageAtTime(LONG_PRESS,
                            currentDownEvent.getDownTime() + tapTimeout + longPressTimeout);// 发一个新的长按事件
                }
                if (gestureListener != null) {
                    gestureListener.onDown(event);
                }
                downX = event.getX();
                downY = event.getY();

                // A new press stops any running fling or snap-back animation.
                cancelFling(view);
                handled = true;
                break;
            case MotionEvent.ACTION_UP:// 离开屏幕
                if (gestureListener != null) {
                    gestureListener.onUp(event);
                }
                isTouching = false;
                final MotionEvent currentUpEvent = MotionEvent.obtain(event);
                // Release handling checks in order: a second tap of a double tap, a consumed long
                // press, a tap that never left the slop, then a drag in mode 1. Only the first
                // matching branch runs.
                if (isDoubleTapping) {// 快速双击
                    doubleTapListener.onDoubleTapEvent(event);
                    if (isScrollEnabled && view.getDrawable() != null) {
                        float nowScale = view.getZoomScale();
                        // Zoom toggles around the view centre: any scale other than exactly 1.0
                        // animates back to 1.0 over 200 ms, and a scale of 1.0 animates to 2.0.
                        if (nowScale > 1.0f || nowScale < 1.0f) {
                            view.animateZoomTo(1.0f, view.getWidth() / 2,
                                    view.getHeight() / 2, 200);
                        } else {
                            view.animateZoomTo(2.0f, view.getWidth() / 2,
                                    view.getHeight() / 2, 200);
                        }
                    }

                } else if (gestureDone) {
                    handler.removeMessages(TAP);
                    gestureDone = false;
                } else if (alwaysInTapRegion) {
                    if (gestureListener != null) {
                        gestureListener.onSingleTapUp(event);
                    }
                } else if (mode == 1) {
                    if (alignMode == 0) {
                        final VelocityTracker velocityTracker = this.velocityTracker;
                        // 计算一个最多单位1s移动maxFlingVelocity个像素速度
                        velocityTracker
                                .computeCurrentVelocity(1000, maxFlingVelocity);
                        final int initialVelocityX = (int) velocityTracker
                                .getXVelocity();
                        final int initialVelocityY = (int) velocityTracker
                                .getYVelocity();
                        fling(view, initialVelocityX, initialVelocityY);// 开始惯性移动操作
                    }
                    else if (alignMode == 1) {
                        fitToBounds(view); // 拖动校准图片区域
                    }
                }

                if (previousUpEvent != null) {
                    previousUpEvent.recycle();
                }

                // Hold the event we obtained above - listeners may have changed
                // the original.
                previousUpEvent = currentUpEvent;
                isDoubleTapping = false;

                handler.removeMessages(SHOW_PRESS);
                handler.removeMessages(LONG_PRESS);
                // Every release ends the drag or pinch mode and drops the velocity samples,
                // whichever branch above ran.
                mode = 0;
                recycleVelocityTracker();
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:// 移动
                if (!gestureDone) {
                    final float x = event.getX();
                    final float y = event.getY();
                    final float dx = x - downX;
                    final float dy = y - downY;
                    final float absDx = Math.abs(dx);
                    final float absDy = Math.abs(dy);
                    // Squared distance truncated to int, compared with the squared slops; for
                    // example a move of 3 and 4 pixels gives 25.
                    final int distance = (int) (absDx * absDx + absDy * absDy);
                    if (alwaysInTapRegion) {
                        // Crossing the touch slop ends tap eligibility: the reference point moves
                        // to here and the pending tap and long press are cancelled.
                        if (distance > touchSlopSquare) {// 在滑动距离大于touchSlop的情况下
                            downX = x;
                            downY = y;
                            alwaysInTapRegion = false;

                            handler.removeMessages(TAP);
                            handler.removeMessages(LONG_PRESS);
                        }
                        if (distance > moveThresholdSquare) {
                            alwaysInBiggerTapRegion = false;
                        }
                    }
                    // The drag starts on the same move that first crosses the slop, so dx and dy
                    // computed above still include the full distance from the press.
                    if (mode == 0 && distance > touchSlopSquare) {
                        mode = 1;
                    }

                    // The reference point is reset after each step, so every move applies only the
                    // movement since the previous one.
                    if (mode == 1) {// 单指拖动
                        downX = x;
                        downY = y;
                        if (alignMode == 0) {
                            view.translate(dx, dy);
                        } else {
                            view.offset(dx, dy);
                        }

                    } else if (mode == 2 && event.getPointerCount() == 2) {// 双指缩放
                        float newDistance = spacing(event);
                        // Scale is the pinch start scale times the ratio of finger spacing;
                        // fingers moving from 200 to 300 pixels apart at start scale 1.5 give
                        // 2.25. The midpoint stays where it was when the pinch began.
                        float scale = newDistance / pinchStartDistance
                                * pinchStartScale;

                        view.setZoomScale(scale, midPoint.x, midPoint.y);
                    }
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:// 事件被抢走，操作取消
                // Clears pending messages, touch flags and the drag or pinch mode; the event is
                // reported as not handled.
                reset();
                mode = 0;
                break;

            case MotionEvent.ACTION_POINTER_DOWN: // 有第二根手指按下
                // Only an exact second finger starts a pinch; a third finger leaves the mode and
                // start values unchanged.
                if (event.getPointerCount() == 2 && view.getDrawable() != null) {
                    mode = 2;
                    pinchStartDistance = spacing(event);
                    pinchStartScale = view.getZoomScale();
                    midPoint(midPoint, event);
                }
                handled = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:// 两个手指一个抬起，放下
                // When one of two pinching fingers lifts, a scale outside the view's min and max
                // is animated back to the nearest limit over 200 ms around the view centre. The
                // mode stays 2 until the final release.
                if (event.getPointerCount() == 2 && mode == 2) {
                    // 双指
                    if (view.getZoomScale() < view.getMinZoomScale()) {
                        view.animateZoomTo(view.getMinZoomScale(), view.getWidth() / 2,
                                view.getHeight() / 2, 200);
                    } else if (view.getZoomScale() > view.getMaxZoomScale()) {
                        view.animateZoomTo(view.getMaxZoomScale(), view.getWidth() / 2,
                                view.getHeight() / 2, 200);
                    }
                }
                handled = true;
                break;

        }

        return handled;
    }

    private void reset() {
        handler.removeMessages(SHOW_PRESS);
        handler.removeMessages(LONG_PRESS);
        handler.removeMessages(TAP);
        isDoubleTapping = false;
        isTouching = false;
        alwaysInTapRegion = false;
        alwaysInBiggerTapRegion = false;
        if (gestureDone) {
            gestureDone = false;
        }
        recycleVelocityTracker();
    }

    /**
     * 判断双击的有效性(在规定的时间内、点击点都在一定误差范围内)
     */
    private boolean isDoubleTap(MotionEvent firstDown, MotionEvent firstUp,
                                MotionEvent secondDown) {
        // A second press counts only if the first gesture stayed within the 20-pixel area, came
        // within doubleTapTimeout of the first release, and landed close to the first press.
        boolean found = false;
        if (!alwaysInBiggerTapRegion)
            return found;
        long duration = secondDown.getEventTime() - firstUp.getEventTime();
        if (duration > doubleTapTimeout)
            return found;

        // Coordinates are truncated to int before subtracting, and the squared distance must be
        // strictly below the double-tap slop squared.
        int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
        int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
        boolean found1 = (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquare) ? true
                : false;
        return found1;
    }

    private void dispatchLongPress() {
        // Removing TAP here means a long press never also produces the delayed tap callback.
        handler.removeMessages(TAP);
        gestureDone = true;// 已经把事件处理过了
        if (gestureListener != null) {
            gestureListener.onLongPress(currentDownEvent);
        }
    }

    /**
     * 手势识别监听器
     * 
     */
    public static interface OnGestureListener {
        public boolean onDown(MotionEvent e);

        public boolean onUp(MotionEvent e);

        public boolean onSingleTapUp(MotionEvent e);

        public boolean onLongPress(MotionEvent e);
    }

    public static interface OnDoubleTapListener {

        public boolean onDoubleTap(MotionEvent e);

        public boolean onDoubleTapEvent(MotionEvent e);

    }

    public static interface OnImageFlingListener {

        /**
         * 开始smash
         */
        void onFling();

        /**
         * smash结束
         */
        void onFlingEnd();
    }

    /**
     * Moves the view by a relative offset over a duration. Each frame applies only the difference
     * from the previous frame, so the offsets add up to the target.
     */
    class PositionAnimator implements Runnable {
        long startTime;
        float targetX;
        float targetY;
        float lastX = 0;
        float lastY = 0;
        TransformImageView view;
        int duration;

        public PositionAnimator(TransformImageView view) {
            this.view = view;
        }

        public void start(float targetX, float targetY, int duration) {
            startTime = System.currentTimeMillis();
            this.targetX = targetX;
            this.targetY = targetY;
            lastX = 0;
            lastY = 0;
            this.duration = duration;
            view.post(this);
        }

        @Override
        public void run() {
            // Wall-clock time is used, so a delayed frame catches up by taking a larger step
            // instead of stretching the animation.
            float time = System.currentTimeMillis() - startTime;
            float percent = time / duration;
            boolean more = percent < 1;
            // more is decided before clamping, so the frame that reaches or passes the duration
            // runs at exactly 1 and is the last one.
            percent = Math.max(Math.min(percent, 1), 0);
            if (interpolator == null) {
                interpolator = new AccelerateInterpolator();
            }
            percent = interpolator.getInterpolation(percent);
            // With the default AccelerateInterpolator the output is the input squared; halfway
            // through a 150 ms move of 20 pixels the image has moved 5.
            float currentX = targetX * percent;
            float currentY = targetY * percent;
            float deltaX = currentX - lastX;
            float deltaY = currentY - lastY;
            lastX = currentX;
            lastY = currentY;
            view.offset(deltaX, deltaY);
            if (more)
                view.post(this);

        }
    }

    /**
     * Applies the scroller's position as per-frame deltas through translate and reposts itself
     * until the scroller is done, then reports the end of the fling once.
     */
    class FlingRunner implements Runnable {

        TransformImageView view;
        float lastX = 0;
        float lastY = 0;

        public FlingRunner(TransformImageView view) {
            this.view = view;
        }

        public void reset() {
            lastX = 0;
            lastY = 0;
        }

        @Override
        public void run() {
            // computeScrollOffset advances the scroller to the current time and returns false once
            // the fling has finished or been forced to finish.
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                float x = newX - lastX;
                float y = newY - lastY;
                lastX = newX;
                lastY = newY;
                view.translate(x, y);
                view.post(this);

            } else {
                // Reached only when the scroller stops on its own while this runner is still
                // posted.
                if (ImagePositionController.this.flingListener != null) {
                    ImagePositionController.this.flingListener.onFlingEnd();
                }
            }

        }

    }

}
