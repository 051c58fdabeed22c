/*
 * Maps the recommend switch to allowRecommend, 1 when on and 2 when off. It stores the value on
 * the group and sends it as the only non-null, non-zero field of a settings update with code 39.
 * Report 12 is always sent, and event 1118 only when the switch is turned off.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.widget.CompoundButton;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class RecommendSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	RecommendSwitchListener(CircleInfoSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		byte recommendValue;
		if (isChecked) {
			recommendValue = 1;
		} else {
			recommendValue = 2;
		}

		int allowRecommend = recommendValue;
		this.setting.group.allowRecommend = allowRecommend;
		DataModel dataModel = DataModel.getInstance(this.setting.getContext());
		long groupId = this.setting.group.gangGroupId;
		dataModel.updateGangGroupSettings(this.setting.handler, 39, groupId, (String) null, (String) null, (String) null, allowRecommend, 0, 0);
		ReportAgent.reportNewDopAction(this.setting.title, this.setting.getReportId(), "12", 1, "200", "");
		if (!isChecked) {
			ReportAgent.init(1118, PluginConstant.context);
		}

	}

	final CircleInfoSetting setting;
}
