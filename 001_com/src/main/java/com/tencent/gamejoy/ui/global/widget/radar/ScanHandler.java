package com.tencent.gamejoy.ui.global.widget.radar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1000 comes scanDelay (20 s) after a full scan starts: the full scan ends and the
 * inner-ring scan is posted again.
 */
class ScanHandler extends Handler {

	ScanHandler(RadarViewManager manager, Looper looper) {
		super(looper);
		this.radarManager = manager;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 1000) {
			removeMessages(1000);
			radarManager.stopScanTask();
		}
	}

	final RadarViewManager radarManager;
}
