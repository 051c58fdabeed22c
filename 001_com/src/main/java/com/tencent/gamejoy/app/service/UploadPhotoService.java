/*
 * Uploads a shared photo when started with the PHOTOUPLOAD action. Each start copies the intent
 * extras into fields, which are the state that the handler, observer and listener objects built
 * around this service work on. If the user is logged in and the shared sybId is positive and
 * differs from the current one, a same-user check is sent through the handler. Otherwise, when
 * logged in, a PhotoUploadTask is queued and the outcome is posted to the "getPhotoListDetails"
 * event source. When not logged in, a login observer is registered and the login screen is
 * launched.
 */
package com.tencent.gamejoy.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;

public class UploadPhotoService extends Service {
    long shareSybId = 0L;
    String photoPath = null;
    String gamePackageName = null;
    String photoDesc = null;
    String parentId = null;
    boolean comeFromQmi = true;
    String uploadImgId = null;
    String imgGroupId = null;

    protected Handler handler;

    public UploadPhotoService() {
        super();
        handler = new UploadPhotoHandler(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogUtil.d("UploadPhotoService", "conreate");
        super.onCreate();
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        LogUtil.d("UploadPhotoService", "onStart");
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            LogUtil.d("UploadPhotoService", "onStartCommand" + action);
            Bundle extra = intent.getExtras();
            if (extra != null) {
                // A missing key gives 0, which later skips the same-user check.
                shareSybId = extra.getLong("share_sybid");
            }
            if (extra != null) {
                // Each start overwrites these fields; missing string keys become null and a
                // missing "com_from_qmi" becomes true.
                photoPath = extra.getString("photo_path");
                gamePackageName = extra.getString("game_package_name");
                photoDesc = extra.getString("photo_desc");
                parentId = extra.getString("parent_id");
                comeFromQmi =
                        extra.getBoolean("com_from_qmi", true);
                uploadImgId = extra.getString("upload_img_id");
                imgGroupId = extra.getString("img_group_id");
            }
            // Other actions only refresh the fields.
            if ("com.tencent.gamejoy.PHOTOUPLOAD".equals(action)) {
                if (MainLogicCtrl.sybLoginManager.isLoggedIn()) {
                    LogUtil.d("UploadPhotoService", "onStartCommand mSybID=" + shareSybId
                            + ",curid=" + MainLogicCtrl.sybLoginManager.getSybId());
                    // A sybId of 0 or less, or one equal to the current login, uploads straight
                    // away.
                    if (shareSybId > 0 && shareSybId != MainLogicCtrl.sybLoginManager.getSybId()) {
                        MainLogicCtrl.protocolSend.checkSameUser(handler, shareSybId);
                    } else {
                        // The arguments are positional: photoDesc becomes fileKey, parentId appId,
                        // uploadImgId vid, gamePackageName extraKey and imgGroupId extraValue.
                        uploadPhoto(photoPath, photoDesc, parentId, comeFromQmi, uploadImgId,
                                gamePackageName, imgGroupId);
                    }
                } else {
                    requestLogin(shareSybId);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    Observer loginObserver = new UploadPhotoLoginObserver(this);

    final void uploadPhoto(String autoFile, String desKey, String appId, boolean comeFromQmi,
            String vid, String extrkey, String extrvalue) {
        // A null path queues nothing and posts no event.
        if (autoFile != null) {
            // Tasks are queued with the manager for the currently logged-in sybId.
            GameJoyUploadManager uploadManager =
                    GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getSybId());
            PhotoUploadTask task = new PhotoUploadTask();
            task.fileKey = desKey;
            task.uploadFilePath = autoFile;
            task.appId = appId;
            task.vid = vid;
            task.extraKey = extrkey;
            task.extraValue = extrvalue;
            // Either way the task is posted to "getPhotoListDetails", with code 5 when addTask
            // refuses it and 4 when it is accepted.
            boolean bret = uploadManager.addTask(task);
            if (!bret) {
                EventCenter.getInstance().notify(new EventSource("getPhotoListDetails"),
                        5, Event.EventRank.NORMAL, task);
                LogUtil.d("UploadPhotoService", "startUpload error " + autoFile);
            } else {
                EventCenter.getInstance().notify(new EventSource("getPhotoListDetails"),
                        4, Event.EventRank.NORMAL, task);
                LogUtil.d("UploadPhotoService", "startUpload " + autoFile);
            }
        }
    }


    final void requestLogin(long sybid) {
        // The observer is registered before the login screen opens, so it can receive code 1 from
        // "syblogin".
        EventCenter.getInstance().addUIObserver(loginObserver, "syblogin",
                1);
        Intent intent = new Intent();
        intent.setAction("com.tencent.gamejoy.ACTION_LOGIN_REQUEST");
        intent.putExtra("COME_FROM_QMI", true);
        // NEW_TASK is required because the activity is started from a service rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("share_sybid", sybid);
        startActivity(intent);
    }

    final void showUploadPicker() {
        // Both listeners receive this service, so either choice can act on the stored upload
        // fields.
        UIToolsAssitant.dialogHelper
                .showSwitchAccountDialog(this, new UploadPhotoLoginClickListener(this), new UploadPhotoClickListener(this));
    }

    final void resetUploadState() {
        // Only these four fields are cleared; comeFromQmi, gamePackageName, uploadImgId and
        // imgGroupId keep their values until the next start overwrites them.
        shareSybId = 0L;
        photoPath = null;
        photoDesc = null;
        parentId = null;
    }
}
