/*
 * Builds one layout animation in which each child fades in over 500 ms while sliding up from one
 * of its own heights below. applyTo installs it on a ViewGroup so the group's children play it one
 * after another.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

public class AnimatorHelper {
    private LayoutAnimationController layoutAnimation;

    public AnimatorHelper() {
        if (layoutAnimation == null) {
            AnimationSet set = new AnimationSet(true);

            Animation alpha = new AlphaAnimation(0, 1);
            alpha.setDuration(500);
            set.addAnimation(alpha);

            TranslateAnimation translate =
                    new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            translate.setDuration(1000);
            set.addAnimation(translate);

            // A delay of 0.5 starts each child half the animation's duration after the previous
            // one.
            layoutAnimation = new LayoutAnimationController(set, 0.5f);
        }
    }

    public void applyTo(ViewGroup group) {
        group.setLayoutAnimation(layoutAnimation);
    }
}
