/*
 * Counterpart of the hide listener: at start it makes the title bar and description visible and
 * hands right image clicks back to the activity, and at end it asks the activity to schedule the
 * next hide.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.animation.Animation;

import com.tencent.gamejoy.ui.global.widget.AnimationListener;

class ToolbarShowAnimationListener extends AnimationListener {
    final PreviewScreenshotActivity activity;

    ToolbarShowAnimationListener(PreviewScreenshotActivity previewScreenshotActivity) {
        this.activity = previewScreenshotActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.scheduleHide();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // 0 is View.VISIBLE; the views are shown before the animation runs so it can be seen.
        this.activity.titlebar.setVisibility(0);
        this.activity.descriptionView.setVisibility(0);
        this.activity.getTitlebar().getRightImageView().setOnClickListener(this.activity);
    }
}
