/*
 * Fills its bounds with a single color. The color lives in a shareable ColorState, while the Paint
 * belongs to each instance and is exposed so callers such as ChannelDrawable.findPaint can reuse
 * it. setColor sets both the base color and the current color. setAlpha rescales the base color's
 * alpha into the current color. mutate gives an instance its own copy of the state before changes.
 * Drawables made from getConstantState share one state until they mutate.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class CustomColorDrawable extends Drawable {
    private ColorState mColorState;
    /**
     * Not part of ColorState, so each instance keeps its own color filter.
     */
    private final Paint mPaint = new Paint();

    private boolean mMutated;

    public CustomColorDrawable() {
        mColorState = new ColorState();
    }

    public CustomColorDrawable(int color) {
        mColorState = new ColorState();
        setColor(color);
    }
    
    private CustomColorDrawable(ColorState state) {
        mColorState = state;
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | mColorState.changingConfigurations;
    }

    @Override
    public Drawable mutate() {
        // Copies the state only once, so later color or alpha changes stop affecting drawables
        // that share the original state.
        if (!mMutated && super.mutate() == this) {
            mColorState = new ColorState(mColorState);
            mMutated = true;
        }
        return this;
    }

    public Paint getPaint() {
        return mPaint;
    }

    @Override
    public void draw(Canvas canvas) {
        ColorFilter colorFilter = mPaint.getColorFilter();
        // Skips drawing when the color is fully transparent and there is no color filter.
        if (((mColorState.color >>> 24) != 0) || (colorFilter != null)) {
            mPaint.setColor(mColorState.color);
            canvas.drawRect(getBounds(), mPaint);

            // restore
            mPaint.setColorFilter(colorFilter);
        }
    }

    public void setColor(int color) {
        if (mColorState.baseColor != color || mColorState.color != color) {
            // Sets both the base and current color, and invalidates only when either changes.
            mColorState.baseColor = mColorState.color = color;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return mColorState.color >>> 24;
    }

    @Override
    public void setAlpha(int alpha) {
        // Maps 0..255 to 0..256 so that full alpha keeps the base alpha exactly. Example: 255
        // becomes 256, and 256 * 128 >> 8 = 128. Likewise 128 becomes 129, and 129 * 255 >> 8 =
        // 128.
        alpha += (alpha >> 7); // make it 0..256
        // Scales only the alpha byte; shifting left 8 then unsigned right 8 keeps the base RGB
        // bits.
        int newColor = ((alpha * (mColorState.baseColor >>> 24)) >> 8) << 24 | (mColorState.baseColor << 8 >>> 8);
        if (mColorState.color != newColor) {
            mColorState.color = newColor;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public boolean isStateful() {
        return mColorState.tintList != null && mColorState.tintList.isStateful();
    }
    
    @Override
    public int getOpacity() {
        ColorFilter cf = mPaint.getColorFilter();
        // Any color filter is treated as translucent; otherwise only alpha 0 and 255 map to
        // transparent and opaque.
        if (cf != null) {
            return PixelFormat.TRANSLUCENT;
        }

        final int alpha = mColorState.color >>> 24;
        switch (alpha) {
            case 0:
                return PixelFormat.TRANSPARENT;
            case 255:
                return PixelFormat.OPAQUE;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the live state, so drawables created from it share it until mutate.
        return mColorState;
    }

    static final class ColorState extends ConstantState {
        @Override
        public boolean canApplyTheme() {
            return themeAttrs != null;
        }
        
        int[] themeAttrs;

        int baseColor;

        int color;
        int changingConfigurations;

        ColorStateList tintList = null;

        ColorState() {
        }

        ColorState(ColorState copy) {
            this.themeAttrs = copy.themeAttrs;

            this.baseColor = copy.baseColor;
            this.color = copy.color;
            this.changingConfigurations = copy.changingConfigurations;

            this.tintList = copy.tintList;
        }

        @Override
        public Drawable newDrawable() {
            return new CustomColorDrawable(this);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            // The resources argument is ignored; the new drawable shares this state object.
            return new CustomColorDrawable(this);
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigurations;
        }
    }
}
