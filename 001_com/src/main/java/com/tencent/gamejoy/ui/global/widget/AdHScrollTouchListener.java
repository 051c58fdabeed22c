/*
 * Turns off the hosting activity's own gesture handling while a finger is on the ad carousel, so a
 * horizontal swipe there drives the carousel alone, and turns it back on when the touch ends.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamejoy.ui.base.TActivity;

class AdHScrollTouchListener implements View.OnTouchListener {
	AdHScrollTouchListener(AdHScrollView adHScrollView) {
		this.scrollView = adHScrollView;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Activity activity = (Activity) scrollView.activityRef.get();
		// Only a TActivity has the gesture switch; other activities are left untouched.
		if (null != activity && activity instanceof TActivity) {
			TActivity act = (TActivity) activity;
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					act.setGestureEnabled(false);
					break;
				case MotionEvent.ACTION_UP:
				// Cancel is handled like up, so the gesture is never left disabled when the system
				// takes the touch stream away.
				case MotionEvent.ACTION_CANCEL:
					act.setGestureEnabled(true);
					break;
			}
		}
		// Returning false lets the event continue to the carousel's own touch handling.
		return false;
	}
	final AdHScrollView scrollView;
}
