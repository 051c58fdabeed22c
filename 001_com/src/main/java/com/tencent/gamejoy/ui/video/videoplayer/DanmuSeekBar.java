/*
 * Horizontal row that inflates a seek bar and three labels and maps the danmu levels 0.7, 1.0 and
 * 1.5 onto seek positions 0, 50 and 100. DanmuSeekBarChangeListener snaps the thumb to one of
 * those positions when the user lets go and reports the matching level to the
 * DanmuSettingLevelListener set here. Setting a level from code only moves the thumb.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class DanmuSeekBar extends LinearLayout {
	
	Context context;
	SeekBar seekBar;
	TextView typeText,lowText,highText;
	/**
	 * Built during field initialisation, before the constructor body calls initViews, so it
	 * already exists when initViews attaches it to the seek bar.
	 */
	SeekBar.OnSeekBarChangeListener seekBarListener = new DanmuSeekBarChangeListener(this);
	
	DanmuSettingLevelListener levelListener;
	
	public DanmuSeekBar(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public DanmuSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.layout_danmu_seekbar, this, true);
		seekBar = (SeekBar) findViewById(R.id.video_bar_seek_bar);
		// A max of 100 places the three levels at 0, 50 and 100, the same points
		// DanmuSeekBarChangeListener snaps to.
		seekBar.setMax(100);
		seekBar.setOnSeekBarChangeListener(seekBarListener);
		
		typeText = (TextView) findViewById(R.id.tv_type);
		lowText = (TextView) findViewById(R.id.tv_low);
		highText = (TextView) findViewById(R.id.tv_high);
	}
	
	public void setDanmuLevel(float level){
		int pos = 0;
		// Exact float comparison: only 0.7f, 1.0f and 1.5f match. Any other level, for example
		// 1.2f, leaves pos at 0, the lowest position.
		if(level == 0.7f){
			pos = 0;
		}else if(level == 1.0f){
			pos = 50;
		}else if(level == 1.5f){
			pos = 100;
		}
		// setProgress does not trigger onStopTrackingTouch, so setting the level here never calls
		// the level listener.
		seekBar.setProgress(pos);
	}
	
	public void setLabels(String typeLabel,String lowLabel, String highLabel){
		// findViewById returns null when the inflated layout lacks that id; such a label is
		// skipped instead of throwing.
		if(typeText != null){
			typeText.setText(typeLabel);
		}
		if(lowText != null){
			lowText.setText(lowLabel);
		}
		if(highText != null){
			highText.setText(highLabel);
		}
	}
	
	/**
	 * Read by DanmuSeekBarChangeListener each time tracking stops. Null means level changes are
	 * not reported, and a new listener replaces the old one.
	 */
	public void setDanmuSettingLevelListener(DanmuSettingLevelListener listener){
		this.levelListener = listener;
	}
	
	public static interface DanmuSettingLevelListener{
		public void onLevelChanged(float level);
	}
	
}
