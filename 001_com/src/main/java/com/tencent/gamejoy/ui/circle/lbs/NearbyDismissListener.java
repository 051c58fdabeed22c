/*
 * Reloads the nearby list when a filter popup closes, but only if an option set the activity's
 * popupShown flag; otherwise closing the popup does nothing.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.widget.PopupWindow;

import com.tencent.gamejoy.R;

class NearbyDismissListener implements PopupWindow.OnDismissListener {

	final FilterMenuClickListener host;

	NearbyDismissListener(FilterMenuClickListener host) {
		this.host = host;
	}

	@Override
	public void onDismiss() {
		// 筛选条件改变后才重新请求数据
		if (this.host.activity.popupShown) {
			// The loading indicator is shown before the request, so the user sees progress while
			// the new page is being fetched.
			this.host.activity.showLoading(this.host.activity.getResources().getString(R.string.nearby_player_finding));
			this.host.activity.requestNearbyPage();
		}
	}
}
