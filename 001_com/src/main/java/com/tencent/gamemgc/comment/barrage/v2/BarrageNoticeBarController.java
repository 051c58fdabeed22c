/*
 * Shows a brief "on" or "off" notice in a text view, plays a loaded animation on it and hides it
 * when the animation ends. showCount counts each show, and the listener records it when an
 * animation starts. On the end, the bar is hidden only if no newer show has begun, so a quick
 * second toggle is not cut short by the end of the first animation.
 */
package com.tencent.gamemgc.comment.barrage.v2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;

public class BarrageNoticeBarController {
    TextView noticeText;
    private Animation noticeAnimation;
    int showCount;

    public void bindTextView(TextView noticeBar) {
        this.noticeText = noticeBar;
        // The bar stays hidden until the first notice.
        this.noticeText.setVisibility(View.GONE);
    }

    private Animation getNoticeAnimation() {
        // Loaded lazily, once, and reused for every show, with its listener attached to it.
        if (noticeAnimation == null) {
            noticeAnimation = AnimationUtils.loadAnimation(DLApp.getAppContext(),
                    R.anim.mgc_comment_barrage_notice_bar);
            noticeAnimation.setAnimationListener(new NoticeAnimationListener(this));
        }
        return noticeAnimation;
    }

    public void showNotice(boolean swtichOn) {
        if (noticeText != null) {
            String notice = swtichOn ? DLApp.getAppContext().getString(R.string.mgc_comment_barrage_on)
                    : DLApp.getAppContext().getString(R.string.mgc_comment_barrage_off);
            noticeText.setText(notice);

            // 强制取消
            noticeText.clearAnimation();

            // 显示
            noticeText.setVisibility(View.VISIBLE);
            // The count rises before the animation starts, so onAnimationStart records the value
            // for this show.
            showCount++;

            noticeText.startAnimation(getNoticeAnimation());
        }
    }

    /**
     * 动画结束时，若期间没有再次显示，则隐藏提示条
     */
    private static class NoticeAnimationListener implements android.view.animation.Animation.AnimationListener {
        private final BarrageNoticeBarController controller;
        /**
         * The show count seen when the current animation started.
         */
        private int startCount;

        NoticeAnimationListener(BarrageNoticeBarController controller) {
            this.controller = controller;
        }

        @Override
        public void onAnimationStart(android.view.animation.Animation animation) {
            startCount = controller.showCount;
        }

        @Override
        public void onAnimationEnd(android.view.animation.Animation animation) {
            // Hides the bar only when showCount is unchanged since the start; a later show has
            // raised it, so its own animation's end hides the bar instead.
            if (controller.noticeText != null && startCount == controller.showCount) {
                controller.noticeText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(android.view.animation.Animation animation) {
        }
    }
}
