/*
 * Overlay showing where a seek gesture is heading. setGestureProgress makes it visible with a
 * forward or backward icon and "current/total" text in two colours, and scheduleHide hides it one
 * second later through VideoGestureResultHandler. The gestureShowing flag links the two: each
 * progress update sets it, the hide message clears it, and scheduleHide does nothing while it is
 * false. Each update also cancels any pending hide, so the overlay stays up while the gesture
 * continues.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;

/**
 * 视频播放时，手势点播结果的显示UI
 */
public class VideoGestureResultLayout extends FrameLayout{
	
	private ImageView icon;
	private TextView contentText;
	
	private ForegroundColorSpan forwardSpan,totalTimeSpan;
	private SpannableStringBuilder progressText;
	boolean gestureShowing;//此View是否处在滑动进度的显示状态
	
	/**
	 * Created with the no-argument Handler constructor during field initialisation, so it runs on
	 * the looper of the thread that constructs the view.
	 */
	private Handler handler = new VideoGestureResultHandler(this);
	private Context context;
	
	public VideoGestureResultLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public VideoGestureResultLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		LayoutInflater.from(context).inflate(R.layout.layout_video_gesture_result, this, true);
		icon = (ImageView) findViewById(R.id.iv_gesture_icon);
		contentText = (TextView) findViewById(R.id.tv_gesture_content);
	}
	
	/**
	 * @param diction 滑动的方向，后退为负数，前进为正
	 * @param curTime 滑动到哪个时间
	 * @param totalTime 视频总时间
	 */
	public void setGestureProgress(int diction, long curTime, long totalTime){
		DLog.debug("TXVideo_VideoGestureResultLayout", "setGestureProgress diction:"+diction+" curtime:"+curTime+" totalTime:"+totalTime);
		
		gestureShowing = true;
		// Cancels a hide queued by an earlier scheduleHide so the overlay is not removed while
		// progress is still changing.
		handler.removeMessages(1);
		this.setVisibility(View.VISIBLE);
		
		// A direction of zero counts as forward.
		if(diction >= 0){
			icon.setImageResource(R.drawable.video_ic_forward);
		}else{
			icon.setImageResource(R.drawable.video_ic_backward);
		}
		if(forwardSpan == null){
			forwardSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.player_progress_text));
		}
		if(totalTimeSpan == null){
			totalTimeSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.player_progress_all_time_text));
		}
		if(progressText == null){
			progressText = new SpannableStringBuilder();
		}
		// The builder is reused for every update, so it is emptied before the new text is
		// appended.
		if(progressText != null){
			progressText.clear();
		}
		
		// Clamps curTime into 0..totalTime: 95000 with a total of 90000 shows 01:30. If totalTime
		// is negative, curTime takes that value and formats as --:--.
		if(curTime >= totalTime){
			curTime = totalTime;
		}else if(curTime <= 0){
			curTime = 0;
		}
		String curText = formatTime(curTime);
		progressText.append(curText);
		progressText.append("/");
		progressText.append(formatTime(totalTime));
		// The first span colours only the current time. The second span starts right after it, so
		// it colours both the slash and the total.
		progressText.setSpan(forwardSpan, 0, curText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		progressText.setSpan(totalTimeSpan, curText.length(), progressText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		
		contentText.setText(progressText);
	}
	
	public void scheduleHide(){
		if(!gestureShowing){//非滑动状态时，hide进度手势UI也是多余的，所以这里就短路下
			return;
		}
		// Each call queues another message, and the first one to arrive hides the view. A
		// setGestureProgress call in between removes every pending one.
		handler.sendEmptyMessageDelayed(1, 1000);
	}
	
	public boolean isShowingGesture(){
		return gestureShowing;
	}
	
	public String formatTime(long time){
		// Milliseconds are truncated to whole seconds: 59999 gives 59, printed as 00:59. Under an
		// hour the format is MM:SS; otherwise HH:MM:SS, so 3725000 gives 01:02:05.
		long total = time/1000;//second
		// The check uses the raw milliseconds, so -500, which divides to 0, still prints --:--.
		if(time<0){
			return "--:--";
		}
		
		if(total/60 == 0){
			return String.format("00:%02d", total%60);
		}else if(total/3600 == 0){
			return String.format("%02d:%02d", total/60, total%60);
		}else{
			return String.format("%02d:%02d:%02d", total/3600, total/60%60, total%60);
		}
	}
}
