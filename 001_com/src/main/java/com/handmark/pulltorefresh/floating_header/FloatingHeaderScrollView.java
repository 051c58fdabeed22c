package com.handmark.pulltorefresh.floating_header;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * implemented by scroll views that carry a {@link FloatingHeader} and move it as they scroll
 */
public interface FloatingHeaderScrollView {

    void setupFloatHeader(@NonNull FloatingHeader header);

    /**
     * enable/disable scrolling for header
     */
    void setEnableFloatingHeaderScroll(boolean scrollable);

    interface FloatHeaderScrollListener {
        void onHeaderScrolled(FloatingHeader header, int offset);
    }

    class Helper {

        /**
         * Only the page the user sees moves the shared header; views that carry none are left alone.
         */
        public static void setFloatingHeaderScrollEnabled(View view, boolean visible) {
            if (view instanceof FloatingHeaderScrollView) {
                ((FloatingHeaderScrollView) view).setEnableFloatingHeaderScroll(visible);
            }
        }
    }
}
