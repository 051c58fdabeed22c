package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.processor.ImageProcessor;

/**
 * An async image view that shows its image blurred (used as a page background behind a header).
 */
public class BlurAsyncImageView extends AsyncImageView {

    public BlurAsyncImageView(Context context) {
        super(context);
        setImageProcessor(new BlurProcessor());
    }

    public BlurAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageProcessor(new BlurProcessor());
    }

    public BlurAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageProcessor(new BlurProcessor());
    }

    /**
     * Blurs a bitmap by shrinking it to 1/8 and scaling it back up with filtering; other drawables
     * are shown unchanged.
     */
    private static class BlurProcessor extends ImageProcessor {
        private static final int SCALE = 8;

        @Override
        public Drawable process(Drawable drawable) {
            if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
                return drawable;
            }
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            int width = Math.max(1, source.getWidth() / SCALE);
            int height = Math.max(1, source.getHeight() / SCALE);
            Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
            Bitmap blurred = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
            return new BitmapDrawable(null, blurred);
        }
    }
}
