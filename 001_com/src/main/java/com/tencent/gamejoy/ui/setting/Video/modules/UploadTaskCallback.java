package com.tencent.gamejoy.ui.setting.Video.modules;

import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.business.setting.SettingVideoManager;

/**
 * A finished upload asks for the user's video list again from its first page; progress, state
 * changes and failures are shown by the upload rows themselves.
 */
class UploadTaskCallback implements IUploadTaskCallback
{
  final VideoUploadUIModule module;

  UploadTaskCallback(VideoUploadUIModule module)
  {
    this.module = module;
  }

  @Override
  public void onUploadProgress(UploadTask task, long sentSize, long totalSize)
  {
  }

  @Override
  public void onUploadSucceed(UploadTask task, Object result)
  {
    SettingVideoManager.getInstance().requestVideoList(this.module.userId, 0, 0L);
  }

  @Override
  public void onUploadFailed(UploadTask task, int errorCode, String errorMsg)
  {
  }

  @Override
  public void onUploadStateChanged(UploadTask task, int state)
  {
  }
}
