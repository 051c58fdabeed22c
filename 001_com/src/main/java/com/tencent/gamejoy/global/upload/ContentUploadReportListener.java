/*
 * Handles the server's answer to the end-of-upload report for a ContentUploader. On success it
 * stores the returned video id on the upload task, marks the task successful, then tells the
 * report listener true. On failure it aborts the task with the response's code and message, or -5
 * when there is no response, then tells the listener false.
 */
package com.tencent.gamejoy.global.upload;

import TelreZo.TBodyReportUploadVideoRsp;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.RLog;

class ContentUploadReportListener implements ProtocolRequestListener {
	final ContentUploader uploader;
	
	ContentUploadReportListener(ContentUploader uploader){
		this.uploader = uploader;
	}

	@Override
	public void onRequestSucessed(int sessionId, ProtocolRequest request,
			ProtocolResponse response) {
		RLog.info("ContentUploader", "upload success + report finish.");
		TBodyReportUploadVideoRsp rsp = (TBodyReportUploadVideoRsp) response
				.getBusiResponse();
		// A missing body still counts as success; txVideoId is then left as it was.
		if (rsp != null) {
			uploader.uploadTask.txVideoId = rsp.txVedioId;
		}
		uploader.uploadTask.onUploadSuccess(null);
		if (uploader.reportListener != null) {
			uploader.reportListener.onReportFinished(true);
		}
	}

	@Override
	public void onRequestFailed(int sessionId, ProtocolRequest request,
			ProtocolResponse response) {
		if (response != null) {
			uploader.uploadTask.abort(response.getResultCode(), response.getResultMsg(), "结束上传发生错误", true);
		} else {
			uploader.uploadTask.abort(-5, "未知错误(response 为空)",
					"结束上传发生错误", true);
		}
		if (uploader.reportListener != null) {
			uploader.reportListener.onReportFinished(false);
		}
	}
}
