/*
 * Same flow as the other filter options, but for filter type 1: it writes the choice and the
 * changed flag onto the activity, resets paging and the list, reports its own event codes and
 * dismisses the popup.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class FilterOption1ClickListener implements View.OnClickListener {


	final NearbyFriendListActivity.GenderFilterPopup filterDialog;

    FilterOption1ClickListener(NearbyFriendListActivity.GenderFilterPopup filterDialog) {
		this.filterDialog = filterDialog;
	}

	@Override
	public void onClick(View view) {
		// 设置选中值
		this.filterDialog.activity.filterType = 1;
		// 记录筛选条件已经改变的状态，需要重新查询数据
		this.filterDialog.activity.popupShown = true;
		// 重置页号和数据
		this.filterDialog.activity.pageIndex = 0;
		// The items are cleared before dismiss() so no rows from the previous filter stay visible
		// once the popup closes.
		this.filterDialog.activity.adapter.clearItems();
		// 版本统计
		MainLogicCtrl.statics.reportEventWithValue(2002, 1);
		// 关闭弹出菜单
		this.filterDialog.dismiss();
		// 统计上报
		MainLogicCtrl.statics.reportActivityEventFull(this.filterDialog.activity, 0, "",
				"401", new String[] { "03" });
	}
}
