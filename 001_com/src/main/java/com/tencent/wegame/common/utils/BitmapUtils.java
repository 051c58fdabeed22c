package com.tencent.wegame.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.common.log.TLog;

public class BitmapUtils {

    /**
     * make sure image fits into the size: if the image is already within the size it is returned as is, and if it is too big, it would be shrunk keeping its aspect ratio.
     * @param img       image context
     * @param width     The expected image width
     * @param height    The expected image height
     * @return  return image matches the size, and if the input is invalid or on internal error, it will return null
     */
    public static Bitmap scaleImageToFitSize(Bitmap img, int width, int height) {
        Bitmap ret = null;
        if (img == null || width <= 0 || height <= 0) return ret;
        int origWidth = img.getWidth();
        int origHeight = img.getHeight();
        if (origWidth <= width && origHeight <= height) {
            ret = img;
        } else {
            // Both sides are too big, so the smaller ratio wins and both fit. For example, 400x300
            // into 200x200 gives ratios 0.5 and 0.667, so the result is 200x150.
            if (origWidth > width && origHeight > height) {
                float widthRatio = (float) width / origWidth;
                float heightRatio = (float) height / origHeight;
                if (widthRatio < heightRatio) {
                    height = (int) (origHeight * widthRatio);
                } else {
                    width = (int) (origWidth * heightRatio);
                }
            } else if (origHeight > height) {
                width = (int) (origWidth * ((float) height / origHeight));
            } else {
                height = (int) ((float) width / origWidth * origHeight);
            }
            try {
                ret = Bitmap.createScaledBitmap(img, width, height, true);
            } catch (OutOfMemoryError oom) {
                TLog.printStackTrace(oom);
                System.gc();
                try {
                    ret = Bitmap.createScaledBitmap(img, width, height, true);
                } catch (Throwable e) {
                    TLog.printStackTrace(e);
                }
            }
        }
        return ret;
    }

    //Take screenshot
    public static Bitmap snapshotView(View view) {
        // Uses the measured size, so the view must already be measured. RGB_565 drops alpha.
        // Returns null if drawing throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        try {
            view.draw(canvas);
        } catch (Exception e) {
            TLog.printStackTrace(e);
            bitmap = null;
        }

        return bitmap;
    }
}
