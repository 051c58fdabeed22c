/*
 * When a popup window is dismissed, shows the player bars again by calling showBars with true then
 * false.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final VideoTXPlayerFragment fragment;

    PopupDismissListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.showBars(
                true, false);
    }
}
