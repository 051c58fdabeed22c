/*
 * Turns the answer to an apply-upload request into an ApplyUploadResult for the caller's callback
 * and logs the outcome with the task's vid. A success with a response body copies the server
 * address, port, check key and file-exists flag. A success without a body reports code -101, and a
 * failure reports the response's own result code. A null callback is skipped, so only the log
 * entry is written.
 */
package com.tencent.gamejoy.global.upload;

import TelreZo.TBodyApplyUploadVideoRsp;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.RLog;

class ApplyUploadRequestListener implements ProtocolRequestListener{
	final ApplyUpload applyUpload;
	final ApplyUpload.ApplyUploadCallback callback;
	final VideoUploadTask task;
	
	ApplyUploadRequestListener(ApplyUpload applyUpload,
			final ApplyUpload.ApplyUploadCallback callback,
			VideoUploadTask task){
		this.applyUpload = applyUpload;
		this.callback = callback;
		this.task = task;
	}
	
	@Override
	public void onRequestSucessed(int sessionId, ProtocolRequest request,
			ProtocolResponse response) {

		// 申请发送vid成功时的callback
		TBodyApplyUploadVideoRsp rsp = (TBodyApplyUploadVideoRsp) response
				.getBusiResponse();
		ApplyUpload.ApplyUploadResult result = new ApplyUpload.ApplyUploadResult();
		// A success whose business body is missing is turned into failure code -101 rather than an
		// empty success.
		if (rsp != null) {
			result.serverIp = rsp.serverIp;
			result.serverPort = rsp.serverPort;
			result.checkKey = rsp.checkKey;
			// The server sends the flag as a number; only 1 counts as true.
			result.fileExist = (rsp.fileExist == 1) ;
			
			if (callback != null) {
				callback.onResult(result);
			}
			RLog.info(applyUpload.TAG,
					"apply upload success [ ip :" + result.serverIp
							+ " | port: " + result.serverPort + "|vid:"
							+ task.vid + " | checkey: "
							+ result.checkKey + " | exisits :"
							+ result.fileExist + " ]");

		} else {
			result.resultCode = -101;
			result.resultMsg = "申请上传失败(" + result.resultCode+"|vid:" + task.vid + ")";
			if (callback != null) {
				callback.onResult(result);
			}
		  RLog.error(applyUpload.TAG, "apply upload failed ("
					+ result.resultCode + "|vid:" + task.vid + ")");
		}
	}

	@Override
	public void onRequestFailed(int sessionId, ProtocolRequest request,
			ProtocolResponse response) {
		// With a null response no result is built and the callback is not called.
		if (response != null) {
			ApplyUpload.ApplyUploadResult result = new ApplyUpload.ApplyUploadResult();
			result.resultCode = response.getResultCode();
			result.resultMsg = "申请上传失败(错误码：" + result.resultCode+"|vid:" + task.vid + ")";
			if (callback != null) {
				callback.onResult(result);
			}
			RLog.error(applyUpload.TAG, "apply upload failed ("
					+ result.resultCode + "|vid:" + task.vid + ")");
		}
	}
}
