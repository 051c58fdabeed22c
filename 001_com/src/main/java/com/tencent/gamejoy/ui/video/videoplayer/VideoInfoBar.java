/*
 * FrameLayout that inflates a layout with one text view during construction and lets callers
 * replace that view's text through setInfo.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class VideoInfoBar extends FrameLayout{
	
	private Context context;
	private TextView infoText;
	
	public VideoInfoBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public VideoInfoBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public VideoInfoBar(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		LayoutInflater.from(context).inflate(R.layout.video_bar_info, this, true);
		infoText = (TextView) findViewById(R.id.video_bar_textView);
	}
	
	public void setInfo(String cs){
		// infoText comes from findViewById in initViews, so this relies on the inflated layout
		// containing that id.
		infoText.setText(cs);
	}
	
}
