/*
 * Gesture callbacks for the snapshot viewer. Only a single tap acts, closing the activity. Every
 * callback returns false, and the activity ignores the result anyway.
 */
package com.tencent.gamejoy.ui.photoviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SnapshotGestureListener implements GestureDetector.OnGestureListener {

    final ShowSnapshotActivity activity;

    SnapshotGestureListener(ShowSnapshotActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // This goes through ShowSnapshotActivity.finish, so the visited-page result is still set.
        activity.finish();
        return false;
    }
}
