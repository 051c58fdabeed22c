/*
 * Click handler that calls the crop activity's zoomOut once for each click.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

class PhotoCropOkListener implements View.OnClickListener {
    
    PhotoCropOkListener(PhotoCropActivity activity) {
        this.activity  = activity;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.zoomOut();
    }
    
    private final PhotoCropActivity activity;
}
