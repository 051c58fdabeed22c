/*
 * Declares a FrameLayout wrapper that reports its wrapped view's visibility, plus a static lock
 * object; the class cannot be instantiated.
 */
package com.tencent.bible.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ViewUtil {

    private static class DecorateContainer extends FrameLayout {

        private final View decoratedView;

        public DecorateContainer(Context context, View decoratedView) {
            super(context);
            this.decoratedView = decoratedView;
        }

        @Override
        public int getVisibility() {
            // Falls back to the container's own visibility when no view was wrapped.
            return decoratedView != null ? decoratedView.getVisibility() : super.getVisibility();
        }
    }

    private static final Object lock = new Object();


    private ViewUtil() {}
}
