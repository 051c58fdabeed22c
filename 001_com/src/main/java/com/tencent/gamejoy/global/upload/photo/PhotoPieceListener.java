/*
 * Handles the server's reply to each photo piece. The reply's finishSize decides the next step. If
 * it is smaller than the file size, progress is updated and the next piece is sent from
 * finishSize, but only while the task status is 3. Otherwise the file id is stored and the upload
 * completes through handleUploadSuccess. A reply with no business body, or any failed request,
 * aborts the task.
 */
package com.tencent.gamejoy.global.upload.photo;

import TelreZo.TPicUploadStatusRsp;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.model.picture.UploadPicStatusInfo;

/**
 * 图片上传的分包请求回包处理
 */
class PhotoPieceListener implements ProtocolRequestListener {
    final PhotoContentUploader uploader;

    PhotoPieceListener(PhotoContentUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onRequestSucessed(int rc, ProtocolRequest request, ProtocolResponse response) {
        // 分包进度回包
        TPicUploadStatusRsp tRsp = (TPicUploadStatusRsp) response.getBusiResponse();
        // A null business response falls to the abort below, which uses the rc handed to this
        // callback.
        if (tRsp != null) {
            int finishSize = tRsp.finishSize;
            // With fileSize 300000, a finishSize of 131072 sends the piece at 131072, while a
            // finishSize of 300000 or more counts as complete.
            if (finishSize < uploader.task.fileSize) {
                // In any task status other than 3 the reply is only logged, so no further piece is
                // sent and the upload stops there.
                if (uploader.task.getTaskStatus() == 3) {
                    uploader.task.setSentFileSize(finishSize);
                    uploader.task.onUploadProgress(finishSize);
                    uploader.uploadPiece(finishSize);
                } else {
                    RLog.info(
                            "PhotoContentUploader",
                            "ignore continue upload flag as task state is note uploading (vid:"
                                    + uploader.task.vid
                                    + " |path:" + uploader.task.uploadFilePath
                                    + "| state:"  + uploader.task.getTaskStatus()
                                    + ")"
                    );
                }
            } else {
                // fileId must be set before handleUploadSuccess, because the success callbacks run
                // inside that call.
                uploader.task.fileId = tRsp.fileid;
                RLog.info(
                        "PhotoContentUploader",
                        "upload content success (vid:"
                                + uploader.task.vid
                                + " |path:" + uploader.task.uploadFilePath
                                + ")"
                );
                if (uploader.listener != null) {
                    uploader.listener.onContentUploaded(true);
                }
                // Progress is set to the full size only after the success callbacks have run.
                uploader.handleUploadSuccess(new UploadPicStatusInfo(tRsp)); // 最后一个分包
                uploader.task.setSentFileSize(uploader.task.fileSize);
                uploader.task.onUploadProgress(uploader.task.fileSize);
            }
        } else {
            uploader.task.abort(rc, "上传失败", "上传失败", true);

        }

    }

    @Override
    public void onRequestFailed(int rc, ProtocolRequest request, ProtocolResponse response) {
        // A failure with a null response aborts with the request's rc.
        if (response != null) {
            // When a response exists, its own result code replaces rc, and the message shows it as
            // "上传失败(code)".
            int responseCode = response.getResultCode();
            String errorMsg = "上传失败" + "(" + responseCode + ")";
            uploader.task.abort(responseCode, response.getResultMsg(), errorMsg, true);
        } else {
            uploader.task.abort(rc, "上传失败", "上传失败", true);
        }
    }

}
