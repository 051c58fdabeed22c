/*
 * Reloads the moment screen's videos after any upload succeeds; progress, state changes and
 * failures get no reaction here.
 */
package com.tencent.gamejoy.ui.game;

import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadTask;

class MyGameMomentUploadCallback
  implements IUploadTaskCallback
{
  final MyGameMomentActivity activity;

  MyGameMomentUploadCallback(MyGameMomentActivity paramMyGameMomentActivity)
  {
    this.activity = paramMyGameMomentActivity;
  }

  @Override
  public void onUploadProgress(UploadTask paramUploadTask, long paramLong1, long paramLong2)
  {
  }

  @Override
  public void onUploadStateChanged(UploadTask paramUploadTask, int paramInt)
  {
  }

  @Override
  public void onUploadFailed(UploadTask paramUploadTask, int paramInt, String paramString)
  {
  }

  @Override
  public void onUploadSucceed(UploadTask paramUploadTask, Object paramObject)
  {
    // The task and result are not inspected; every success triggers a full reload.
    this.activity.loadVideos();
  }
}
