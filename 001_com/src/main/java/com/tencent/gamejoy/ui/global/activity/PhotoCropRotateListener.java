/*
 * Click handler that calls the crop activity's rotateRight once for each click.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

class PhotoCropRotateListener implements View.OnClickListener {

    PhotoCropRotateListener(PhotoCropActivity activity) {
        this.activity  = activity;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.rotateRight();
    }

    private final PhotoCropActivity activity;
}
