/*
 * Puts a ResourcesLayout into picture mode: the layout, its select-all section and its picture
 * section are shown, and only the video section is hidden.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;

class ShowLayoutRunnable implements Runnable {
    final ResourcesLayout layout;

    ShowLayoutRunnable(ResourcesLayout layout) {
        this.layout = layout;
    }

    public void run() {
        layout.setVisibility(View.VISIBLE);
        layout.videosLayout.setVisibility(View.GONE);
        layout.selectAllLayout.setVisibility(View.VISIBLE);
        layout.picturesLayout.setVisibility(View.VISIBLE);
    }
}
