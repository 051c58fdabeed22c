/*
 * Watches a grid pager's children, first passing each add or remove to the pager's own hierarchy
 * listener and then updating the pager's empty state from its child count.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;
import android.view.ViewGroup;

class GridViewPagerHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
	
	GridViewPagerHierarchyListener(GridViewPager gridViewPager) {
		this.pager = gridViewPager;
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		if (pager.hierarchyChangeListener != null) {
			pager.hierarchyChangeListener.onChildViewAdded(parent, child);
		}
		// An empty state is reported only when the pager has no children at all.
		pager.updateEmptyState(pager.getChildCount() == 0);
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		if (pager.hierarchyChangeListener != null) {
			pager.hierarchyChangeListener.onChildViewRemoved(parent, child);
		}
		pager.updateEmptyState(pager.getChildCount() == 0);
	}
	
	final GridViewPager pager;
}
