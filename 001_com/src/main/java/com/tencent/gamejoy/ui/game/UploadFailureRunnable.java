/*
 * Applies an upload failure when run. It writes the failure text to the row if the callback
 * adapter is bound, toasts the error message, adds the task to the adapter's failureToasted
 * collection, and passes the failure on to the adapter's upload callback if one is set. The
 * callback receives the fixed failure text rather than errorMessage.
 */
package com.tencent.gamejoy.ui.game;

import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.component.utils.UITools;

class UploadFailureRunnable
  implements Runnable
{
  final UploadTaskCallbackAdapter callbackAdapter;
  final String errorMessage;
  final UploadTask task;
  final int errorCode;

  UploadFailureRunnable(UploadTaskCallbackAdapter paramUploadTaskCallbackAdapter, String paramString, UploadTask paramUploadTask, int paramInt)
  {
    this.callbackAdapter = paramUploadTaskCallbackAdapter;
    this.errorMessage = paramString;
    this.task = paramUploadTask;
    this.errorCode = paramInt;
  }

  @Override
  public void run()
  {
    // isBound gates only the row update; the toast, record and callback happen either way.
    if (this.callbackAdapter.isBound())
      this.callbackAdapter.holder.resultText.setText("上传失败");
    UITools.showToast(this.errorMessage);
    this.callbackAdapter.adapter.failureToasted.add(this.task);
    if (this.callbackAdapter.adapter.uploadCallback != null)
      this.callbackAdapter.adapter.uploadCallback.onUploadFailed(this.task, this.errorCode, "上传失败");
  }
}
