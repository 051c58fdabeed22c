/*
 * Keeps the moment screen's upload list in step with the upload manager: on each task-list change
 * the adapter is reset to the tasks for the current game package. Single add and remove events are
 * ignored.
 */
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
    // Tasks are queried again through getTasksForGame and filtered to gamePackageName.
    this.activity.uploadAdapter.setDatas(this.activity.getTasksForGame(this.activity.gamePackageName));
  }

  @Override
  public void onTaskRemoved(UploadTask paramUploadTask)
  {
  }
}
