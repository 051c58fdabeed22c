/*
 * Confirms a message dialog: posts message 113 when a handler was given, then dismisses the
 * dialog. With a null handler it only dismisses.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class MessageDialogClickListener implements View.OnClickListener {
	MessageDialogClickListener(Handler handler, AlertDialogCustom dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (handler != null)
			handler.sendEmptyMessage(113);
		dialog.dismiss();
	}

	private final Handler handler;
	private final AlertDialogCustom dialog;
}
