/*
 * Popup option for filter type 3: it stores the selection, marks the filter as changed, clears the
 * adapter, reports statistics and dismisses the popup.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class FilterOption3ClickListener implements View.OnClickListener {


	final NearbyFriendListActivity.GenderFilterPopup filterDialog;

    FilterOption3ClickListener(
            NearbyFriendListActivity.GenderFilterPopup filterDialog) {
		this.filterDialog = filterDialog;
	}

	/**
	 * The popupShown flag set here stays true after this click; other code reads it to decide
	 * whether results must be fetched again.
	 */
	@Override
	public void onClick(View view) {
		// 设置选中值
		this.filterDialog.activity.filterType = 3;
		// 记录筛选条件已经改变的状态，需要重新查询数据
		this.filterDialog.activity.popupShown = true;
		// 重置数据
		this.filterDialog.activity.adapter.clearItems();
		// 版本统计
		MainLogicCtrl.statics.reportEventWithValue(2004, 1);
		// 关闭弹出菜单
		this.filterDialog.dismiss();
		// 统计上报
		MainLogicCtrl.statics.reportActivityEventFull(this.filterDialog.activity, 0, "",
				"407", new String[] { "03" });
	}
}
