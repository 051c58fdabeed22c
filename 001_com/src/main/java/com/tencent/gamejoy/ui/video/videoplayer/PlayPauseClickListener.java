/*
 * Play/pause button that picks one of three actions from the player's playing and prepared flags.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class PlayPauseClickListener implements View.OnClickListener {

    final VideoTXPlayerFragment fragment;

    PlayPauseClickListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Neither playing nor prepared: set willPlay and restart from willPlayTime, the last known
        // or gesture-chosen position. This branch sends no statistics event.
        if (!fragment.player.isPlaying() && !fragment.player.isPrepared()) {
            // 从播放器结束的位置再次播放
            fragment.playerInfo.willPlay = true;
            fragment.startPlayback(fragment.playerInfo.willPlayTime);
        } else if (!fragment.player.isPlaying()) {
            // 继续播放
            if (fragment.player.isPrepared()) {
                // Prepared but paused: resume at once. The resume and pause branches report events
                // 429 and 430, both with value 03, through the hosting TActivity.
                fragment.play();
            } else {
                fragment.playerInfo.willPlay = true;
                fragment.centerPlayButton.setVisibility(View.GONE);
                fragment.showLoading(true);
            }
            //点击继续播放按钮
            MainLogicCtrl.statics.reportActivityEventFull(
                    (TActivity)fragment.getActivity(),
                    1, "",
                    "429",
                    new String[] {
                        "03"
                    });
        } else {
            // 暂停播放
            fragment.pause();
            //点击暂停播放按钮
            MainLogicCtrl.statics.reportActivityEventFull(
                    (TActivity)fragment.getActivity(),
                    1, "",
                    "430",
                    new String[] {
                        "03"
                    });
        }
    }
}
