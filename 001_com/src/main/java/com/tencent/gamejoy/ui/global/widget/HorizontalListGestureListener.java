/*
 * Turns gestures on a horizontal list into list actions: downs and flings go to the list, scrolls
 * shift its offset, and taps or long presses are matched against its children by screen position.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamejoy.app.RLog;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
	HorizontalListGestureListener(HorizontalListView horizontalListView) {
		this.listView = horizontalListView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		RLog.verbose(HorizontalListView.TAG, "onDown");
		return listView.handleDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return listView.fling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Scroll distance is added to the offset under the list's lock and a layout is requested
		// to apply it.
		synchronized (listView) {
			listView.currentScrollX += (int) distanceX;
			listView.requestLayout();
		}

		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			if (isTouchInView(event, child)) {
				if (null != listView.onItemClickListener) {
					// The reported position is the child index plus one plus the first position:
					// with firstPosition 4, tapping child 0 reports position 5.
					listView.onItemClickListener.onItemClick(listView, child, i + 1 + listView.firstPosition, listView.adapter.getItemId(i + 1 + listView.firstPosition));
				}
				if (null != listView.onItemSelectedListener) {
					listView.onItemSelectedListener.onItemSelected(listView, child, i + 1 + listView.firstPosition, listView.adapter.getItemId(i + 1 + listView.firstPosition));
				}
				// Only the first child that contains the touch is reported.
				break;
			}
		}

		return true;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		View child = null;
		for (int i = 0, count = listView.getChildCount(); i < count; i++) {
			child = listView.getChildAt(i);
			if (isTouchInView(event, child)) {
				if (null != listView.onItemLongClickListener) {
					// Same position rule as a tap: child index plus one plus the first position.
					listView.onItemLongClickListener.onItemLongClick(listView, child, i + 1 + listView.firstPosition, listView.adapter.getItemId(i + 1 + listView.firstPosition));
				}
				break;
			}
		}
	}

	/**
	 * Builds the child's on-screen rectangle from its screen location and size and tests the raw
	 * touch point against it, so both sides use screen coordinates.
	 */
	private boolean isTouchInView(MotionEvent event, View child) {
		Rect child_rect = new Rect();
		int[] point = new int[2];
		child.getLocationOnScreen(point);
		point[0] += child.getWidth();
		point[1] += child.getHeight();
		child_rect.set(point[0] - child.getWidth(), point[1] - child.getHeight(), point[0], point[1]);
		return child_rect.contains((int) event.getRawX(), (int) event.getRawY());
	}
	final HorizontalListView listView;
}
