package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * Image view whose picture can be zoomed, moved and rotated through one matrix; a new picture
 * starts centred and fitted into the view. ImagePositionController turns touches into these calls.
 */
public class TransformImageView extends ImageView {
    /** Eases animateZoomTo (see TransformImageAnimationRunnable). */
    final Interpolator interpolator = new DecelerateInterpolator();

    private final Matrix transform = new Matrix();
    private float zoomScale = 1.0f;
    private float minZoomScale = 1.0f;
    private float maxZoomScale = 4.0f;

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
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Centres the picture and scales it to fit the view; zoom scale 1 is this fit. */
    private void fitImage() {
        if (transform == null) {
            // ImageView's constructor sets an android:src picture before this class's fields exist.
            return;
        }
        Drawable d = getDrawable();
        transform.reset();
        zoomScale = 1.0f;
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0
                && d.getIntrinsicHeight() > 0) {
            float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(),
                    (float) getHeight() / d.getIntrinsicHeight());
            transform.postScale(scale, scale);
            transform.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2,
                    (getHeight() - d.getIntrinsicHeight() * scale) / 2);
        }
        setImageMatrix(transform);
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

    /** Zooms to the scale (relative to the fitted picture) around the point. */
    public void zoomTo(float scale, float centerX, float centerY) {
        if (scale <= 0) {
            return;
        }
        transform.postScale(scale / zoomScale, scale / zoomScale, centerX, centerY);
        zoomScale = scale;
        setImageMatrix(transform);
    }

    public void setZoomScale(float scale, float centerX, float centerY) {
        zoomTo(scale, centerX, centerY);
    }

    public void animateZoomTo(float scale, float centerX, float centerY, float duration) {
        post(new TransformImageAnimationRunnable(this, System.currentTimeMillis(), duration,
                zoomScale, scale, centerX, centerY));
    }

    /** Moves the picture by the distance. */
    public void offset(float dx, float dy) {
        transform.postTranslate(dx, dy);
        setImageMatrix(transform);
    }

    public void translate(float dx, float dy) {
        offset(dx, dy);
    }

    /** Turns the picture around the view's centre. */
    public void rotateBy(float degrees) {
        transform.postRotate(degrees, getWidth() / 2.0f, getHeight() / 2.0f);
        setImageMatrix(transform);
    }

    /** The picture's bounds on the view, or null without a picture. */
    public RectF getTransformRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        transform.mapRect(rect);
        return rect;
    }

    /** The matrix that maps the picture onto the view. */
    public Matrix getTransform() {
        return new Matrix(transform);
    }
}
