package com.tencent.gamemgc.star.detail.touchsentivespan;

import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Returning true from onSpanTouch makes the span the active sensor. onSpanTouchCancel follows once
 * the finger leaves it.
 */
public interface SpanTouchSensor {

	/**
	 * when span's content is touched
	 * 
	 * <p>
	 * returned true means the touch behavior is handled by the span
	 */
	public boolean onSpanTouch(TextView widget, Spannable buffer,
			MotionEvent event);

	/**
	 * when the touch behavior will not handle by the span any more
	 */
	public void onSpanTouchCancel(TextView widget, Spannable buffer,
			MotionEvent event);
}
