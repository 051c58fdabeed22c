/*
 * Crop screen that, after cropping, starts a photo upload service for the cropped file. Callers
 * build the launch intent with the crop size, mask type, source, parent id and face detection
 * flag. onCreate reads these back and registers an upload task listener, which onDestroy removes.
 * The title bar's right button runs a background crop task behind a loading view, and initButtons
 * counts faces in the output: when none are found it asks the user to confirm, otherwise it starts
 * the upload at once through readIntentParams.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.someone.GirlFaceDetector;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

import java.util.UUID;

public class UploadPhotoCropActivity extends PhotoCropActivity implements Observer {

    boolean pending = false;
    String parentId = "ucenter";
    private boolean faceDetect = false;

    /**
     * Registered with the upload manager in onCreate and removed in onDestroy.
     */
    private UploadManager.TaskListListener taskListListener = new UploadTaskListener(this);
    private GameJoyUploadManager uploadManager;

    String uploadImgId = null;

    // 创建图片截取Intent
    public static void startCropForResult(Activity activity, String mSelectedPictureFilePath, int width, int height, int clipMaskType, int fromWhere) {
        // No activity or no picture path means nothing is started.
        if ((activity == null) || TextUtils.isEmpty(mSelectedPictureFilePath)) {
            return;
        }
        // Uses parent id "ucenter" with face detection off; the result comes back under request
        // code 3.
        Intent intent = createCropIntent(activity, mSelectedPictureFilePath, width, height, clipMaskType, fromWhere, "ucenter", false);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * 用于裁剪图片并自传图
     */
    public static Intent createCropIntent(Activity activity, String mSelectedPictureFilePath, int width, int height, int clipMaskType, int fromWhere, String parentId, boolean isFaceDetecte) {
        Intent intent = new Intent(activity, UploadPhotoCropActivity.class);
        intent.putExtra("CROP_IMAGE_URL", mSelectedPictureFilePath);
        intent.putExtra("CROP_IMAGE_WIDTH", width);
        intent.putExtra("CROP_IMAGE_HEIGHT", height);
        intent.putExtra("clip_mask_type", clipMaskType);
        intent.putExtra("FROM_WHERE", fromWhere);
        intent.putExtra("PHOTO_PARENT_ID", parentId);
        intent.putExtra("FACE_DETECT", isFaceDetecte);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state, the launch extras are read instead.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        parentId = savedInstanceState.getString("PHOTO_PARENT_ID");
        // A missing or empty parent id falls back to "ucenter".
        if (TextUtils.isEmpty(parentId)) {
            parentId = "ucenter";
        }
        faceDetect = savedInstanceState.getBoolean("FACE_DETECT", false);

        // The upload manager is obtained for the logged-in user's id.
        uploadManager = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getSybId2());
        uploadManager.addTaskListListener(taskListListener);

        getTitlebar().getRightLayout().setOnClickListener(new UploadPhotoCropClickListener(this));

    }

    final void initButtons() {
        // 人脸识别
        int faceCount = GirlFaceDetector.detectFaceCount(outputPath, 1);
        // Zero faces opens a continue-or-cancel dialog instead of uploading; any other count
        // uploads directly.
        if (faceCount == 0) {
            AlertDialogCustom.Configuration dialogCfg = new AlertDialogCustom.Configuration();
            dialogCfg.message = getString(R.string.no_face_message);
            dialogCfg.okButtonResIds[0] = R.string.dialog_upload_continue;
            dialogCfg.cancelButtonResIds[0] = R.string.str_cancel;
            AlertDialogCustom alertDialog = new AlertDialogCustom(UploadPhotoCropActivity.this, R.style.dialog, dialogCfg);
            alertDialog.showDoubleButton(new UploadCropConfirmListener(this, alertDialog),
                    new UploadCropCancelListener(this, alertDialog));
            alertDialog.show();

        } else {
            readIntentParams();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(360);
    }

    @Override
    public void onDestroy() {
        if (uploadManager != null) {
            uploadManager.removeTaskListListener(taskListListener);
        }
        super.onDestroy();
    }

    final void initToolbar() {
        showLoading();
        new UploadCropTask(this).execute();
    }

    final void postCropResult(String errorMsg) {
        // Posting through the handler lets callers on other threads report an error, which is then
        // shown on the handler's thread.
        handler.post(new ShowCropErrorRunnable(this, errorMsg));
    }

    final void readIntentParams() {
        Intent intent = new Intent("com.tencent.gamejoy.PHOTOUPLOAD");
        // A new random id is made for each upload and also kept in the field.
        uploadImgId = UUID.randomUUID().toString();
        DLog.debug("", "uploadImgId = " + uploadImgId);
        intent.putExtra("upload_img_id", uploadImgId);
        // The path sent is the crop output, the same file the face count used.
        intent.putExtra("photo_path", outputPath);
        intent.putExtra("parent_id", parentId);
        intent.putExtra("share_sybid", MainLogicCtrl.sybLoginManager.getSybId2());
        intent.putExtra("com_from_qmi", false);
        startService(intent);
        MainLogicCtrl.statics.reportEventWithValue(2198, 1);
    }

    @Override
    public void onNotify(Event event) {

    }
}
