package com.tencent.gamejoy.ui.piclocus;

import android.view.View;
import android.view.animation.Animation;

/**
 * The middle heart has flowed out: it is hidden and the view's listener is told.
 */
class OutMidAnimListener implements Animation.AnimationListener {

    final PictureLocusHeartView heartView;

    OutMidAnimListener(PictureLocusHeartView heartView) {
        this.heartView = heartView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        heartView.outerMidImage.setVisibility(View.GONE);
        if (heartView.flowOutListener != null) {
            heartView.flowOutListener.onFlowOutAnimEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
