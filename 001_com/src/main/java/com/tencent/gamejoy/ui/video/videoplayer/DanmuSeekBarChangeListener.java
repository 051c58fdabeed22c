/*
 * Seek bar listener for DanmuSeekBar that acts only when the user lets go of the thumb. It snaps
 * progress to 0, 50 or 100 and passes the matching level 0.7, 1.0 or 1.5 to the owner's level
 * listener.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.util.Log;
import android.widget.SeekBar;

import com.tencent.gamejoy.app.DLog;

class DanmuSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener{

	final DanmuSeekBar seekBarOwner;

    DanmuSeekBarChangeListener(DanmuSeekBar seekBar) {
    	this.seekBarOwner = seekBar;
	}

	/**
     * 进度条改变时
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    	
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
		Log.d("DANMU_Seekbar", "onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
		float level = 1.0f;
    	if (seekBar != null) {
			DLog.debug("DANMU_Seekbar", "onStopTrackingTouch progress:"+seekBar.getProgress());
			
			int seekbarProgress = seekBar.getProgress();
			// The splits fall midway between the three stops. Progress 30 lies in 26..75, so it
			// snaps to 50 with level 1.0; progress 80 snaps to 100 with level 1.5.
			if(seekbarProgress <= 25){
				seekbarProgress = 0;
				level = 0.7f;
			}else if(seekbarProgress <= 75){
				seekbarProgress = 50;
				level = 1.0f;
			}else{	
				seekbarProgress = 100;
				level = 1.5f;
			}
			seekBar.setProgress(seekbarProgress);
    	}
    	
    	// This runs even when seekBar is null, in which case the default level 1.0 is reported.
    	if(seekBarOwner.levelListener != null){
    		seekBarOwner.levelListener.onLevelChanged(level);
    	}
    }
};
