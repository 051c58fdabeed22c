package com.tencent.gamejoy.ui.video.detail;

import android.view.View;
import android.view.ViewGroup;

/**
 * Scrolls the column strip so that the focused video shows.
 */
class FocusRunnable implements Runnable {

	final VideoDetailColumn column;
	final int position;

	FocusRunnable(VideoDetailColumn column, int position) {
		this.column = column;
		this.position = position;
	}

	@Override
	public void run() {
		if (column.scrollView == null || column.scrollView.getChildCount() < 1) {
			return;
		}
		ViewGroup gallery = (ViewGroup) column.scrollView.getChildAt(0);
		View item = gallery.getChildAt(position);
		if (item != null) {
			column.scrollView.smoothScrollTo(item.getLeft(), 0);
		}
	}
}
