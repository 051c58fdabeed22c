/*
 * TopicActivity binds UploadTopicService through this connection. On connect it stores the service
 * on the activity; when hasNoAttachments() is true it shows loading and registers an
 * UploadListener for the publish result, and otherwise it finishes the activity at once.
 * Disconnects are ignored.
 */
package com.tencent.gamejoy.ui.bbs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class UploadServiceConnection implements ServiceConnection {
    final TopicActivity activity;

    UploadServiceConnection(TopicActivity activity) {
        this.activity = activity;
    }

    public void onServiceDisconnected(ComponentName name) {

    }

    public void onServiceConnected(ComponentName name, IBinder service) {

        // The cast holds only for the in-process UploadTopicBinder that UploadTopicService.onBind
        // returns.
        UploadTopicService.UploadTopicBinder binder = (UploadTopicService.UploadTopicBinder) service;
        activity.uploadService = binder.getService();
        // onBind has already started the uploads or the publish request, so the listener is
        // attached after that work has begun.
        if (activity.hasNoAttachments()) {
            activity.showLoading();
            activity.uploadService
                    .setTaskListener(new UploadListener(this));
        } else {
            activity.finish();
        }

    }
}
