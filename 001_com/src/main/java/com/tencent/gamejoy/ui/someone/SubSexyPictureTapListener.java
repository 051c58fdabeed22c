package com.tencent.gamejoy.ui.someone;

import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoViewAttacher;

/**
 * A tap on a picture switches lockedState: locked fades out the footer and the title bar,
 * unlocked brings them back.
 */
class SubSexyPictureTapListener implements PhotoViewAttacher.OnViewTapListener {

    final SubSexyGoddessActivity activity;

    SubSexyPictureTapListener(SubSexyGoddessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.lockedState = !activity.lockedState;
        activity.setFootersVisible(activity.lockedState);
        activity.animateCover(activity.lockedState);
    }
}
