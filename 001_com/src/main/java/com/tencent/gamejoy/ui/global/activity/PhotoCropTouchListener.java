/*
 * Passes each touch on the crop view to the activity's position controller and returns its answer
 * as whether the event was consumed.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.component.ui.widget.image.TransformImageView;

/**
 * 裁剪图片，触摸事件监听
 *
 */
class PhotoCropTouchListener implements View.OnTouchListener {

    PhotoCropTouchListener(PhotoCropActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast requires the listener to be set on a TransformImageView; any other view throws
        // ClassCastException here.
        return this.activity.positionController.handleTouchEvent((TransformImageView) v, event);
    }

    private final PhotoCropActivity activity;
}
