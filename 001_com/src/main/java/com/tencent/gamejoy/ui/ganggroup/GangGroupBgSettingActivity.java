/*
 * Lets the user pick one local picture and hands it to UploadGroupPicService as a group picture
 * upload, with no screen of its own. start packs the path, parent id and group id into extras, and
 * onCreate reads them back and opens the single-picture picker at once. onActivityResult passes
 * the first chosen path to uploadLocalPicture. That method drops queued "group_cover" photo tasks,
 * starts the service with the path, parent id and group id, and finishes.
 */
package com.tencent.gamejoy.ui.ganggroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.picpicker.LocalPicPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GangGroupBgSettingActivity extends TActivity {
	public static final String TAG = GangGroupBgSettingActivity.class.getSimpleName();
	private String groupParentId;
	private String currentPath;
	private long groupId;

	public static final void start(Context context, String currentPath, String groupParentId, long groupId) {
		Intent intent = new Intent(context, GangGroupBgSettingActivity.class);
		intent.putExtra("current_path", currentPath);
		intent.putExtra("GROUP_PARENT_ID", groupParentId);
		intent.putExtra("GANG_GROUP_ID", groupId);
		// Starting an activity from a context that is not an Activity, such as a service or the
		// application context, needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = getIntent();
		Bundle bundle = null;
		if (data != null) {
			bundle = data.getExtras();
			if (bundle != null) {
				currentPath = bundle.getString("current_path");
				groupParentId = bundle.getString("GROUP_PARENT_ID");
				// A missing group id reads as 0 and missing strings stay null; the service stops
				// itself when the parent id or path is empty.
				groupId = bundle.getLong("GANG_GROUP_ID", 0);
			}
		}
		LocalPicPickerActivity.launchSingle(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100) {
			// Only the first returned picture is used. A cancelled or failed pick finishes the
			// activity, while an OK result with no pictures leaves it open.
			if (resultCode == RESULT_OK) {
				ArrayList<String> pictures = data.getStringArrayListExtra("picture_array"); 
				if (pictures != null && !pictures.isEmpty()) {
					DLog.debugValues(TAG, new Object[]{"choose local picture path:", pictures.get(0)});
					uploadLocalPicture(pictures.get(0));
				}
			}else{
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void uploadLocalPicture(String path) {
		File file = new File(path);
		PhotoUploadTask task = new PhotoUploadTask();
		task.appId = groupParentId;
		task.uin = MainLogicCtrl.sybLoginManager.getSybId();
		task.fileKey = file.getName();
		task.setOriginalFile(path);

		// The manager is looked up by the signed-in user's id, the same lookup
		// UploadGroupPicService uses for its task-list listener.
		GameJoyUploadManager upload = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getSybId());
		List<UploadTask> list = upload.getTaskList();
		List<PhotoUploadTask> nlist = new ArrayList<PhotoUploadTask>();

		// 取消之前还在队列中的群封面上传任务
		for (int i = 0; i < list.size(); i++) {
			UploadTask utask = list.get(i);
			if (utask instanceof PhotoUploadTask) {
				PhotoUploadTask ttask = (PhotoUploadTask) utask;
				// This matches the literal "group_cover", not groupParentId, so pending cover
				// uploads are dropped whatever parent id this upload uses.
				if ("group_cover".equals(ttask.appId)){
					nlist.add(ttask);
				}
			}			
		}

		// Removal runs after the scan, so indices in the loop above never shift.
		for(PhotoUploadTask ptask: nlist){
			upload.removeTask(ptask);
		}
		Intent intent = new Intent("com.tencent.gamejoy.UploadGroupPicServiceFilter");
		intent.setClass(this, UploadGroupPicService.class);
		intent.putExtra("path", path);
		// task.appId holds groupParentId from above; the service stops at once if it is empty.
		intent.putExtra("GROUP_PARENT_ID", task.appId);
		intent.putExtra("GANG_GROUP_ID", groupId);
		startService(intent);
		
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
