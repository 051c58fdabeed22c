package com.tencent.gamejoy.ui.setting.Video.modules;

import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.ui.game.UploadListAdapter;

/**
 * Cancelling a row removes its task from the account's upload manager.
 */
class UploadListListener implements UploadListAdapter.OnCancelTaskListener
{
  final VideoUploadUIModule module;

  UploadListListener(VideoUploadUIModule module)
  {
    this.module = module;
  }

  @Override
  public void onCancel(UploadTask task)
  {
    GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()).removeTask(task);
  }
}
