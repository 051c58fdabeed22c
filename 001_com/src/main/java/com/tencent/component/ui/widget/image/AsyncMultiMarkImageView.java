package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * An async mark image view that shows any number of further markers, each at its own position of
 * the padded image area: 1 centre, 2 top left, 3 top right, 4 bottom right, 5 bottom left.
 */
public class AsyncMultiMarkImageView extends AsyncMarkImageView {

    private final ArrayList<Drawable> markers = new ArrayList<Drawable>();

    private final ArrayList<Integer> positions = new ArrayList<Integer>();

    public AsyncMultiMarkImageView(Context context) {
        super(context);
    }

    public AsyncMultiMarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncMultiMarkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addMarker(Drawable marker, int position) {
        if (marker != null) {
            markers.add(marker);
            positions.add(position);
            invalidate();
        }
    }

    public void clearMarkers() {
        markers.clear();
        positions.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < markers.size(); i++) {
            Drawable marker = markers.get(i);
            int width = marker.getIntrinsicWidth();
            int height = marker.getIntrinsicHeight();
            int position = positions.get(i);
            int x = position == 2 || position == 5 ? left : position == 1 ? (left + right - width) / 2 : right - width;
            int y = position == 2 || position == 3 ? top : position == 1 ? (top + bottom - height) / 2 : bottom - height;
            marker.setBounds(x, y, x + width, y + height);
            marker.draw(canvas);
        }
    }
}
