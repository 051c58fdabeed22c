/*
 * Handler for AccountSetupActivity messages that only writes log lines. Message 1064 logs a
 * nickname change success and 1065 logs a failure. Every other message code is ignored.
 */
package com.tencent.gamejoy.ui.login;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;

class AccountSetupHandler extends Handler{
	
	final AccountSetupActivity activity;
	
	AccountSetupHandler(AccountSetupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1064:
			RLog.info("AccountSetupActivity", "Change Nick Name Success");
			break;
		case 1065:
			RLog.info("AccountSetupActivity", "Change Nick Name Fail");
			break;
		default:
			break;
		}
	}
	
}
