/*
 * Keeps the current-time label equal to the seek bar's progress and passes drag start and stop to
 * the VideoSeekBar's listener when one is set.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.util.Log;
import android.widget.SeekBar;

class VideoSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    final VideoSeekBar videoSeekBar;
    
    VideoSeekBarChangeListener(VideoSeekBar os) {
        videoSeekBar = os;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d("rowan", "onProgressChanged:"+progress+" user: "+fromUser);
        // Runs for code-made changes as well as user ones; with no duration the label is left
        // alone. During a drag the label follows the thumb in duration/1000 steps.
        if (videoSeekBar.mDuration > 0) {
            long time = videoSeekBar.getCurrentTime();
            videoSeekBar.mCurrentTimeView.setText(videoSeekBar.formatTime(time));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d("rowan", "onStartTrackingTouch");
        if (videoSeekBar.mSeekBarListener != null) {
            videoSeekBar.mSeekBarListener.onSeekStart(videoSeekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The stop time is read back from progress, not from the last setCurrentTime value, so it
        // is rounded down to the scale step.
        if (videoSeekBar.mSeekBarListener != null) {
            videoSeekBar.mSeekBarListener.onSeekStop(
                    videoSeekBar, videoSeekBar.getCurrentTime());
        }
    }

}
