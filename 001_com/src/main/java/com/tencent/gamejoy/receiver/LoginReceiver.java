/*
 * Handles three login broadcast actions by their action string. A query triggers
 * WtloginManager.notifyQMiLogin only when sybLoginManager reports a login, a logout request calls
 * logout(false), and a login request opens LoginActivity.
 */
package com.tencent.gamejoy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.login.LoginActivity;

public class LoginReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		DLog.debug("LoginReceiver", intent.getAction());
		
		if ("com.tencent.gamejoy.ACTION_LOGIN_QUERY".equals(intent.getAction())) {

			// When no one is logged in, the query is dropped and no notification goes out.
			if (MainLogicCtrl.sybLoginManager.isLoggedIn()) {
				WtloginManager.notifyQMiLogin();
			}

		} else if ("com.tencent.gamejoy.ACTION_LOGIN_OUT".equals(intent.getAction())) {

			MainLogicCtrl.sybLoginManager.logout(false);


		} else if ("com.tencent.gamejoy.ACTION_LOGIN_REQUEST".equals(intent.getAction())) {
			LoginActivity.startLogin(DLApp.getAppContext());
			
		}

	}
}
