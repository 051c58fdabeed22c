/*
 * Handler for CityDialog that reacts only to code 1064, by writing a debug log line that the user
 * info change succeeded; every other code is ignored.
 */
package com.tencent.gamejoy.ui.setting;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;

class CityDialogHandler extends Handler {
	final CityDialog dialog;

	CityDialogHandler(CityDialog citydialog) {
		super();
		dialog = citydialog;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1064:
			RLog.debug("Kestrel", "change userinfo success");
			break;
		}
	}
}
