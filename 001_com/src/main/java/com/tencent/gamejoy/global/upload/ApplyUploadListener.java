/*
 * Turns the protocol response to a video apply-upload request into an
 * ApplyUpload.ApplyUploadResult and passes it to the callback given at construction. A response
 * body gives the upload server's IP, port and check key, and whether the file already exists. A
 * failure gives the server's result code, and a success without a body gives -101. Each result
 * that is built goes to the callback, if there is one, and is then logged with the task's vid
 * under the ApplyUpload's tag.
 */
package com.tencent.gamejoy.global.upload;

import TelreZo.TBodyApplyUploadVideoRsp;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.RLog;

class ApplyUploadListener
  implements ProtocolRequestListener
{
  final ApplyUpload.ApplyUploadCallback callback;
  final ApplyUpload upload;
  final VideoUploadTask task;

  ApplyUploadListener(ApplyUpload paramApplyUpload, ApplyUpload.ApplyUploadCallback paramApplyUploadCallback, VideoUploadTask paramVideoUploadTask)
  {
    this.upload = paramApplyUpload;
    this.callback = paramApplyUploadCallback;
    this.task = paramVideoUploadTask;
  }

  @Override
  public void onRequestFailed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    // A failure without a response builds no result, so the callback is not called for it.
    if (paramProtocolResponse != null)
    {
      ApplyUpload.ApplyUploadResult localApplyUploadResult = new ApplyUpload.ApplyUploadResult();
      localApplyUploadResult.resultCode = paramProtocolResponse.getResultCode();
      localApplyUploadResult.errorMessage = ("申请上传失败(错误码：" + localApplyUploadResult.resultCode + "|vid:" + this.task.vid + ")");
      if (this.callback != null)
        this.callback.onResult(localApplyUploadResult);
      RLog.error(this.upload.tag, "apply upload failed (" + localApplyUploadResult.resultCode + "|vid:" + this.task.vid + ")");
    }
  }

  @Override
  public void onRequestSucessed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    // The response is used without a null check, so this path needs a non-null response; when the
    // business body is null, control falls to the -101 branch below.
    TBodyApplyUploadVideoRsp localTBodyApplyUploadVideoRsp = (TBodyApplyUploadVideoRsp)paramProtocolResponse.getBusiResponse();
    ApplyUpload.ApplyUploadResult localApplyUploadResult = new ApplyUpload.ApplyUploadResult();
    if (localTBodyApplyUploadVideoRsp != null)
    {
      localApplyUploadResult.serverIp = localTBodyApplyUploadVideoRsp.serverIp;
      localApplyUploadResult.serverPort = localTBodyApplyUploadVideoRsp.serverPort;
      localApplyUploadResult.checkKey = localTBodyApplyUploadVideoRsp.checkKey;
      // Only a value of 1 counts as the file already existing on the server.
      localApplyUploadResult.fileExist = (localTBodyApplyUploadVideoRsp.fileExist == 1);
      if (this.callback != null)
        this.callback.onResult(localApplyUploadResult);
      RLog.info(this.upload.tag, "apply upload success [ ip :" + localApplyUploadResult.serverIp + " | port: " + localApplyUploadResult.serverPort + "|vid:" + this.task.vid + " | checkey: " + localApplyUploadResult.checkKey + " | exisits :" + localApplyUploadResult.fileExist + " ]");
      return;
    }
    // A success with no body is still reported as a failure, with the local code -101.
    localApplyUploadResult.resultCode = -101;
    localApplyUploadResult.errorMessage = ("申请上传失败(" + localApplyUploadResult.resultCode + "|vid:" + this.task.vid + ")");
    if (this.callback != null)
      this.callback.onResult(localApplyUploadResult);
    RLog.error(this.upload.tag, "apply upload failed (" + localApplyUploadResult.resultCode + "|vid:" + this.task.vid + ")");
  }
}
