/*
 * Global layout observer that only logs when the base view's size differs from the size stored in
 * playerInfo. It changes no state; PlayerLayoutChangeListener is what updates those fields.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.view.ViewTreeObserver;

import com.tencent.gamejoy.app.DLog;

class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final VideoTXPlayerFragment fragment;

    PlayerLayoutListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // A difference in either width or height is enough to log.
        if (fragment.baseView.getWidth() != fragment.playerInfo.screenWidth
		|| fragment.baseView.getHeight() != fragment.playerInfo.screenHeight) {
            DLog.debug("QTR", "onGlobalLayout basevie:" + fragment.baseView.getWidth() + " " + fragment.baseView.getHeight() +
                    " player:" + fragment.playerInfo.screenWidth + " " + fragment.playerInfo.screenHeight);
            
        }
    }
}
