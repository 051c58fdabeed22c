/*
 * Click handler that marks login as required on the login manager, launches the login screen with
 * the application context and then dismisses the dialog; the flag is set before the screen starts.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.login.LoginActivity;

class LoginClickListener implements View.OnClickListener {
	LoginClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		MainLogicCtrl.sybLoginManager.setLoginRequired(true);
		LoginActivity.startLogin(DLApp.getAppContext());
		dialog.dismiss();
	}

	final AlertDialogCustom dialog;
}
