package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * An icon view for the grid items: an async image with a default icon and a plain colour drawn
 * behind the image.
 */
public class GridIconImageView extends AsyncImageView {

    private int colorBG;

    public GridIconImageView(Context context) {
        super(context);
    }

    public GridIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridIconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param resId the icon shown until the image is loaded, and in place of one that fails
     */
    public void setDefaultIcon(int resId) {
        setAsyncDefaultImage(resId);
        setAsyncFailImage(resId);
        setImageResource(resId);
    }

    public void setColorBG(int color) {
        colorBG = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colorBG != 0) {
            canvas.drawColor(colorBG);
        }
        super.onDraw(canvas);
    }
}
