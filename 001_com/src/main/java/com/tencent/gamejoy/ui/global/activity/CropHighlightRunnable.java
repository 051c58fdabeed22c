/*
 * Sets up the initial crop frame. run captures the image view's matrix and posts a
 * SelectHighlightRunnable to the activity's handler, which calls back into addHighlightView to
 * build a centred highlight.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tencent.gamejoy.ui.global.widget.HighlightView;

class CropHighlightRunnable implements Runnable {
    
    CropHighlightRunnable(CropImageActivity activity) {
        this.activity = activity;
        scale = 1F;
    }

    final void addHighlightView() {
        final HighlightView hv = new HighlightView(activity.imageView);
        final int width = activity.bitmap.getWidth();
        final int height = activity.bitmap.getHeight();
        
        final Rect imageRect = new Rect(0, 0, width, height);
        
        // The frame is four fifths of the bitmap width, and its height follows the output ratio.
        // For a bitmap 1000 px wide and an output of 200 by 100, the frame is 800 by (100 × 800) /
        // 200 = 400.
        final int cropWidth = width * 4 / 5;
        
        final int cropHeight = (int) ((float) (activity.outputY * cropWidth) / activity.outputX);
        
        final int x = (width - cropWidth) / 2;
        final int y = (height - cropHeight) / 2;
        
        final RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
        hv.initialize(imageMatrix, imageRect, cropRect,
                activity.circleCrop, activity.aspectX != 0 && activity.aspectY != 0);
        activity.imageView.addHighlightView(hv);
    }
    
    @Override
    public void run() {
        imageMatrix = activity.imageView.getImageMatrix();
        scale = 1F / scale;
        activity.handler.post(new SelectHighlightRunnable(this));
    }
    
    final CropImageActivity activity;
    
    /**
     * Stays null until run executes. addHighlightView relies on it being set, so it must only be
     * reached through run's posted step.
     */
    Matrix imageMatrix;
    
    float scale;
}
