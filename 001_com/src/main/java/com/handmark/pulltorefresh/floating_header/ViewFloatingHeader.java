/*
 * Turns an ordinary View into a floating header by moving it up with setY and reporting its
 * height. The height is either a fixed value or the view's measured height. When the measured
 * height is used, global layout callbacks watch it and call notifyHeightChanged only when it
 * actually changes.
 */
package com.handmark.pulltorefresh.floating_header;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Simple wrapper for {@link View}
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ViewFloatingHeader extends BaseFloatingHeader {

    /**
     * The last height seen, compared on each layout pass.
     */
    private int cachedHeight;
    /**
     * A value of 0 or less means the offset is not capped.
     */
    private int maxOffset;
    private View view;
    private int fixedHeight;

    public ViewFloatingHeader(View view) {
        this(view, 0);
    }

    public ViewFloatingHeader(View view, int maxOffset) {
        this(view, maxOffset, 0);
    }

    /**
     * A null view leaves the header inert: height and offset read as 0, and setOffset does
     * nothing.
     */
    public ViewFloatingHeader(View view, int maxOffset, int fixedHeight) {
        if (view == null) {
            return;
        }
        this.view = view;
        this.maxOffset = maxOffset;
        this.fixedHeight = fixedHeight;
        cachedHeight = view.getHeight();
        // Layouts are watched only when no fixed height is given, because only then does getHeight
        // depend on the view.
        if (fixedHeight <= 0) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = getHeight();
                    if (cachedHeight != height) {
                        cachedHeight = height;
                        notifyHeightChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getHeight() {
        return fixedHeight > 0 ? fixedHeight : (view != null ? view.getHeight() : 0);
    }

    @Override
    public void setOffset(int offset) {
        // Example: with maxOffset 80, an offset of 120 moves the view to y -80; with maxOffset 0,
        // the full 120 is applied.
        if (maxOffset > 0 && offset > maxOffset) {
            offset = maxOffset;
        }
        if (view != null) {
            view.setY(-1 * offset);
        }
    }

    @Override
    public int getOffset() {
        // Returns the negated applied offset, for example -80 after setOffset(80).
        return view != null ? Math.round( view.getY() ) : 0;
    }
}
