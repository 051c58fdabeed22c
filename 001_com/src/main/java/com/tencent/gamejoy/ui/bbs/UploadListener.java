/*
 * Receives the publish outcome from UploadTopicService for the TopicActivity behind its
 * connection. It ends the loading indicator and, unless the activity is finishing, hands the
 * result to a PublishResultRunnable on the main thread.
 */
package com.tencent.gamejoy.ui.bbs;

import SymeTec.TelreZo.TPublishRsp;

class UploadListener implements UploadTopicService.OnUploadTopicTaskListener {
    final UploadServiceConnection connection;

    UploadListener(UploadServiceConnection connection) {
        this.connection = connection;
    }

    public void onTopicPublished(int resultCode,
                                 TPublishRsp publishResponse) {
        // Loading is hidden before the finishing check, so it clears even when the result itself
        // is dropped.
        connection.activity.hideLoading();
        if (connection.activity.isFinishing())
            return;

        // Posting through a view queues the result handling on the main thread's message queue.
        connection.activity.titleLayout.post(new PublishResultRunnable(this, resultCode, publishResponse));
    }
}
