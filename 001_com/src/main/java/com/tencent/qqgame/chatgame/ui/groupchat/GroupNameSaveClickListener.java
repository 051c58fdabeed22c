/*
 * Save handler of the group name dialog: it logs the typed name together with the current uin and
 * group id, then saves the name and closes the dialog.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.text.TextUtils;
import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class GroupNameSaveClickListener implements View.OnClickListener {
	final GroupNameSettingDialog dialog;

	GroupNameSaveClickListener(GroupNameSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String name = this.dialog.nameEdit.getText().toString();
		LogUtil.d(GroupNameSettingDialog.TAG, new StringBuffer().append("save group name:").append(name).append(",").append(PluginConstant.getUin()).append(",").append(this.dialog.groupId).toString());
		// An empty name skips setChatName and keeps the old name, but the dialog still closes.
		if (!TextUtils.isEmpty(name)) {
			DataModel.getInstance(this.dialog.context).setChatName(this.dialog.groupId, name);
		}
		this.dialog.finish();
	}
}
