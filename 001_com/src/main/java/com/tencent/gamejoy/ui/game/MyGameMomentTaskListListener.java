package com.tencent.gamejoy.ui.game;

import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;

import java.util.List;

class MyGameMomentTaskListListener
  implements UploadManager.TaskListListener
{
  final MyGameMomentActivity activity;

  MyGameMomentTaskListListener(MyGameMomentActivity paramMyGameMomentActivity)
  {
    this.activity = paramMyGameMomentActivity;
  }

  @Override
  public void onTaskAdded(UploadTask paramUploadTask)
  {
  }

  @Override
  public void onTaskListChanged(List paramList)
  {
    // Any change to the upload task list reloads the video rows for this game's package; single
    // add and remove events are ignored.
    this.activity.videoAdapter.setDatas(MyGameMomentActivity.access$2200(this.activity, this.activity.gamePackageName));
  }

  @Override
  public void onTaskRemoved(UploadTask paramUploadTask)
  {
  }
}
