/*
 * Switches the bottom tab host to the tab the tab bar selected, moving focus into the content only
 * when the change is animated.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

class BottomTabSelectListener implements BottomTabWidget.OnTabSelectionChangedListener {
	
	BottomTabSelectListener(BottomTabHost bottomTabHost) {
		this.tabHost = bottomTabHost;
	}

	@Override
	public void onTabSelectionChanged(int index, boolean animate) {
		tabHost.setCurrentTab(index);
		if (animate) {
			tabHost.tabContentView.requestFocus(View.FOCUS_FORWARD);
		}
	}
	final BottomTabHost tabHost;
}
