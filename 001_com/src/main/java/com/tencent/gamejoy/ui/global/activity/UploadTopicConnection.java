/*
 * Service connection for the topic upload service. On connect it stores the service in the
 * activity and registers a listener that unbinds once a topic is published. Disconnects are
 * ignored.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.gamejoy.ui.bbs.UploadTopicService;

class UploadTopicConnection implements ServiceConnection {

    final SubWebViewActivity activity;

    UploadTopicConnection(SubWebViewActivity subWebViewActivity) {
        activity = subWebViewActivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        activity.uploadService = ((UploadTopicService.UploadTopicBinder) ibinder).getService();
        activity.uploadService.setTaskListener(new UploadTopicTaskListener(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
    }
}
