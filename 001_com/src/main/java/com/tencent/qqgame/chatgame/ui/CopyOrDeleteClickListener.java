/*
 * Handles the two items of a copy-or-delete dialog, reading the message, context, adapter, dialog
 * and report texts from the CopyOrDeleteDialog.Builder it holds. Copy puts the message text on the
 * clipboard. Delete passes the message to the data model's saveMessage and removes it from the
 * adapter. Both actions show a result panel, dismiss the dialog and send a stat report.
 */
package com.tencent.qqgame.chatgame.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 *  click listener for copy or delete dialog
 */
class CopyOrDeleteClickListener  implements View.OnClickListener {
	final  CopyOrDeleteDialog.Builder builder;
	CopyOrDeleteClickListener(CopyOrDeleteDialog.Builder builder){
		this.builder = builder;
	}
	
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.dialog_copy_item){
			// The message content must be a String here; any other type throws ClassCastException
			// before anything is copied.
			String text = (String)builder.messageInfo.getMsgContent();
			ClipboardManager clipboardManager =(ClipboardManager) builder.context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setText(text);
			DataModel.getPlatformFactory().showPanel(R.string.chatplug_copy_success, v.getContext());
			builder.dialog.dismiss();
			LogUtil.d("STAT", "QMI_ID_CHATPLUGIN_CHAT_COPY");
			// ReportAgent is initialised again before each report with an id that depends on the
			// action: 1098 for copy and 1097 for delete. Each report also carries its own action
			// code.
			ReportAgent.init(1098, builder.context);
			ReportAgent.reportAction(builder.firstText, builder.secondText, 0, "", "1220", new String[]{"04"});
		}else if(id == R.id.dialog_delete_item){
			// The data model is called before the adapter drops the message from the visible list.
			DataModel.getInstance(builder.context).saveMessage(builder.messageInfo);
			builder.adapter.removeMessage(builder.messageInfo);
			DataModel.getPlatformFactory().showPanel(R.string.chatplug_delete_success, v.getContext());
			builder.dialog.dismiss();
			LogUtil.d("STAT", "QMI_ID_CHATPLUGIN_CHAT_DELETE");
			ReportAgent.init(1097, builder.context);
			ReportAgent.reportAction(builder.firstText, builder.secondText, 0, "", "1221", new String[]{"04"});
		}
		
	}

}
