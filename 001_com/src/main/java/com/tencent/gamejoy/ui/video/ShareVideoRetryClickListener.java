/*
 * Retry button on the share screen that repeats the share by calling onConfirm again.
 */
package com.tencent.gamejoy.ui.video;

import android.view.View;

class ShareVideoRetryClickListener implements android.view.View.OnClickListener {
	final ShareVideoActivity owner;

	ShareVideoRetryClickListener(ShareVideoActivity sharevideoactivity) {
		this.owner = sharevideoactivity;
	}

	@Override
	public void onClick(View view) {
		owner.onConfirm();
	}
}
