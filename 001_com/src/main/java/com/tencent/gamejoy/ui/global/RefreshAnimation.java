package com.tencent.gamejoy.ui.global;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 刷新中的转圈动画
 */
public class RefreshAnimation {

    /**
     * 标题栏上的加载图标：start 开始绕中心旋转，stop 停止
     */
    public static class TitleBar {

        public static void start(View icon) {
            RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            icon.startAnimation(animation);
        }

        public static void stop(View icon) {
            icon.clearAnimation();
        }
    }
}
