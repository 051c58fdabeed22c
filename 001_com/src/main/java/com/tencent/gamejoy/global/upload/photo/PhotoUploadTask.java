/*
 * Photo upload task run by the current user's GameJoyUploadManager. It carries the parameters each
 * piece request needs and saves them to and restores them from a Parcel. When processed, it makes
 * sure a vid exists and then starts a PhotoContentUploader with itself as listener. Both listener
 * callbacks are empty, so completion is seen only through the UploadTask success, progress and
 * abort calls made by the uploader.
 */
package com.tencent.gamejoy.global.upload.photo;

import android.os.Parcel;
import android.text.TextUtils;

import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.model.picture.UploadPicStatusInfo;

import java.util.UUID;

public class PhotoUploadTask extends UploadTask
        implements PhotoContentUploader.ContentUploadListener {
    /**
     * 上传必要参数
     */
    public long uin;
    public String businessType = "gqq_photo";             // 上传业务类型
    public String vid = "";                   // 上传时必须的vid
    public String appId = "";                   // 应用或业务的appid
    public String sessionKey = "";
    public String fileKey;
    public UploadPicStatusInfo picStatus;       // 上传完成后的图片状态

    public String extraKey;
    public String extraValue;

    public String fileId = "";                  // 服务器返回的文件ID

    public PhotoUploadTask() {
        // The manager is chosen by the uin logged in at construction time.
        super(GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()));
    }

    @Override
    public void writeBizData(Parcel parcel) {
        parcel.writeLong(uin);
        parcel.writeString(vid);
        parcel.writeString(businessType);
        parcel.writeString(appId);
        parcel.writeString(sessionKey);
        parcel.writeString(fileKey);
        parcel.writeParcelable(picStatus, 0);

        parcel.writeString(extraKey);
        parcel.writeString(extraValue);
        parcel.writeString(fileId);
    }

    @Override
    public void readBizData(Parcel parcel) {
        uin = parcel.readLong();
        vid = parcel.readString();
        businessType = parcel.readString();
        appId = parcel.readString();
        sessionKey = parcel.readString();
        fileKey = parcel.readString();
        // picStatus is read with this class's class loader to match the writeParcelable call.
        picStatus = parcel.readParcelable(getClass().getClassLoader());
        extraKey = parcel.readString();
        extraValue = parcel.readString();
        fileId = parcel.readString();
    }

    public static String randomId() {
        // A UUID with its hyphens removed, which leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    @Override
    public void onProcessUploadTask() {
        // An empty vid is replaced with "1018_" plus a random id; a vid that is already set, such
        // as one restored from a Parcel, is kept as is.
        if (TextUtils.isEmpty(vid))
            vid = "1018_" + randomId();

        PhotoContentUploader contentUploader = new PhotoContentUploader(this);
        // Registering itself as listener has no effect because both callbacks below are empty.
        contentUploader.setListener(this);
        contentUploader.start();
    }

    @Override
    public void onContentUploaded(boolean success) {

    }

    @Override
    public void onReportFinished(boolean success) {

    }
}
