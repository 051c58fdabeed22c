package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * An image view whose image can be zoomed about a point and moved. Zoom scale 1 is the image
 * fitted into the view and centred.
 */
public class TransformImageView extends ImageView {

    /**
     * Places a new image in place of the default fit: returns the matrix from image to view
     * coordinates (filled into the given one).
     */
    public interface InitialImageShowStrategy {
        Matrix computeInitialMatrix(TransformImageView view, int drawableWidth, int drawableHeight,
                int viewWidth, int viewHeight, Matrix matrix);
    }

    private static final float ZOOM_STEP = 1.25f;

    private static final float ZOOM_DURATION = 200f;

    private static final float MIN_ZOOM_SCALE = 1f;

    private static final float MAX_ZOOM_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();

    private final Matrix transformMatrix = new Matrix();

    private final Matrix drawMatrix = new Matrix();

    private final Interpolator interpolator = new DecelerateInterpolator();

    private float zoomScale = 1f;

    private float minZoomScale = MIN_ZOOM_SCALE;

    private float maxZoomScale = MAX_ZOOM_SCALE;

    private boolean transformEnabled = true;

    private InitialImageShowStrategy initialStrategy;

    private int imageRotation;

    public TransformImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        imageRotation = 0;
        if (transformMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            fitImage();
        }
    }

    public float getZoomScale() {
        return zoomScale;
    }

    public float getMinZoomScale() {
        return minZoomScale;
    }

    public float getMaxZoomScale() {
        return maxZoomScale;
    }

    public void setScaleRange(int min, int max) {
        minZoomScale = min;
        maxZoomScale = max;
    }

    /**
     * With transform off, zooming, moving and rotating leave the image where it is.
     */
    public void setTransformEnabled(boolean enabled) {
        transformEnabled = enabled;
    }

    public void setInitialImageShowStratege(InitialImageShowStrategy strategy) {
        initialStrategy = strategy;
        fitImage();
    }

    /**
     * One step (x1.25) larger about the view centre, animated, up to the largest scale.
     */
    public void zoomIn() {
        zoomTo(Math.min(zoomScale * ZOOM_STEP, maxZoomScale), getWidth() / 2f, getHeight() / 2f, ZOOM_DURATION);
    }

    public void zoomOut() {
        zoomTo(Math.max(zoomScale / ZOOM_STEP, minZoomScale), getWidth() / 2f, getHeight() / 2f, ZOOM_DURATION);
    }

    /**
     * Turns the image by the degrees (clockwise) about the view centre.
     */
    public void rotate(int degrees) {
        if (!transformEnabled) {
            return;
        }
        transformMatrix.postRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    /**
     * Shows a newly set image turned by the degrees, as its orientation asks.
     */
    public void applyRotation(int degrees) {
        if (!transformEnabled) {
            return;
        }
        imageRotation = degrees;
        fitImage();
    }

    /**
     * Zooms to the scale about the point (view coordinates).
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        if (!transformEnabled) {
            return;
        }
        float delta = scale / zoomScale;
        transformMatrix.postScale(delta, delta, centerX, centerY);
        zoomScale = scale;
        applyMatrix();
    }

    /**
     * Zooms to the scale about the point, animated over the given milliseconds.
     */
    public void zoomTo(final float scale, final float centerX, final float centerY, final float duration) {
        final float startScale = zoomScale;
        final long startTime = System.currentTimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min((System.currentTimeMillis() - startTime) / duration, 1f);
                zoomTo(startScale + (scale - startScale) * interpolator.getInterpolation(t), centerX, centerY);
                if (t < 1f) {
                    post(this);
                }
            }
        });
    }

    /**
     * Moves the image by the distance, as a finger or a fling drags it.
     */
    public void translateBy(float dx, float dy) {
        if (!transformEnabled) {
            return;
        }
        transformMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Moves the image by the distance, as the animations that bring it back into place do.
     */
    public void moveBy(float dx, float dy) {
        translateBy(dx, dy);
    }

    /**
     * @return the rectangle the image covers now, in view coordinates; empty without an image
     */
    public RectF getTransformRect() {
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
        }
        return rect;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        transformMatrix.reset();
        zoomScale = 1f;
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            if (initialStrategy != null) {
                baseMatrix.set(initialStrategy.computeInitialMatrix(this, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), getWidth(), getHeight(), new Matrix()));
            } else {
                baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                        new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            }
            if (imageRotation != 0) {
                baseMatrix.postRotate(imageRotation, getWidth() / 2f, getHeight() / 2f);
            }
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(transformMatrix);
        setImageMatrix(drawMatrix);
    }
}
