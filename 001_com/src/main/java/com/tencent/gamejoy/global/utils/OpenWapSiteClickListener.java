/*
 * Click handler that dismisses its dialog and then opens a fixed address in the in-app web view
 * activity, started from the application context.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class OpenWapSiteClickListener implements View.OnClickListener {
	OpenWapSiteClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
		SubWebViewActivity.start(DLApp.getAppContext(), "http://wap.store.example");
	}

	final AlertDialogCustom dialog;
}
