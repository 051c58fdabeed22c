/*
 * Tap handler shared by every picture page: each tap flips the activity's toolbarHidden flag and
 * applies the new state, so successive taps alternate between hiding and showing the toolbar.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoViewAttacher;

class LocusPicTapListener implements PhotoViewAttacher.OnViewTapListener {
    final LocusPicPagerAdapter adapter;

    LocusPicTapListener(LocusPicPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        this.adapter.activity.toolbarHidden = !this.adapter.activity.toolbarHidden;
        this.adapter.activity.setToolbarHidden(this.adapter.activity.toolbarHidden);
        if(this.adapter.activity.toolbarHidden){
        }
    }

}
