/*
 * Click handler that asks DataModel to disband the shown group by calling setGangGroupLevel with
 * level 1. It then opens a busy dialog with its flag false and reports event 1120.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class DisbandGroupClickListener implements android.view.View.OnClickListener {

	DisbandGroupClickListener(CircleInfoSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View view) {
		DataModel.getInstance(this.setting.getContext()).setGangGroupLevel(this.setting.groupId, 1);
		DataModel.getPlatformFactory().openWithFlag(this.setting.getContext(), "处理中...", "正在解散...", false);
		ReportAgent.init(1120, PluginConstant.context);
	}

	final com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting;
}
