/*
 * A ScrollView that takes over a touch sequence only when its own logic would intercept and the
 * gesture detector reports a mostly vertical scroll. Sideways drags are left to its children.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

	private GestureDetector gestureDetector;

	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new ScrollGestureListener());
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// && short-circuits, so the detector only receives events for which the superclass already
		// agreed to intercept.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);

	}

	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// Vertical wins when it exceeds a third of the horizontal distance. dx 30 and dy 12
			// give 12 > 10, which counts as a scroll.
			return Math.abs(distanceY) > Math.abs(distanceX) / 3;
		}
	}

}
