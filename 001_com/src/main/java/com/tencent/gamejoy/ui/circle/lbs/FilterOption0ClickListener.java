/*
 * Handles the gender-filter popup option that selects filter type 0: it stores the choice on the
 * owning activity, flags the filter as changed, resets paging and the list, reports statistics and
 * closes the popup.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

// 性别筛选使用的弹出菜单中的事件处理
class FilterOption0ClickListener implements View.OnClickListener {

	final NearbyFriendListActivity.GenderFilterPopup filterDialog;

    FilterOption0ClickListener(NearbyFriendListActivity.GenderFilterPopup filterDialog) {
		this.filterDialog = filterDialog;
	}

	@Override
	public void onClick(View view) {
		// 设置选中值
		this.filterDialog.activity.filterType = 0;
		// 记录筛选条件已经改变的状态，需要重新查询数据
		this.filterDialog.activity.popupShown = true;
		// 重置页号和数据
		this.filterDialog.activity.pageIndex = 0;
		// Clearing the items here, together with resetting pageIndex to 0, means the list is empty
		// and paging starts over when results are requested again.
		this.filterDialog.activity.adapter.clearItems();
		// 版本统计
		MainLogicCtrl.statics.reportEventWithValue(2003, 1);
		// 关闭弹出菜单
		this.filterDialog.dismiss();
		// 统计上报
		MainLogicCtrl.statics.reportActivityEventFull(this.filterDialog.activity, 0, "",
				"412", new String[] { "03" });
	}
}
