/*
 * Save handler for the remark-name dialog. A non-empty alias with a result handler present hides
 * the keyboard, stores the alias in the data model for the dialog's uin, and sends it to the
 * handler as a what-101 message. It then reports 1099 and logs a stat line, and the dialog closes
 * in every case.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class RemarkNameSaveListener implements View.OnClickListener {

	final RemarkNameSettingDialog dialog;

	RemarkNameSaveListener(RemarkNameSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String aliasName = dialog.nameInput.getText().toString();
		LogUtil.d(RemarkNameSettingDialog.TAG, "save alias name:" + aliasName + "," + PluginConstant.getUin() + "," + dialog.originalName);
		// Empty input or a null handler skips saving but still closes, leaving the old name in
		// place.
		if (TextUtils.isEmpty(aliasName) == false && dialog.resultHandler != null) {
			InputMethodManager manager = (InputMethodManager) dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(dialog.nameInput.getWindowToken(), 0);

			DataModel.getInstance(dialog.context).setFriendName(dialog.uin, aliasName);
			Message msg = new Message();
			// 101 is the code NicknameUpdateHandler accepts; it writes the alias into the person
			// center's record and redraws.
			msg.what = 101;
			msg.obj = aliasName;
			dialog.resultHandler.sendMessage(msg);
			ReportAgent.init(1099, dialog.getContext());
			LogUtil.d("STAT", "QMI_ID_CHATPLUGIN_MODIFY_REMARK");
		}
		dialog.finish();
	}
}
