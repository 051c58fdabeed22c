/*
 * Turns horizontal drags into seek steps for a player. setPlayMode sets the step size to one
 * hundredth of the width. onScroll converts the horizontal travel since the down point into whole
 * steps and passes the change since its previous call to ConsumeGesture.onSeek. onDown resets the
 * count and the scrolled flag, and the owner calls notifyTouchUp at the end to report whether any
 * seek happened. Expected order: setPlayMode, then per touch onDown, scrolls, notifyTouchUp.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tencent.gamejoy.app.DLog;

public class GDListenerClass implements GestureDetector.OnGestureListener {
	private final int baseWidth = 100;
	private final float scaleFactor = 1;
	private int width;
	private int height;
	private float pixelsPerStep;

	private final int noDirection = -1;
	private final int horizontalDirection = 1;
	private final int verticalDirection = 2;

	private int scrollDirection = noDirection;
	private ConsumeGesture consumer;
	private boolean scrolled = false;
	private int lastStep = 0;
	
	private boolean gestureActive = false;
	
	public GDListenerClass(Activity activity,
			ConsumeGesture consumeGesturer) {
		this.consumer = consumeGesturer;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		DLog.debug("Player_GDListener", "onSingleTapUp ");
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		DLog.debug("Player_GDListener", "onShowPress");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		// Direction comes from this callback's own deltas, not the whole drag, so it can change
		// mid-gesture. When distanceX is 0 the ratio is infinite or NaN, both compare false, and
		// the movement counts as vertical.
		if(Math.abs(distanceY / distanceX) < 1f){//low of 45o
			scrollDirection = horizontalDirection;
		}else{
			scrollDirection = verticalDirection;
		}

		if(e1 == null || e2 == null){
			return false;
		}
		
		if(this.scrollDirection == horizontalDirection){
			float xDis = e2.getX() - e1.getX();
			
			// Nothing seeks until the drag is at least 5 steps from the down point; at 10.8 px per
			// step that is 54 px.
			if(Math.abs(xDis) >= (5.0f * pixelsPerStep)){
				// The step count is measured from the down point, so stepDiff is only the change
				// since the last call. For example, steps 5 and then 7 send onSeek(2).
				int step = (int) (xDis / pixelsPerStep);
				int stepDiff = step - lastStep;
				lastStep = step;
				if(stepDiff == 0){
					return false;
				}
				
				// lastStep has already been updated, so a jump of more than 5 steps is dropped,
				// not deferred. For example, going from 0 to 7 seeks nothing, and the next
				// difference is measured from 7.
				if(Math.abs(stepDiff)>5){//限制左拉右拉的速度
					return false;
				}
				scrolled = true;
				this.consumer.onSeek(stepDiff);
			}
		}
		
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		DLog.debug("Player_GDListener", "onFling");
		// Flings are reported as handled but cause no seek.
		return true;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		DLog.debug("Player_GDListener", "onDown");
		// Resetting here makes each touch count steps from zero and start with scrolled false.
		lastStep = 0;
		scrolled = false;
		return false;
	}
	
	public void notifyTouchUp(){
		DLog.debug("Player_GDListener", "onTouchUp ...");
		if(this.consumer != null){
			// scrolled tells the consumer whether onSeek was called at least once during this
			// touch.
			this.consumer.onTouchEnd(scrolled);
		}
	}

	/****************** Play Mode 相关 *********************/

	public void setPlayMode(int width, int height) {
		DLog.debug("Player_GDListener", "changePlayMode width:"+width+" height:"+height);
		this.width = width;
		this.height = height;
		// Width 1080 gives 10.8 px per step. Until this method runs, pixelsPerStep is 0.
		pixelsPerStep = (((float) this.width) / baseWidth) * scaleFactor;
	}
	
	/**
	 * 将手势事件交给播放器去消耗
	 */
	public static interface ConsumeGesture{
		/**
		 * 快进/快退
		 */
		public void onSeek(int seek);
		
		public void onTouchEnd(boolean scrolled);
	}

}
