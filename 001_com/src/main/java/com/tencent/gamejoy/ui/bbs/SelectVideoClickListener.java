/*
 * Discards the chosen video: it empties ResourcesLayout's video preview, shows the video-source
 * chooser again and resets the section title. It then reports the removal using the clicked view's
 * tag.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;

class SelectVideoClickListener implements View.OnClickListener{
    final ResourcesLayout layout;

    SelectVideoClickListener(ResourcesLayout layout) {
        this.layout = layout;
    }

    public void onClick(View v) {

        layout.addVideoLayout.removeAllViews();
        layout.selectVideoWay.setVisibility(View.VISIBLE);
        // Restores the "select video" title that the section shows when no video has been chosen.
        layout.videoTitle.setText("选择视频");
        if (layout.resourceListener != null) {
            layout.resourceListener.onResourceDeleted(v.getTag());
        }
    }
}
