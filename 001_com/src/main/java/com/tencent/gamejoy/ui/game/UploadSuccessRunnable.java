/*
 * Passes an upload success, with its task and result object, to the adapter's upload callback if
 * one is set; unlike the failure and progress runnables, it leaves the bound row untouched.
 */
package com.tencent.gamejoy.ui.game;

import com.tencent.component.net.http.upload.UploadTask;

class UploadSuccessRunnable
  implements Runnable
{
  final UploadTaskCallbackAdapter callbackAdapter;
  final UploadTask task;
  final Object result;

  UploadSuccessRunnable(UploadTaskCallbackAdapter paramUploadTaskCallbackAdapter, UploadTask paramUploadTask, Object paramObject)
  {
    this.callbackAdapter = paramUploadTaskCallbackAdapter;
    this.task = paramUploadTask;
    this.result = paramObject;
  }

  @Override
  public void run()
  {
    if (this.callbackAdapter.adapter.uploadCallback != null)
      this.callbackAdapter.adapter.uploadCallback.onUploadSucceed(this.task, this.result);
  }
}
