/*
 * Click handler that calls the crop activity's zoomIn once for each click.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

class PhotoCropSaveListener implements View.OnClickListener {

    PhotoCropSaveListener(PhotoCropActivity activity) {
        this.activity  = activity;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.zoomIn();
    }
    
    private final PhotoCropActivity activity;
}
