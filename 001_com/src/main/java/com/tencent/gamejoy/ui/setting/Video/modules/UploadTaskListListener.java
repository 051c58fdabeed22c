package com.tencent.gamejoy.ui.setting.Video.modules;

import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;

import java.util.List;

/**
 * Any change to the upload task list reloads the module's rows with the account's video uploads;
 * single add and remove events are ignored.
 */
class UploadTaskListListener implements UploadManager.TaskListListener
{
  final VideoUploadUIModule module;

  UploadTaskListListener(VideoUploadUIModule module)
  {
    this.module = module;
  }

  @Override
  public void onTaskAdded(UploadTask task)
  {
  }

  @Override
  public void onTaskRemoved(UploadTask task)
  {
  }

  @Override
  public void onTaskListChanged(List tasks)
  {
    if (this.module.uploadAdapter != null)
      this.module.uploadAdapter.setDatas(GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()).getTasks(VideoUploadTask.class));
  }
}
