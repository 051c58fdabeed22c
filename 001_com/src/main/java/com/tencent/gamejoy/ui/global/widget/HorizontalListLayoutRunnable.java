/*
 * Requests a new layout of the horizontal list when run.
 */
package com.tencent.gamejoy.ui.global.widget;

class HorizontalListLayoutRunnable implements Runnable {

	HorizontalListLayoutRunnable(HorizontalListView horizontalListView) {
		this.listView = horizontalListView;

	}
	@Override
	public void run() {
		listView.requestLayout();
	}
	final HorizontalListView listView;
}
