/*
 * Cancel listener for upload rows on UserVideosActivity; after a task is cancelled, it refreshes
 * the empty view only when both the upload list and the cloud video list are empty.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.ui.game.UploadListAdapter;

class UserVideosCancelTaskListener implements
		UploadListAdapter.OnCancelTaskListener {
	final UserVideosActivity owner;

	UserVideosCancelTaskListener(UserVideosActivity uservideosactivity) {
		this.owner = uservideosactivity;
	}

	@Override
	public void onCancel(UploadTask uploadtask) {
		// If either adapter is null, the update is skipped.
		if (owner.uploadListAdapter != null
				&& owner.uploadListAdapter.getCount() == 0
				&& owner.cloudVideoAdapter != null
				&& owner.cloudVideoAdapter.getVideoCount() == 0) {
			owner.updateEmptyView();
		}
	}
}
