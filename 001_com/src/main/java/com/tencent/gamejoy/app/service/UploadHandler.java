/*
 * Receives the same-user check result for UploadService. For 10100, a same-user answer uploads
 * with the service's stored fields, a different user gets the retry dialog, and a null response
 * does nothing. For 10101, the error string in obj is posted, or a fixed network message when obj
 * is null or empty.
 */
package com.tencent.gamejoy.app.service;

import TelreZo.TBodyCheckSameUserResp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.gamejoy.app.DLApp;

class UploadHandler extends Handler
{
  final UploadService service;

  UploadHandler(UploadService service)
  {
    this.service = service;
  }

  public void handleMessage(Message obj)
  {
    super.handleMessage(obj);
    switch (obj.what)
    {
    case 10100:
    {
      TBodyCheckSameUserResp resp = (TBodyCheckSameUserResp)obj.obj;
      if (resp != null)
      {
        if (resp.isSameUser)
        {
          this.service.startUpload(this.service.videoPath, this.service.gamePackageName, this.service.videoDesc, this.service.comFromQmi);
          break;
        }
        this.service.showRetryDialog();
      }
      break;
    }
    case 10101:
    {
      String errorMsg = "";
      if (obj.obj != null)
        errorMsg = (String)obj.obj;
      DLApp.postTask(TextUtils.isEmpty(errorMsg) ? "亲，网络不给力哦，稍后再试试吧！" : errorMsg);
      break;
    }
    default:
      break;
    }
  }
}
