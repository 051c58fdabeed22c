package com.tencent.gamejoy.ui.setting;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;

class DateDialogHandler extends Handler {
	final DateDialog dialog;

	DateDialogHandler(DateDialog dateDialog) {
		super();
		dialog = dateDialog;
	}

	/**
	 * Only 1064 is handled, and only logged. Other what values are ignored.
	 */
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1064:
			RLog.debug("Kestrel", "change userinfo success");
			break;
		}
	}
}
