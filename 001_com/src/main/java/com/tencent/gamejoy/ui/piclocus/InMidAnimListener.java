package com.tencent.gamejoy.ui.piclocus;

import android.view.View;
import android.view.animation.Animation;

/**
 * The middle heart has flowed in: it is hidden and the new heart is added to the row. count is
 * the number of hearts before the new one.
 */
class InMidAnimListener implements Animation.AnimationListener {

    final PictureLocusHeartView heartView;
    final int count;

    InMidAnimListener(PictureLocusHeartView heartView, int count) {
        this.heartView = heartView;
        this.count = count;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        heartView.innerMidImage.setVisibility(View.GONE);
        heartView.onHeartAdded(count);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
