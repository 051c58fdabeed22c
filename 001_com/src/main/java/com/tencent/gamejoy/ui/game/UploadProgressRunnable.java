/*
 * Applies an upload state change: if the callback adapter is bound, its holder is redrawn through
 * applyTaskStatus, and then the state goes to the adapter's upload callback if one is set. The two
 * steps are independent, so the callback hears the state even when no row is bound.
 */
package com.tencent.gamejoy.ui.game;

import com.tencent.component.net.http.upload.UploadTask;

class UploadProgressRunnable
  implements Runnable
{
  final UploadTaskCallbackAdapter callbackAdapter;
  final int state;
  final UploadTask task;

  UploadProgressRunnable(UploadTaskCallbackAdapter paramUploadTaskCallbackAdapter, int paramInt, UploadTask paramUploadTask)
  {
    this.callbackAdapter = paramUploadTaskCallbackAdapter;
    this.state = paramInt;
    this.task = paramUploadTask;
  }

  @Override
  public void run()
  {
    if (this.callbackAdapter.isBound())
      this.callbackAdapter.adapter.applyTaskStatus(this.callbackAdapter.holder, this.state);
    if (this.callbackAdapter.adapter.uploadCallback != null)
      this.callbackAdapter.adapter.uploadCallback.onUploadStateChanged(this.task, this.state);
  }
}
