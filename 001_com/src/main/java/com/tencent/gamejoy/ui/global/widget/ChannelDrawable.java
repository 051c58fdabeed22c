/*
 * Wraps a source drawable and draws it into an offscreen layer. Non-square sources are
 * center-cropped there, and an optional mask bitmap is blended over them with an xfermode. An
 * optional overlay bitmap is then drawn on top after the layer is composited. findPaint locates
 * the source's Paint so the mask can reuse it with a temporary xfermode. When no Paint can be
 * found, drawing falls back to the plain container draw. ChannelDrawableState is the shared
 * constant state, and newDrawable builds new instances from it.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.ShapeDrawable;

import com.tencent.component.ui.widget.drawable.DrawableContainer;
import com.tencent.component.ui.widget.drawable.ImageDrawable;

public class ChannelDrawable extends DrawableContainer {

    /**
     * Blended over the drawn image inside the layer using xfermode; skipped when null.
     */
    private Bitmap maskBitmap;
    private Bitmap overlayBitmap;
    private PorterDuffXfermode xfermode;
    private ChannelDrawableState state;
    /**
     * Selects the full alpha layer flags for saveLayer instead of a matrix-only save.
     */
    private boolean hasAlpha;
    /**
     * When false, overlayBitmap is not drawn even if present.
     */
    private boolean drawOverlay = true;

    private static Paint findPaint(Drawable drawable) {
        Paint paint = null;

        // Returns null for another ChannelDrawable and for unrecognized types, which sends draw to
        // its fallback path.
        if (drawable != null && !(drawable instanceof ChannelDrawable)) {
            if (drawable instanceof BitmapDrawable) {
                paint = ((BitmapDrawable)drawable).getPaint();
            } else if (drawable instanceof NinePatchDrawable) {
                paint = ((NinePatchDrawable)drawable).getPaint();
            } else if (drawable instanceof ShapeDrawable) {
                paint = ((ShapeDrawable)drawable).getPaint();
            } else if (drawable instanceof ImageDrawable) {
                paint = ((ImageDrawable)drawable).getPaint();
            } else if (drawable instanceof CustomColorDrawable) {
                paint = ((CustomColorDrawable)drawable).getPaint();
            } else if (drawable instanceof android.graphics.drawable.DrawableContainer) {
                // Both platform and component containers are resolved through their current child,
                // recursively.
                paint = findPaint(((android.graphics.drawable.DrawableContainer)drawable)
                    .getCurrent());
            } else if (drawable instanceof DrawableContainer) {
                paint = findPaint(((DrawableContainer)drawable).getCurrentDrawable());
            }
        }

        return paint;
    }

    public void setHasAlpha(boolean hasAlpha) {
        this.hasAlpha = hasAlpha;
    }

    public void setDrawOverlay(boolean drawOverlay) {
        this.drawOverlay = drawOverlay;
    }

    private ChannelDrawable(ChannelDrawableState state, Resources res) {
        this.state = state;
        setContainerState(this.state);
    }

    @Override
    public void draw(Canvas canvas) {
        // The wrapped drawable's Paint is reused for the mask pass, so its xfermode is changed and
        // then put back below.
        Paint paint = findPaint(state.drawable);
        if (paint != null) {

            int sc = hasAlpha ? (Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG)
                : Canvas.MATRIX_SAVE_FLAG;

            Rect bounds = getBounds();
            int w = bounds.width();
            int h = bounds.height();
            int iw = state.drawable.getIntrinsicWidth();
            int ih = state.drawable.getIntrinsicHeight();

            // The layer covers 0,0 to width,height of the bounds, not the bounds' own left and
            // top.
            int saveCount = canvas.saveLayer(0, 0, w, h, null, sc);

            // A square source skips scaling and draws through the container directly.
            if (ih != iw) {
                float scale;
                float transx = 0;
                float transy = 0;
                // Center-crop: the axis that would overflow is scaled to fill and then centered.
                // Example: a 200x100 source in 100x100 bounds gives 20000 > 10000, so scale = 1.0
                // and transx = (100 - 200) * 0.5 = -50, which shows the middle 100 pixels.
                if (iw * h > w * ih) {
                    scale = h / (float)ih;
                    transx = (w - iw * scale) * 0.5f;
                } else {
                    scale = w / (float)iw;
                    transy = (h - ih * scale) * 0.5f;
                }

                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                // Offsets are rounded to whole pixels by adding 0.5 and truncating.
                matrix.postTranslate((int)(transx + 0.5f), (int)(transy + 0.5f));
                canvas.save();
                canvas.concat(matrix);

                Rect dstRect = new Rect(0, 0, iw, ih);
                // draw image
                if (state.drawable instanceof ImageDrawable) {
                    canvas.drawBitmap(((ImageDrawable)state.drawable).getBitmap(), null, dstRect, paint);
                } else if (state.drawable instanceof BitmapDrawable) {
                    canvas.drawBitmap(((BitmapDrawable)state.drawable).getBitmap(), null, dstRect, paint);
                } else {
                    // Sources without a bitmap are drawn by the container under the same matrix.
                    super.draw(canvas);
                }
                canvas.restore();
            } else {
                // draw image
                super.draw(canvas);
            }

            // draw mask
            Xfermode oldXfermode = paint.getXfermode();
            // The mask is drawn with the source's Paint and this xfermode so it blends with the
            // pixels already in the layer.
            paint.setXfermode(xfermode);
            if (maskBitmap != null)
                canvas.drawBitmap(maskBitmap, null, bounds, paint);
            // Restores the Paint's previous xfermode, so later draws of the wrapped drawable are
            // unaffected.
            paint.setXfermode(oldXfermode);
            // Composites the masked layer first, so the overlay below is not touched by the mask.
            canvas.restoreToCount(saveCount);

            if (drawOverlay && overlayBitmap != null)
                // draw overlay
                canvas.drawBitmap(overlayBitmap, null, bounds, paint);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // A source taller than it is wide reports its height as the width; otherwise the
        // container's width is used. getIntrinsicHeight mirrors this for wide sources.
        return state.drawable.getIntrinsicHeight() > state.drawable.getIntrinsicWidth() ? state.drawable
            .getIntrinsicHeight() : super.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return state.drawable.getIntrinsicWidth() > state.drawable.getIntrinsicHeight() ? state.drawable
            .getIntrinsicWidth() : super.getIntrinsicHeight();
    }

    static class ChannelDrawableState extends DrawableContainer.ContainerState {
        @Override
        public Drawable newDrawable() {
            // Each new drawable shares this state object; the resources argument is ignored.
            return new ChannelDrawable(this, null);
        }

        protected ChannelDrawableState()
        {
            super(null, null);
        }
    }
}
