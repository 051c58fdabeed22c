/*
 * ScrollView that follows the finger's vertical position through touch events and tells an
 * optional listener when the finger moves up by more than 5 pixels in one event while the view is
 * already scrolled away from the top. Scrolling itself is still left to ScrollView.
 */
package com.tencent.gamejoy.ui.bbs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TopicScrollView extends ScrollView {

	public OnMoveListener moveListener;
	private float lastY;
	
	public interface OnMoveListener {
		void onScrollDown();
	}
	
	public TopicScrollView(Context context) {
		super(context);
		lastY = 0;
	}
	
	public TopicScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lastY = 0;
	}
	
	public TopicScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		lastY = 0;
	}
	
	public void setOnMoveListener(OnMoveListener listener) {
		this.moveListener = listener;
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		ev.getX();
		float curY = ev.getY();
		switch (ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			lastY = curY;
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moved up since the last event: lastY 300 and curY 290 give
			// 10, which fires the listener if scrollY is above 0.
			int dis = (int) (lastY - curY);
			if(dis > 5 && this.getScrollY() > 0 && moveListener != null) {
				moveListener.onScrollDown();
			}
			// lastY is updated on every move, so the 5-pixel threshold applies to each event, not
			// to the whole gesture.
			lastY = curY;
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
	
}
