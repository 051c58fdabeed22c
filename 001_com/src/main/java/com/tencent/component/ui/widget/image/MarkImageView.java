package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * An image view that can show a marker (a badge, a play sign, ...) over its image: in the centre,
 * at the top right or at the bottom right of the padded image area.
 */
public class MarkImageView extends ExtendImageView {

    public static final int MARKER_CENTER = 1;
    public static final int MARKER_TOP_RIGHT = 3;
    public static final int MARKER_BOTTOM_RIGHT = 4;

    private Drawable marker;

    private boolean markerVisible;

    private int markerPosition = MARKER_TOP_RIGHT;

    private int markerWidth = -1;

    private int markerHeight = -1;

    private int markerOffsetX;

    private int markerOffsetY;

    public MarkImageView(Context context) {
        super(context);
    }

    public MarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarker(int resId) {
        setMarker(resId != 0 ? getResources().getDrawable(resId) : null);
    }

    public void setMarkerVisible(boolean visible) {
        markerVisible = visible;
        invalidate();
    }

    /**
     * @param position MARKER_CENTER, MARKER_TOP_RIGHT or MARKER_BOTTOM_RIGHT
     */
    public void setMarkerPosition(int position) {
        markerPosition = position;
        invalidate();
    }

    /**
     * Size of the marker in pixels; by default its intrinsic size.
     */
    public void setMarkerSize(int width, int height) {
        markerWidth = width;
        markerHeight = height;
        invalidate();
    }

    /**
     * Moves the marker from the edge of the padded area by the given pixels; negative values
     * move it out into the padding.
     */
    public void setMarkerPaddingOffset(int offsetX, int offsetY) {
        markerOffsetX = offsetX;
        markerOffsetY = offsetY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!markerVisible || marker == null) {
            return;
        }
        int width = markerWidth >= 0 ? markerWidth : marker.getIntrinsicWidth();
        int height = markerHeight >= 0 ? markerHeight : marker.getIntrinsicHeight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int x;
        int y;
        if (markerPosition == MARKER_CENTER) {
            x = (left + right - width) / 2;
            y = (top + bottom - height) / 2;
        } else if (markerPosition == MARKER_BOTTOM_RIGHT) {
            x = right - width - markerOffsetX;
            y = bottom - height - markerOffsetY;
        } else {
            x = right - width - markerOffsetX;
            y = top + markerOffsetY;
        }
        marker.setBounds(x, y, x + width, y + height);
        marker.draw(canvas);
    }
}
