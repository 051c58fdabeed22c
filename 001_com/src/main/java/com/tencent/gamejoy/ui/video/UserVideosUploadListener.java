/*
 * Upload task list listener for UserVideosActivity. On each list change it ignores the list passed
 * in and reloads the upload adapter with the VideoUploadTask entries from GameJoyUploadManager;
 * add and remove events do nothing.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;

import java.util.List;

class UserVideosUploadListener implements
		UploadManager.TaskListListener {
	final UserVideosActivity owner;

	UserVideosUploadListener(UserVideosActivity uservideosactivity) {
		this.owner = uservideosactivity;
	}

	@Override
	public void onTaskAdded(UploadTask task) {
	}

	@Override
	public void onTaskListChanged(List list) {
		// The manager instance is fetched for the uin that is logged in at the time of the change.
		owner.uploadListAdapter.setDatas(
				GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager
						.getUin()).getTasks(VideoUploadTask.class));
	}

	@Override
	public void onTaskRemoved(UploadTask task) {
	}
}
