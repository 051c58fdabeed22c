/*
 * Draws a background color with an icon centered on top at the icon's own size. The background is
 * a plain ColorDrawable when the radius is 0 or less; otherwise it is a RoundColorDrawable with
 * the given corners. Both child drawables are built once in the constructor. draw stretches the
 * background to the current bounds and moves the icon. setAlpha and setColorFilter pass the value
 * on to both children.
 */
package com.makeramen.roundedimageview.ext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class RoundedEmptyDrawable extends Drawable {
    private Drawable backgroundDrawable;
    private Drawable iconDrawable;

    public RoundedEmptyDrawable(Context context, @ColorRes int bgColor, @DrawableRes int drawable) {
        // Radius 0 selects the plain ColorDrawable, so the corner type passed here has no effect.
        this(context, bgColor, drawable, 0, RoundColorDrawable.CornerType.ALL);
    }
    public RoundedEmptyDrawable(Context context, @ColorRes int bgColor, @DrawableRes int drawable, int radius, RoundColorDrawable.CornerType cornerType) {
        Resources resources = context.getResources();
        if (radius <= 0) {
            this.backgroundDrawable = new ColorDrawable(context.getResources().getColor(bgColor));
        } else {
            this.backgroundDrawable = new RoundColorDrawable(resources.getColor(bgColor), radius,cornerType);
        }
        this.iconDrawable = resources.getDrawable(drawable);

        // Fixes the icon's size at its intrinsic width and height; draw only moves these bounds,
        // so the size never changes.
        iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Set on every draw so the background follows any change to this drawable's bounds.
        backgroundDrawable.setBounds(bounds);
        backgroundDrawable.draw(canvas);

        Rect bounds1 = iconDrawable.getBounds();
        // Centered in the bounds. For example, 100 by 100 bounds at 0, 0 and a 40 by 40 icon give
        // 30, 30. An icon larger than the bounds starts before bounds.left and bounds.top.
        int left = bounds.left + (bounds.width() - bounds1.width()) / 2;
        int top = bounds.top + (bounds.height() - bounds1.height()) / 2;
        bounds1.offsetTo(left, top);
        iconDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int i) {
        backgroundDrawable.setAlpha(i);
        iconDrawable.setAlpha(i);
        // Redraws so the new alpha shows; both children get the same value.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        backgroundDrawable.setColorFilter(colorFilter);
        iconDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports TRANSLUCENT, since rounded corners, the background color or the alpha
        // that has been set may leave pixels that are not fully opaque.
        return PixelFormat.TRANSLUCENT;
    }


}
