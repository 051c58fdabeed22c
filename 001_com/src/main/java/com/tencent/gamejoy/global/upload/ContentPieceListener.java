/*
 * Handles HTTP replies for each video content piece sent by ContentUploader. Transport failures,
 * timeouts and cancels become negative codes passed to the task's abort. A success body is parsed
 * as a fixed binary header plus a status byte and a length. Status 1 ends the content phase and
 * calls startUpload. Status 0 carries the next offset, and uploadChunk is called again from there,
 * which drives the loop piece by piece until status 1 or an error.
 */
package com.tencent.gamejoy.global.upload;

import android.util.Log;

import com.tencent.component.net.http.AsyncHttpResult;
import com.tencent.component.net.http.AsyncRequestListener;
import com.tencent.component.net.http.request.AsyncHttpRequest;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.constants.ClientCode;

import java.io.ByteArrayInputStream;
import java.io.IOException;

class ContentPieceListener implements AsyncRequestListener
{
    final ContentUploader uploader;

    ContentPieceListener(ContentUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onRequestEnqueque(AsyncHttpRequest request) {
    }

    @Override
    public void onRequestStart(AsyncHttpRequest request) {
    }

    @Override
    public void onRequestFailed(AsyncHttpRequest request, AsyncHttpResult result)
    {
        if (result != null)
        {
            // Integer.MIN_VALUE stays as the code for any fail type not listed below, and then
            // appears in the message as is.
            int rc = Integer.MIN_VALUE;
            AsyncHttpResult.FailDescription failReason = result.getStatus().getFailReason();
            switch (failReason.failType) {
                case 2:
                    rc = -8;
                    break;
                case 3:
                    // For this fail type extraInfo holds an Integer code; -10900 is passed through
                    // unchanged and every other value is encoded with ClientCode.encodeMinorCode.
                    rc = (Integer) failReason.extraInfo;
                    if (rc != -10900) {
                        rc = ClientCode.encodeMinorCode(rc);
                    }
                    break;
                case 4:
                    // Here extraInfo is a Throwable, and ClientCode maps it to the error code.
                    rc = ClientCode.getErrorCode((Throwable) failReason.extraInfo);
                    break;
                case 5:
                    rc = -7;
                    break;
                case 6:
                    rc = -1;
                    break;
            }

            // The message wraps the code, e.g. fail type 2 gives "上传失败(-8)".
            String errorMsg = "上传失败(" + rc + ")";
            uploader.task.abort(rc, errorMsg, errorMsg, true);
        }
    }

    @Override
    public void onRequestSuccess(AsyncHttpRequest request, AsyncHttpResult result)
    {
        byte[] data = (byte[])result.getContent().content;
        // A missing or empty body ends handling without an abort and without sending another
        // piece.
        if ((data != null) && (data.length > 0) && (result != null))
        {
            try {
                ContentUploader.UploadResponse response = parseUploadResponse(data);
                if (response != null) {
                    DLog.info("ContentUploader","receive piece response (errorCode:" + response.header.reserved
                                    + " |flag:" + response.status
                                    + " |nextOffset:" + response.length + ")");
                    // The reserved header field serves as the server's error code; only 0 lets the
                    // status byte be read, and any other value aborts with that value as the code.
                    if (response.header.reserved == 0) {
                        // A status other than 0 or 1 with a zero error code does nothing further,
                        // so the upload neither continues nor aborts.
                        switch (response.status) {
                            case 1:
                                RLog.info("ContentUploader","upload content success (vid:" + uploader.task.vid + " |path:" + uploader.task.uploadFilePath + ")");
                                // The listener hears false here because only the content is done;
                                // ReportFinishListener later reports true once the finish report
                                // succeeds.
                                if (uploader.listener != null) {
                                    uploader.listener.onUploadSuccess(false);
                                }
                                // startUpload moves on to the next phase, after which progress is
                                // set to the full file size.
                                uploader.startUpload();
                                uploader.task.setSentFileSize(uploader.task.fileSize);
                                uploader.task.onUploadProgress(uploader.task.fileSize);
                                return;
                            case 0:
                                // The next piece is sent only while the task status is 3; in any
                                // other status the continue flag is logged and dropped, which
                                // stops the loop.
                                if (uploader.task.getTaskStatus() == 3)
                                {
                                    uploader.task.setSentFileSize(response.length);
                                    uploader.task.onUploadProgress(response.length);
                                    // length is the server's next offset, e.g. 65536 sets sent
                                    // size and progress to 65536 and sends the chunk starting at
                                    // byte 65536; the long is cast to int.
                                    uploader.uploadChunk((int)response.length);
                                }
                                else
                                {
                                    RLog.info("ContentUploader","ignore continue upload flag as task state is note uploading (vid:" + uploader.task.vid + " |path:" + uploader.task.uploadFilePath + "| state:" + uploader.task.getTaskStatus() + ")");
                                }
                                return;
                        }
                    } else {
                        String errorMsg = "上传失败(" + response.header.reserved + ")";
                        uploader.task.abort(response.header.reserved, errorMsg, errorMsg, true);
                    }
                } else {
                    uploader.task.abort(-102, "上传解包失败", "上传解包失败", true);
                }
            } catch (IOException e) {
                // The full stack trace goes in as the first message and a short fixed text as the
                // second.
                uploader.task.abort(-103, Log.getStackTraceString(e), "解包异常", true);

                RLog.errorWithThrowable("ContentUploader", e.getMessage(), e);
            }
        }
    }

    /**
     * Reads 21 bytes in order: magic, reserved, sequence and bodyLength as 4 bytes each, then one
     * status byte, then a 4-byte length. The byte order is whatever ByteConvert uses.
     */
    private ContentUploader.UploadResponse parseUploadResponse(byte[] data) throws IOException {
        ContentUploader.UploadResponse response = new ContentUploader.UploadResponse();

        ContentUploader.Header header = new ContentUploader.Header();
        ByteArrayInputStream ms = new ByteArrayInputStream(data);

        byte[] buf = readFourBytes(ms);
        header.magic = ByteConvert.bytesToLong(buf);

        buf = readFourBytes(ms);
        header.reserved = ByteConvert.bytesToInt(buf);

        buf = readFourBytes(ms);
        header.sequence = ByteConvert.bytesToLong(buf);

        buf = readFourBytes(ms);
        header.bodyLength = ByteConvert.bytesToLong(buf);
        response.header = header;

        response.status = (byte)ms.read();

        buf = readFourBytes(ms);
        response.length = ByteConvert.bytesToLong(buf);

        return response;
    }

    private byte[] readFourBytes(ByteArrayInputStream ms)
            throws IOException
    {
        byte[] buf = new byte[4];
        for (int i = 0; i < buf.length; ++i) {
            // ByteArrayInputStream.read returns -1 past the end, which the cast turns into 0xFF,
            // so a short body gives 0xFF bytes instead of an exception.
            buf[i] = (byte)ms.read();
        }

        return buf;
    }

    @Override
    public void onRequestTimeout(AsyncHttpRequest request) {
        // A timeout aborts with -6 and a cancel with -9, both using a fixed message.
        uploader.task.abort(-6, "网络请求超时", "网络请求超时", true);
    }

    @Override
    public void onRequestCanceled(AsyncHttpRequest request) {
        uploader.task.abort(-9, "上传任务被取消", "上传任务被取消", true);
    }
}
