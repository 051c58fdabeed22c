/*
 * Reacts to adapter changes on a horizontal list by marking its data as changed, or refreshing it,
 * and then redrawing and relaying it out.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
	HorizontalListDataObserver(HorizontalListView horizontalListView) {
		this.listView = horizontalListView;
	}
	@Override
	public void onChanged() {
		// The flag is set under the list's lock, which the gesture listener also holds while
		// changing the scroll offset.
		synchronized (listView) {
			listView.dataChanged = true;
		}
		// Cached widths are zeroed so the next layout measures them again.
		listView.totalWidth = 0;
		listView.childWidth = 0;
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.refresh();
		listView.invalidate();
		listView.requestLayout();
	}
	final HorizontalListView listView;
}
