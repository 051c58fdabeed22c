/*
 * Turns a finished photo upload into a gallery entry: fields of the PhotoUploadTask are copied
 * into a new TUserPicInfo, wrapped in a BusinessUserPicInfo, and inserted at the top of the
 * gallery adapter, after which the invite is dismissed.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import TelreZo.TUserPicInfo;

import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;

class PhotoUploadCompleteTask implements Runnable {
    final ScreenshotGalleryActivity activity;
    final UploadTask task;

    PhotoUploadCompleteTask(ScreenshotGalleryActivity screenshotGalleryActivity, UploadTask uploadTask) {
        this.activity = screenshotGalleryActivity;
        this.task = uploadTask;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if the task is any other UploadTask subtype.
        PhotoUploadTask photoUploadTask = (PhotoUploadTask) this.task;
        TUserPicInfo tUserPicInfo = new TUserPicInfo();
        tUserPicInfo.fileid = photoUploadTask.vid;
        tUserPicInfo.parentid = photoUploadTask.appId;
        tUserPicInfo.url = photoUploadTask.uploadFilePath;
        tUserPicInfo.uid = photoUploadTask.uin;
        tUserPicInfo.bid = photoUploadTask.businessType;
        // Whole seconds, truncated: 5999 ms gives 5.
        tUserPicInfo.uploadTime = System.currentTimeMillis() / 1000;
        tUserPicInfo.groupId = photoUploadTask.extraValue;
        tUserPicInfo.sPicDsec = photoUploadTask.fileKey;
        ScreenshotGalleryActivity.BusinessUserPicInfo businessUserPicInfo = this.activity.new BusinessUserPicInfo();
        businessUserPicInfo.picInfo = tUserPicInfo;
        // The local upload path serves as both url and thumbnail.
        businessUserPicInfo.thumbnailUrl = photoUploadTask.uploadFilePath;
        // Index 0 puts the new picture first.
        this.activity.adapter.insertItem(businessUserPicInfo, 0);
        this.activity.onInviteDismissed();
    }
}
