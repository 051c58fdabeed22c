/*
 * Animation listener for hiding the preview toolbar: at start it detaches the title bar's right
 * image click handler so it cannot be tapped while hiding, and at end it hides the title bar and
 * description.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.animation.Animation;

import com.tencent.gamejoy.ui.global.widget.AnimationListener;

class ToolbarHideAnimationListener extends AnimationListener {
    final PreviewScreenshotActivity activity;

    ToolbarHideAnimationListener(PreviewScreenshotActivity previewScreenshotActivity) {
        this.activity = previewScreenshotActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so both views stop taking layout space.
        this.activity.titlebar.setVisibility(8);
        this.activity.descriptionView.setVisibility(8);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.getTitlebar().getRightImageView().setOnClickListener(null);
    }
}
