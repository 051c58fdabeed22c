/*
 * Runnable that shows the given message as a short toast (length 0) in the danmaku player's
 * context; VideoDanmuLoadListener posts it to the surface view.
 */
package com.tencent.gamejoy.ui.video;

import android.widget.Toast;

class VideoDanmuToastRunnable implements Runnable {
	final VideoDanmuLoadListener loader;
	final String message;

	VideoDanmuToastRunnable(VideoDanmuLoadListener videodanmuloadlistener,
			String arg) {
		this.loader = videodanmuloadlistener;
		this.message = arg;
	}

	@Override
	public void run() {
		Toast.makeText(loader.owner.context, message, 0).show();
	}
}
