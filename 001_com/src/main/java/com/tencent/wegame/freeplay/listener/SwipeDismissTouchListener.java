/*
 * Lets the user drag one view sideways to remove it. The listener follows the finger and moves and
 * fades the view while dragging. On release it either slides the view off and shrinks its height
 * to 1 pixel before notifying the callback, or animates it back. Gesture state lives in fields
 * that ACTION_DOWN sets up and ACTION_UP resets, so moves and releases only act after a down event
 * was seen. Animations use the NineOldAndroids classes.
 */
package com.tencent.wegame.freeplay.listener;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * 滑动删除条目
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {
    // Cached ViewConfiguration and system-wide constant values
    private int touchSlop;
    /**
     * Fling bounds in pixels per second, matching computeCurrentVelocity(1000) in ACTION_UP.
     */
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Short system animation time in ms, used for the slide-out, the slide-back and the collapse.
     */
    private long animationDuration;

    // Fixed properties
    private View view;
    /**
     * Invoked only when the height collapse finishes.
     */
    private OnDismissCallback callback;
    private int viewWidth = 1; // 1 and not 0 to prevent dividing by zero

    // Transient properties
    private float downX;
    /**
     * Set once the drag passes the touch slop, and it stays set until ACTION_UP even if the finger
     * comes back.
     */
    private boolean swiping;
    /**
     * Non-null only between ACTION_DOWN and ACTION_UP; move and up events are ignored while it is
     * null.
     */
    private VelocityTracker velocityTracker;
    /**
     * Current drag offset; it is also added to each incoming event's x.
     */
    private float translationX;
    /**
     * Passed back unchanged to the callback so the client can tell which item was removed.
     */
    private Object token;

    /**
     * The callback interface used by {@link SwipeDismissTouchListener} to inform its client
     * about a successful dismissal of the view.
     */
    public interface OnDismissCallback {
        /**
         * Called when the user has swiped the view away.
         *
         * @param view  the dismissed view
         * @param token the token for the item
         */
        void onDismiss(View view, Object token);
    }

    /**
     * Constructs a new swipe-to-dismiss touch listener for the given view.
     *
     * @param view     The view to make dismissable.
     * @param token    The token for the item.
     * @param callback The callback to trigger when the user has swiped the view away.
     */
    public SwipeDismissTouchListener(View view, Object token, OnDismissCallback callback) {
        // Slop and fling limits are scaled to the screen density of the view's context.
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = view.getContext().getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Shifts the event's x by the current drag offset before it is handled or passed to the
        // view.
        motionEvent.offsetLocation(translationX, 0);

        // The width may be 0 before layout, so it is read on touch and re-read while it is below
        // 2.
        if (viewWidth < 2) {
            viewWidth = this.view.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getRawX();
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(motionEvent);

                // The down event is forwarded so the view can show its pressed state and still
                // click if no swipe follows. The listener returns false here.
                view.onTouchEvent(motionEvent);
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = Math.abs(velocityTracker.getXVelocity());
                float velocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // Distance rule, using integer half width: with viewWidth 720 the limit is 360, so
                // a 400 px drag to the right dismisses to the right.
                if (Math.abs(deltaX) > viewWidth / 2) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity
                        && velocityY < velocityX) {
                    dismiss = true;
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                // Dismiss slides the view a full width off to that side and fades it to 0, then
                // animateDismiss runs. Otherwise the view is animated back to offset 0 and full
                // alpha, and the listener is set to null so that an earlier dismiss listener
                // cannot fire.
                if (dismiss) {
                    // dismiss
                    ViewPropertyAnimator.animate(this.view)
                            .translationX(dismissRight ? (float) viewWidth : -viewWidth)
                            .alpha(0.0F)
                            .setDuration(animationDuration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    animateDismiss();
                                }
                            });
                } else {
                    // cancel
                    ViewPropertyAnimator.animate(this.view)
                            .translationX(0.0F)
                            .alpha(1.0F)
                            .setDuration(animationDuration)
                            .setListener((Animator.AnimatorListener) null);
                }
                // Resets all gesture state, so the next gesture needs a fresh ACTION_DOWN.
                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                downX = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                // Past the slop, the gesture counts as a swipe, and the parent is told not to
                // intercept, so a scrolling container cannot take the gesture.
                if (Math.abs(deltaX) > touchSlop) {
                    swiping = true;
                    this.view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // Sends a cancel event to the view so it drops its pressed state and does not
                    // click.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    this.view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    translationX = deltaX;
                    ViewHelper.setTranslationX(this.view, deltaX);
                    // Alpha falls to 0 at half the width: with viewWidth 720, a drag of 180 gives
                    // 1 - 360/720 = 0.5, and drags of 360 or more give 0.
                    ViewHelper.setAlpha(this.view, Math.max(0f, Math.min(1.0f,
                            1.0F - Math.abs(deltaX) * 2f / viewWidth)));
                    // Consumes move events while swiping; otherwise false is returned.
                    return true;
                }
                break;
            }
        }
        return false;
    }

    private void animateDismiss() {
        // Prepare the collapse animation
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int originalHeight = view.getHeight();
        // Collapses the height from its current value down to 1 pixel over the short animation
        // time, so the views below it move up.
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Do callback
                callback.onDismiss(view, token);

                // Reset view presentation
                ViewHelper.setAlpha(view, 1f);
                ViewHelper.setTranslationX(view, 0.0F);
                // After the callback runs, alpha, offset and the original height are restored, so
                // the same view looks normal if it is shown again.
                lp.height = originalHeight;
                view.setLayoutParams(lp);
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int newValue = (Integer) valueAnimator.getAnimatedValue();
                lp.height = newValue;
                view.setLayoutParams(lp);
            }
        });

        animator.start();
    }
}
