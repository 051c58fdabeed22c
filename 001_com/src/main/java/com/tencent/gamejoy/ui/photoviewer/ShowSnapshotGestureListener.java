/*
 * Gesture callbacks for ShowSnapshotActivity in which a single tap closes the activity. Every
 * other gesture is left unhandled and returns false where a result is required.
 */
package com.tencent.gamejoy.ui.photoviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ShowSnapshotGestureListener implements GestureDetector.OnGestureListener {
	
	final ShowSnapshotActivity activity;
	
	ShowSnapshotGestureListener(ShowSnapshotActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// finish() runs before the return, so the tap closes the screen even though the event is
		// reported as not consumed.
		activity.finish();
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		return false;
	}

};
