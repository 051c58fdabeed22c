/*
 * Unbinds the activity from the upload service when a topic is published, whatever the return
 * code.
 */
package com.tencent.gamejoy.ui.global.activity;

import SymeTec.TelreZo.TPublishRsp;

import com.tencent.gamejoy.ui.bbs.UploadTopicService;

class UploadTopicTaskListener implements UploadTopicService.OnUploadTopicTaskListener {

    final UploadTopicConnection connection;

    UploadTopicTaskListener(UploadTopicConnection uploadTopicConnection) {
        connection = uploadTopicConnection;
    }

    @Override
    public void onTopicPublished(int retCode, TPublishRsp tpublishRsp) {
        // The flag is cleared right away so a second publish callback does not unbind again.
        if (connection.activity.serviceBound) {
            connection.activity.unbindService(connection.activity.uploadConnection);
            connection.activity.serviceBound = false;
        }
    }
}
