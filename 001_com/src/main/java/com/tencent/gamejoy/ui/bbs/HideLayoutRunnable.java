/*
 * Puts a ResourcesLayout into video mode: the layout, its select-all section and its video section
 * are shown, and only the picture section is hidden.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;

class HideLayoutRunnable implements Runnable {
    final ResourcesLayout layout;

    HideLayoutRunnable(ResourcesLayout layout) {
        this.layout = layout;
    }

    public void run() {
        layout.setVisibility(View.VISIBLE);
        layout.picturesLayout.setVisibility(View.GONE);
        layout.selectAllLayout.setVisibility(View.VISIBLE);
        layout.videosLayout.setVisibility(View.VISIBLE);
    }
}
