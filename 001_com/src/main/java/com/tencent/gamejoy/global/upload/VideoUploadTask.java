/*
 * Describes one video upload and drives its first step. When processed, it makes sure a vid exists
 * and asks ApplyUpload for a server, and ApplyUploadHandler takes the answer. Each task is bound
 * at construction to the upload manager of the uin currently logged in, and a successful upload
 * saves a record of the vid and file path with VideoManager.
 */
package com.tencent.gamejoy.global.upload;

import android.os.Parcel;
import android.text.TextUtils;

import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.util.UUID;

public class VideoUploadTask extends UploadTask
  implements ContentUploader.ContentUploadListener
{
  public String description;
  public String extra;
  public String reportToken;
  public String title;
  public String vid;
  /** 录制视频的游戏包名 */
  public String gamePackageName;

  public VideoUploadTask()
  {
    super(GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()));
  }

  public static String generateVid()
  {
    // A UUID without its dashes, which is 32 hex characters; onProcessUploadTask prefixes it with
    // 1018_.
    return UUID.randomUUID().toString().replaceAll("-", "");
  }

  @Override
  public void onProcessUploadTask()
  {
    if (TextUtils.isEmpty(this.vid))
      this.vid = ("1018_" + generateVid());
    ApplyUpload.getInstance().applyUpload(this, new ApplyUploadHandler(this));
  }

  @Override
  public void onUploadFailure(boolean paramBoolean)
  {
  }

  @Override
  public void onUploadSuccess(boolean paramBoolean)
  {
    VideoManager.getInstance().saveUploadRecord(this.vid, this.uploadFilePath);
  }

  @Override
  public void readBizData(Parcel paramParcel)
  {
    // Must read in the same order writeBizData writes. Only vid, title and description are stored,
    // so reportToken, extra and gamePackageName are not restored.
    this.vid = paramParcel.readString();
    this.title = paramParcel.readString();
    this.description = paramParcel.readString();
  }

  @Override
  public void writeBizData(Parcel paramParcel)
  {
    paramParcel.writeString(this.vid);
    paramParcel.writeString(this.title);
    paramParcel.writeString(this.description);
  }
}
