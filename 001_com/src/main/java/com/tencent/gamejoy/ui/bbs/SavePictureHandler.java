/*
 * Handles what==1 messages that carry a saved camera picture: it ends TopicActivity's loading
 * indicator and adds the picture to the post. Any other message code is ignored.
 */
package com.tencent.gamejoy.ui.bbs;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.gamejoy.app.RLog;

class SavePictureHandler extends Handler {
    final TopicActivity activity;

    SavePictureHandler(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                // Loading is hidden before the null check, so the indicator clears even when no
                // usable picture came back.
                activity.hideLoading();
                TopicMsg.PictureInfo info = (TopicMsg.PictureInfo) msg.obj;
                if (info != null && !TextUtils.isEmpty(info.path)) {
                    // The fromCamera flag of 1 makes UploadTopicService delete the local file once
                    // this picture has uploaded successfully.
                    info.fromCamera = 1;
                    RLog.debug("TopicActivity", "mHandler have savePicture:path:"
                            + info.path);
                    activity.addPicture(info, null);
                }
                break;
            default:
                break;
        }
    }
}
