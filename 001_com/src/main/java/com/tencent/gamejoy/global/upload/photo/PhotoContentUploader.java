/*
 * Sends a photo task's file to the server in pieces through PhotoManager. start sends the piece at
 * offset 0. Each reply reaches PhotoPieceListener, which calls uploadPiece again with the server's
 * finished size, or calls handleUploadSuccess once the whole file is in. Failures to read or pack
 * a piece abort the task.
 */
package com.tencent.gamejoy.global.upload.photo;

import com.tencent.component.net.http.upload.UploadUtil;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.photo.PhotoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.picture.UploadPicStatusInfo;

public class PhotoContentUploader
{
    PhotoUploadTask task;
    ContentUploadListener listener;
    /**
     * The reply listener is built around this uploader, so every piece reply calls back into this
     * same instance.
     */
    private ProtocolRequestListener responseListener = new PhotoPieceListener(this);

    public PhotoContentUploader(PhotoUploadTask task)
    {
        this.task = task;
    }

    public void setListener(ContentUploadListener listener)
    {
        this.listener = listener;
    }

    public void start()
    {
        uploadPiece(0);
    }

    /**
     * Called by PhotoPieceListener for the last piece. It stores the server's status info on the
     * task before marking it successful, then reports true to the listener.
     */
    void handleUploadSuccess(UploadPicStatusInfo info){
        RLog.info("PhotoContentUploader", "upload success + report finish.");
        task.picStatus = info;
        task.onUploadSuccess(info);
        if (listener != null)
            listener.onReportFinished(true);
    }

    void uploadPiece(int offset)
    {
        // A null task makes this a no-op: nothing is sent and nothing is aborted.
        if (task != null) {
            // Each request asks for data at offset with a piece size of 131072 bytes. The next
            // offset is not computed here but comes from the server's finishSize in the reply.
            UploadUtil.RetrieveSendDataResult rst = UploadUtil.retrieveSendData(task, offset, 131072);
            if (rst != null) {
                if (rst.errorCode == 0) {
                    UploadPictureBody requestBody = new UploadPictureBody();
                    // Besides the piece data, every request repeats the full file identity: uin,
                    // session, vid, total size, sha1 and the file and extra keys.
                    requestBody.uin = MainLogicCtrl.sybLoginManager.getUin();
                    requestBody.appId = task.appId;
                    requestBody.sessionKey = task.sessionKey;
                    requestBody.vid = task.vid;
                    requestBody.offset = offset;
                    requestBody.pieceData = rst.data;
                    requestBody.fileSize = (int) task.fileSize;
                    requestBody.sha1 = task.sha1;
                    requestBody.fileKey = task.fileKey;
                    requestBody.extraKey = task.extraKey;
                    requestBody.extraValue = task.extraValue;
                    if (requestBody != null) {
                        PhotoManager.getInstance().uploadPicture(requestBody, responseListener, null);
                    }
                }
                else {
                    // A result with a nonzero errorCode aborts with -104, and a null result aborts
                    // with -105 below.
                    task.abort(-104, "组包失败", "组包失败", true);
                }
            }
            else {
                task.abort(-105, "读取分片数据失败", "读取分片数据失败", true);
            }
        }
    }

    /**
     * Request body for one photo piece, filled field by field from the task in uploadPiece.
     */
    public static class UploadPictureBody
    {
        public long uin;
        public String vid;

        public String businessType = "gqq_photo";             // 上传业务类型
        public String appId = "";                   // 应用或业务的appid
        public String sessionKey = "";

        public int offset;
        public byte[] pieceData;
        public int fileSize; //图片的大小(字节)
        public String sha1;
        public String fileKey;
        public String extraKey;
        public String extraValue;

    }

    /**
     * Callbacks from the uploader: onContentUploaded comes when the last piece is accepted, and
     * onReportFinished comes from handleUploadSuccess.
     */
    public static abstract interface ContentUploadListener
    {
        public abstract void onContentUploaded(boolean paramBoolean);

        public abstract void onReportFinished(boolean paramBoolean);
    }
}
