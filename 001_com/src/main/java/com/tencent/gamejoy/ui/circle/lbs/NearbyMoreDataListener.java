/*
 * Loads the next page of nearby users when the list's load-more footer asks for it, or marks the
 * footer as ended when the activity reports no valid page. Scroll-state changes are ignored.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.widget.AbsListView;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;

class NearbyMoreDataListener implements MoreListItem.IMoreDataListener {


	final NearbyFriendListActivity activity;

	NearbyMoreDataListener(NearbyFriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChange(AbsListView absListView, int i) {
	}

	// More的FooterView呈现，加载更多数据
	@Override
	public void onLoadMoreData(AbsListView absListView, int i) {
		// An int argument of 1 triggers nothing; any other value is checked with hasValidPage
		// before a request is made.
		if (i != 1) {
			if (activity.hasValidPage(i)) {
				activity.requestNearbyPage();
			} else {
				DLog.debug("Bobby", "LoadEnd");
				activity.moreItem.showEnd();
			}
		}
	}
}
