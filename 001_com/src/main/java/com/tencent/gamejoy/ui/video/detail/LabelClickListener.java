package com.tencent.gamejoy.ui.video.detail;

import TelreZo.TLableInfo;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

/**
 * 标签点击事件
 */
class LabelClickListener implements View.OnClickListener {

	final VideoDetailLable lable;
	final TLableInfo info;

	LabelClickListener(VideoDetailLable lable, TLableInfo info) {
		this.lable = lable;
		this.info = info;
	}

	/**
	 * Reports the clicked label with the row's source id. The row's context must be a TActivity
	 * for the report cast.
	 */
	@Override
	public void onClick(View v) {
		MainLogicCtrl.statics.reportActivityEventFull((TActivity) lable.context, 1, lable.sourceId, "200",
				new String[] { info.lableName });
	}
}
