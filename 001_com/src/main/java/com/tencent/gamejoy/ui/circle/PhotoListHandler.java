package com.tencent.gamejoy.ui.circle;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;

/**
 * Results of the photo upload that AvatarUploadThread starts: message 1 carries the local path of
 * the new avatar, 6164 and 6165 the upload's success and failure.
 */
class PhotoListHandler extends Handler {
    final PersonInfoActivity activity;

    PhotoListHandler(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 先显示本地的新头像
                activity.headIcon.setAsyncImageUrl((String) msg.obj);
                break;
            case 6164:
                RLog.debug("PersonInfoActivity", "upload face success");
                activity.headIcon.loadAvatarByUin(activity.uin, true);
                break;
            case 6165:
                RLog.debug("PersonInfoActivity", "upload face failed");
                Toast.makeText(DLApp.getAppContext(), "头像上传失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
