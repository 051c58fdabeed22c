package com.tencent.wegame.common.textspan;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * An image span whose drawable is scaled to a given width (height kept in proportion) and then
 * by a factor. It takes clicks through LinkTouchMovementMethod; both handlers do nothing here.
 */
public class ScaleImageSpan extends ImageSpan implements LinkTouchMovementMethod.TouchableSpan {
    private final int width;
    private float scale = 1f;
    private Drawable drawable;

    public ScaleImageSpan(Context context, int resourceId) {
        this(context, resourceId, 0, ALIGN_BOTTOM);
    }

    /**
     * A width of 0 keeps the drawable's own width.
     */
    public ScaleImageSpan(Context context, int resourceId, int width, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
        this.width = width;
    }

    public void setScale(float scale) {
        this.scale = scale;
        drawable = null;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            Drawable d = super.getDrawable();
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            if (width > 0 && w > 0) {
                h = h * width / w;
                w = width;
            }
            d.setBounds(0, 0, (int) (w * scale), (int) (h * scale));
            drawable = d;
        }
        return drawable;
    }

    @Override
    public void onClick(View widget, Rect widgetRect) {
    }

    @Override
    public void onLongClick(View widget, Rect widgetRect) {
    }
}
