/*
 * Main-thread handler for the same-user check that ShareVideoActionClickListener starts. A
 * positive answer shares directly through onConfirm, a negative one opens the share panel, and a
 * failure shows a toast. Both message kinds clear the loading indicator.
 */
package com.tencent.gamejoy.ui.video;

import TelreZo.TBodyCheckSameUserResp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.gamejoy.app.DLApp;

class ShareVideoHandler extends Handler {
	final ShareVideoActivity owner;

	ShareVideoHandler(ShareVideoActivity sharevideoactivity) {
		this.owner = sharevideoactivity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// Messages that arrive after the activity has begun finishing, or has been marked
		// destroyed, are dropped so that no UI is touched.
		if (!owner.isFinishing() && !owner.destroyed) {
			switch (message.what) {
			// same-user check answered
			case 10100: 
				TBodyCheckSameUserResp checkResp = (TBodyCheckSameUserResp) message.obj;
				// A null response skips both actions but still hides the loading indicator below.
				if (checkResp != null) {
					if (checkResp.isSameUser) {
						owner.onConfirm();
					} else {
						owner.showSharePanel();
					}
				}
				owner.hideLoading();
				break;

			// same-user check failed
			case 10101: 
				String tips = "";
				if (message.obj != null) {
					tips = (String) message.obj;
				}
				// A missing or empty server message falls back to the built-in network-error text.
				DLApp.postTask(TextUtils.isEmpty(tips) ? "亲，网络不给力哦，稍后再试试吧！" : tips);
				owner.hideLoading();
				break;

			default:
				break;
			}
		}
	}
}
