/*
 * Upload callback for UserVideosActivity that acts only on success. For a VideoUploadTask, it
 * records in VideoManager the mapping from the task's vid to its extra value, then reloads the
 * cloud video list. Progress, failure and state changes are ignored.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;

class UserVideosUploadCallback implements IUploadTaskCallback {
	final UserVideosActivity owner;

	UserVideosUploadCallback(UserVideosActivity uservideosactivity) {
		this.owner = uservideosactivity;
	}

	@Override
	public void onUploadProgress(UploadTask task, long tsSend, long tsTotal)
    {
    }

	@Override
	public void onUploadSucceed(UploadTask task, Object result) {
		// Tasks that are not video tasks skip the record update but still trigger the reload.
		if (task instanceof VideoUploadTask) {
			String vid = ((VideoUploadTask) task).extra;
			String srcVid = ((VideoUploadTask) task).vid;
			VideoManager.getInstance().updateUploadRecordVid(srcVid, vid);
		}
		owner.loadCloudVideos();
	}

	@Override
	public void onUploadFailed(UploadTask task, int errCode, String msg)
    {
    }

	@Override
	public void onUploadStateChanged(UploadTask task, int state)
    {
    }
}
