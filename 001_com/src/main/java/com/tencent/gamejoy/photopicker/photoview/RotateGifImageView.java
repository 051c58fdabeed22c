package com.tencent.gamejoy.photopicker.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The viewers' GIF picture, fitted to the view. The GIF given runs until reset or until another
 * picture replaces it.
 */
public class RotateGifImageView extends ImageView {

    public RotateGifImageView(Context context) {
        super(context);
    }

    public RotateGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initView() {
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Called before a new GIF is set: the old one stops and the view is set up again.
     */
    public void prepareGif() {
        reset();
        initView();
    }

    /**
     * Stops a running GIF and clears the picture.
     */
    public void reset() {
        Drawable drawable = getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).stop();
        }
        setImageDrawable(null);
    }
}
