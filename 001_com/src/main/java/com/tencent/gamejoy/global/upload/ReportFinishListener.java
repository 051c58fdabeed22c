/*
 * Handles the reply to the request that reports a finished video upload. On success it copies the
 * returned video id into the task's extra field when a business response is present, then marks
 * the task successful and tells the uploader's listener true. On failure it aborts the task with
 * the response's code and message, or -5 when there is no response.
 */
package com.tencent.gamejoy.global.upload;

import TelreZo.TBodyReportUploadVideoRsp;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.RLog;

class ReportFinishListener
        implements ProtocolRequestListener
{
    final ContentUploader uploader;

    ReportFinishListener(ContentUploader uploader)
    {
        this.uploader = uploader;
    }

    public void onRequestSucessed(int id, ProtocolRequest request, ProtocolResponse response)
    {
        RLog.info("ContentUploader","upload success + report finish.");
        TBodyReportUploadVideoRsp tRsp = (TBodyReportUploadVideoRsp)response.getBusiResponse();
        if (tRsp != null) {
            // With no business response, extra keeps its old value, yet the task is still marked
            // successful.
            uploader.task.extra = tRsp.txVedioId;
        }
        uploader.task.onUploadSuccess(null);
        if (uploader.listener != null)
            uploader.listener.onUploadSuccess(true);
    }

    public void onRequestFailed(int id, ProtocolRequest request, ProtocolResponse response)
    {
        if (response != null)
        {
            uploader.task.abort(response.getResultCode(), response.getResultMsg(), "结束上传发生错误", true);
        }
        else
        {
            uploader.task.abort(-5, "未知错误(response 为空)", "结束上传发生错误", true);
        }

        // The listener is told of failure whether or not a response arrived.
        if (uploader.listener != null)
            uploader.listener.onUploadFailure(true);
    }
}
