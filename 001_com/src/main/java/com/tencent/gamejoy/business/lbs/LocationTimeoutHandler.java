/*
 * Handles message 1, the 12-second location timeout posted by LbsSOSOMgr. It marks the manager as
 * timed out, calls onLocationTimeout on every non-null listener, and stops location updates.
 */
package com.tencent.gamejoy.business.lbs;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;

import java.util.Iterator;

/**
 * Built with the default Handler constructor, so it uses the looper of the thread that constructs
 * LbsSOSOMgr.
 */
class LocationTimeoutHandler extends Handler {
	final LbsSOSOMgr manager;

	LocationTimeoutHandler(LbsSOSOMgr lbssosomgr) {
		manager = lbssosomgr;
	}

	@Override
	public void handleMessage(Message message) {

		switch (message.what) {

		case 1: {
			manager.locationTimedOut = true;

			RLog.infoStart("Quill",
					"--LbsSOSOMgr [handleMessage] MSG_LOCATION_TIMEOUT:");

			if (manager.listeners != null) {
				Iterator it = manager.listeners.iterator();
				while (it.hasNext()) {
					LbsSOSOMgr.ISOSOLbsListener listener = (LbsSOSOMgr.ISOSOLbsListener) it.next();
					if (listener != null) {
						listener.onLocationTimeout();
					}
				}
			}

			manager.stopLocation();
			break;
		}
		default:
			break;
		}
	}
}
