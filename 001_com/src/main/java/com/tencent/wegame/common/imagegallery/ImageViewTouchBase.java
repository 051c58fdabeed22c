package com.tencent.wegame.common.imagegallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放、平移的图片：基础矩阵按 DisplayType 把图片放进视图，用户的缩放和平移叠加在上面。
 */
public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        /** 原始大小，大于视图时缩小到视图内 */
        NONE,
        /** 缩放到正好放进视图 */
        FIT_TO_SCREEN
    }

    protected static final float MAX_SCALE = 4f;

    private DisplayType displayType = DisplayType.NONE;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        if (type != displayType) {
            displayType = type;
            resetMatrix();
        }
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (baseMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resetMatrix();
        }
    }

    /** 用户叠加的缩放倍数，1 为初始大小 */
    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    protected void resetMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        baseMatrix.reset();
        suppMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float w = drawable.getIntrinsicWidth();
            float h = drawable.getIntrinsicHeight();
            float scale = Math.min(viewWidth / w, viewHeight / h);
            if (displayType == DisplayType.NONE) {
                scale = Math.min(scale, 1f);
            }
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
        }
        applyMatrix();
    }

    /** 以 (centerX, centerY) 为中心缩放到 scale 倍（限制在 1 到 MAX_SCALE） */
    public void zoomTo(float scale, float centerX, float centerY) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        applyMatrix();
    }

    /** 平移 (dx, dy)，图片边缘不离开视图 */
    public void scrollBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /** 当前显示的图片范围（视图坐标）；没有图片时为 null */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        displayMatrix.mapRect(rect);
        return rect;
    }

    private void applyMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        RectF rect = getBitmapRect();
        if (rect != null) {
            float dx = center(rect.left, rect.right, getWidth());
            float dy = center(rect.top, rect.bottom, getHeight());
            if (dx != 0 || dy != 0) {
                suppMatrix.postTranslate(dx, dy);
                displayMatrix.set(baseMatrix);
                displayMatrix.postConcat(suppMatrix);
            }
        }
        setImageMatrix(displayMatrix);
    }

    /** 小于视图时居中，大于视图时不留空边的修正量 */
    private static float center(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }
}
