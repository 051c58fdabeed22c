// Stand-in for the PeriscopeLayout widget (hearts floating up as in Periscope's live view): a
// small working view with the members the voice room calls.
package com.tencent.periscope;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Each addFloatingIcon adds one of the given drawables at the bottom centre and lets it rise to
 * the top while it drifts sideways and fades out; then it is removed.
 */
public class PeriscopeLayout extends FrameLayout {

    private static final long DURATION = 2000;
    private final Random random = new Random();
    private Drawable[] drawables = new Drawable[0];

    public PeriscopeLayout(Context context) {
        super(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawables(Drawable[] drawables) {
        this.drawables = drawables != null ? drawables : new Drawable[0];
    }

    /** The name the other version of the voice room's PeriscopeManager calls addFloatingIcon by. */
    public void addFlyItem() {
        addFloatingIcon();
    }

    public void addFloatingIcon() {
        if (drawables.length == 0) {
            return;
        }
        final ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(drawables[random.nextInt(drawables.length)]);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        float rise = -Math.max(getHeight(), 1);
        float drift = (random.nextFloat() - 0.5f) * getWidth() / 2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y, 0f, rise),
                ObjectAnimator.ofFloat(icon, View.TRANSLATION_X, 0f, drift),
                ObjectAnimator.ofFloat(icon, View.ALPHA, 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(icon);
            }
        });
        set.start();
    }
}
