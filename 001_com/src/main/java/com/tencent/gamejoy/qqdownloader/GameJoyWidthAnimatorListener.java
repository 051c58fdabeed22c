/*
 * Each animation frame writes the animator's current value into the tab bar's layout width and
 * sets the params again so the new width is laid out; the value must be an Integer, or the cast
 * throws.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 按动画值设置标签栏的宽度
 */
class GameJoyWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    final GameJoy joy;

    GameJoyWidthAnimatorListener(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim)
    {
        if (anim != null)
        {
            int value = (Integer) anim.getAnimatedValue();

            ViewGroup.LayoutParams params = joy.tabBar.getLayoutParams();
            params.width = value;

            joy.tabBar.setLayoutParams(params);
        }
    }
}
