package com.tencent.gamejoy.ui.circle;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

/**
 * FriendInfoActivity's replies: the user info it asked for (5319) and, from UploadThread, the local
 * path of the new avatar (1) and the upload's success (6164) or failure (6165).
 */
class PhotoHandler extends Handler {
    final FriendInfoActivity activity;

    PhotoHandler(FriendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.destroyed) {
            return;
        }
        switch (msg.what) {
            case 5319: // 用户信息返回
                if (msg.obj instanceof BusinessUserInfo) {
                    activity.bindUserInfo((BusinessUserInfo) msg.obj);
                }
                break;
            case 1:
                // 先显示本地的新头像
                activity.avatarView.setAsyncImageUrl((String) msg.obj);
                break;
            case 6164:
                RLog.debug("FriendInfoActivity", "upload face success");
                activity.avatarView.loadAvatar(activity.uin);
                break;
            case 6165:
                RLog.debug("FriendInfoActivity", "upload face failed");
                Toast.makeText(DLApp.getAppContext(), "头像上传失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
