/*
 * Click handler for leaving the group. It calls setGangGroupLevel with level 0, where disbanding
 * uses 1. It opens a busy dialog with its flag true and reports event 1120, the same id as
 * disbanding.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class ExitGroupClickListener implements android.view.View.OnClickListener {

	ExitGroupClickListener(CircleInfoSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View view) {
		DataModel.getInstance(this.setting.getContext()).setGangGroupLevel(this.setting.groupId, 0);
		DataModel.getPlatformFactory().openWithFlag(this.setting.getContext(), "处理中...", "正在退出...", true);
		ReportAgent.init(1120, PluginConstant.context);
	}

	final CircleInfoSetting setting;
}
