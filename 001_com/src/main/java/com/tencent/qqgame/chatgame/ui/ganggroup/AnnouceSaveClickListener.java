/*
 * Saves the text typed in the announcement setting dialog. The static mode decides the target: the
 * collapsed text becomes the group's announcement or name, or it travels as a message payload.
 * Each case posts a message to the static changer's handler, and then the dialog closes. Empty
 * input shows a prompt and keeps the dialog open.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.utils.ConvertUtils;

class AnnouceSaveClickListener implements android.view.View.OnClickListener {
	final GangGroupAnnouceSettingDialog dialog;
	AnnouceSaveClickListener(GangGroupAnnouceSettingDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View arg0) {
		String str = dialog.editText.getText().toString().trim();
        LogUtil.d(GangGroupAnnouceSettingDialog.TAG, "save group name:" + str + ","
                + PluginConstant.getUin()
                + "," + dialog.group.gangGroupId);
        // Because of the trim() above, input made only of whitespace counts as empty here.
        if (!TextUtils.isEmpty(str)) {
        	// Mode is a static field shared by all dialogs. A mode other than 0, 1 or 2 posts
        	// nothing, but the dialog still closes.
        	if (GangGroupAnnouceSettingDialog.mode == 1) {
        		dialog.group.annoucement = ConvertUtils.collapseBlankLines(str);
        		GangGroupAnnouceSettingDialog.changer.handler.sendEmptyMessage(2347);
			} else if (GangGroupAnnouceSettingDialog.mode == 0) {
				dialog.group.groupName = ConvertUtils.collapseBlankLines(str);
				GangGroupAnnouceSettingDialog.changer.handler.sendEmptyMessage(2345);
			} else if (GangGroupAnnouceSettingDialog.mode == 2) {
				// Mode 2 leaves the group untouched: the text rides in msg.obj with what set to
				// 2350.
				Message msg = Message.obtain();
				msg.what = 2350;
				msg.obj = ConvertUtils.collapseBlankLines(str);
				GangGroupAnnouceSettingDialog.changer.handler.sendMessage(msg);
			}
        	dialog.finish();
        } else {
            DataModel.getPlatformFactory().openByName("无效信息，请重新输入", dialog.context);
        }
	}
}
