/*
 * Receives the same-user check result for UploadPhotoService. For 10100, the result is logged; a
 * same-user answer uploads the photo from the service's stored fields and any other answer shows
 * the upload picker, while a null response is ignored. For 10101, the error string in obj is
 * posted, or a fixed network message when obj is null or empty.
 */
package com.tencent.gamejoy.app.service;

import TelreZo.TBodyCheckSameUserResp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.app.DLApp;

class UploadPhotoHandler extends Handler
{
  final UploadPhotoService service;

  UploadPhotoHandler(UploadPhotoService service)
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
        LogUtil.d("UploadPhotoService", "onStartCommand mPhotoPath=" + this.service.photoPath + ",issame=" + resp.isSameUser);
        if (resp.isSameUser)
        {
          this.service.uploadPhoto(this.service.photoPath, this.service.photoDesc, this.service.parentId, this.service.comeFromQmi, this.service.uploadImgId, this.service.gamePackageName, this.service.imgGroupId);
          break;
        }
        this.service.showUploadPicker();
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
