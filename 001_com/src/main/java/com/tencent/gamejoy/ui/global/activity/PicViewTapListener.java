/*
 * Toggles the picture viewer's controls on each tap: it hides them while the title bar is shown
 * and shows them otherwise.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoViewAttacher;

class PicViewTapListener implements PhotoViewAttacher.OnViewTapListener {
    PicViewTapListener(PicViewPagerActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Without a title bar, a tap does nothing.
        if (null != activity.titlebar) {
            if(activity.titlebar.isShown()){
                activity.hideControls();
            } else {
                activity.showControls();
            }
        }
    }
    
    private final PicViewPagerActivity activity;
}
