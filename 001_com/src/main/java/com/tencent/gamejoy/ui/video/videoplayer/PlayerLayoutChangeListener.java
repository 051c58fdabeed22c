/*
 * Keeps playerInfo's screen size equal to the player view's bounds and has the fragment refit the
 * video whenever those bounds change.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.util.Log;
import android.view.View;

class PlayerLayoutChangeListener implements View.OnLayoutChangeListener {

    final VideoTXPlayerFragment fragment;

    PlayerLayoutChangeListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top,
            int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // Layout passes that leave all four edges unchanged are ignored, so the video is not
        // refitted on every layout.
        if (left != oldLeft || top != oldTop || right != oldRight 
                        || bottom != oldBottom) {
            // Size comes from the new edges only: left 0 and right 1080 give a width of 1080.
            fragment.playerInfo.screenWidth = right - left;
            fragment.playerInfo.screenHeight = bottom - top;
            Log.i("TXVideoPlayerFragment",
                    "onLayoutChange("
                            + fragment.playerInfo.screenWidth + ", "
                            + fragment.playerInfo.screenHeight
                            + ")left-right: " + "(" + left + "," + right
                            + " " + "top-bottom:" + top + " " + bottom);
            // Runs after both sizes are stored, so the refit sees the new width and height
            // together.
            fragment.autoAdjustVideoView();
        }
    }
}
