package com.tencent.gamejoy.ui.ganggroup;

import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;

import java.util.List;

/**
 * Watches the upload queue for UploadGroupPicService: the manager drops a task once it has
 * finished, which is reported as result code 1 when it succeeded and 0 otherwise.
 */
class UploadTaskListListener implements UploadManager.TaskListListener {
	final UploadGroupPicService service;

	UploadTaskListListener(UploadGroupPicService service) {
		this.service = service;
	}

	@Override
	public void onTaskAdded(UploadTask task) {
	}

	@Override
	public void onTaskRemoved(UploadTask task) {
		service.onUploadFinished(task, task.getTaskStatus() == UploadTask.STATE_SUCCEED ? 1 : 0);
	}

	@Override
	public void onTaskListChanged(List tasks) {
	}
}
