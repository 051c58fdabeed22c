/*
 * A RelativeLayout that offers three choices (pick from the album, capture with the camera, or
 * cancel) and dismisses itself by sliding its image container down while fading out. onSizeChanged
 * wires the three buttons to onClick; the album and capture buttons hand off to clipImage and then
 * call animateOut. dispatchTouchEvent consumes every event during an animation, and a press above
 * touchBoundary while visible also starts the dismissal. The shared animator listener keeps the
 * animating flag in step with the animation and sets the view GONE once the fade-out finishes.
 */
package com.tencent.gamejoy.photopicker.clipimage;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.gamejoy.photopicker.R;

public class ImageSelectLayout extends RelativeLayout implements View.OnClickListener{

    private ViewGroup imageContainer;

    private ClipImage clipImage;
    /**
     * When false, the end of an animation sets the view GONE, and presses above the boundary are
     * passed through instead of dismissing.
     */
    private boolean visible;
    private int hideOffset;
    private int touchBoundary;
    /**
     * Set from animation start to animation end; dispatchTouchEvent swallows every event while it
     * is true.
     */
    private boolean animating;

    public ImageSelectLayout(Context context,
                             AttributeSet attr) {
        super(context, attr);
    }

    public ClipImage getClipImage() {
        return clipImage;
    }

    /**
     * Returns {width, height} in pixels; only the height is used, in updateTouchBoundary.
     */
    public int[] getDevicePixels() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return new int[] {dm.widthPixels, dm.heightPixels};
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
            // animateOut clears visible before starting, so a dismissal animation ends by hiding
            // the view.
            if (!visible) {
                setVisibility(GONE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    };


    public String getFileName() {
        return clipImage.getOutputFileName();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swallow all touches while the animation runs
        if (animating) {
            return true;
        }
        switch (ev.getActionMasked() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The boundary is recomputed on each down press before the y coordinate is
                // compared with it.
                updateTouchBoundary();
                int y = (int)ev.getY();
                // A tap above the container closes the layout
                if (y < touchBoundary && visible) {
                    animateOut();
                    return true;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Subtracts the gap between the container's on-screen bottom and the display height from
     * touchBoundary; for example, a 1920-pixel display with the container bottom at 1800 subtracts
     * 120.
     */
    private void updateTouchBoundary() {
        Rect rect = new Rect();
        imageContainer.getGlobalVisibleRect(rect);
        int bottom = rect.bottom;
        int space = getDevicePixels()[1] - bottom;
        touchBoundary -= space;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs on every size change; all three buttons are routed to this view's onClick.
        findViewById(R.id.image_from_album).setOnClickListener(this);
        findViewById(R.id.image_from_capture).setOnClickListener(this);
        findViewById(R.id.image_cancel).setOnClickListener(this);
    }

    public void animateOut() {
        visible = false;
        AnimatorSet set = new AnimatorSet();
        set.addListener(animatorListener);
        set.playTogether(ObjectAnimator.ofFloat(imageContainer, "translationY",
                        0.0f, hideOffset),
                ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f));
        // Over 180 ms, the container slides from 0 to hideOffset while the whole layout fades from
        // opaque to transparent.
        set.setDuration(180L).start();
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.image_from_album) {
            clipImage.startMultiImageSelector();
            animateOut();
        } else if (resId == R.id.image_from_capture) {
            clipImage.startCamera();
            animateOut();
        } else if (resId == R.id.image_cancel) {
            animateOut();
        } else {
            animateOut();
        }
    }
}
