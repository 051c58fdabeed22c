package com.tencent.gamejoy.ui.setting.Video.modules;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;

/**
 * Background pass over the account's stored uploads: unfinished ones are started again.
 */
class UploadScanTask implements Runnable
{
  final VideoUploadUIModule module;

  UploadScanTask(VideoUploadUIModule module)
  {
    this.module = module;
  }

  @Override
  public void run()
  {
    GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()).resumeUploads();
  }
}
