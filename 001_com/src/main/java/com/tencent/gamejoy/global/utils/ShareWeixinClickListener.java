/*
 * Click handler that registers the shared WeChat event handler with the application context and
 * game id -1, requests authorization through the given handler, unregisters straight after, then
 * dismisses the dialog.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ShareWeixinClickListener implements View.OnClickListener {
	ShareWeixinClickListener(Handler handler, AlertDialogCustom dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1L);

		WXEventHandler.getInstance().requestAuth(handler, false);

		WXEventHandler.getInstance().unregister();

		dialog.dismiss();
	}

	final Handler handler;
	final AlertDialogCustom dialog;
}
