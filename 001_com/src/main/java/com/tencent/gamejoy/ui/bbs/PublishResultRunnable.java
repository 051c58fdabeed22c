/*
 * Handles a publish outcome on the main thread, reaching TopicActivity through the UploadListener
 * and UploadServiceConnection chain. Every outcome unbinds the upload service if it is still
 * bound. Only a success also hands the server's URL back to the caller and finishes the activity;
 * on any other code the activity stays open.
 */
package com.tencent.gamejoy.ui.bbs;

import SymeTec.TelreZo.TPublishRsp;

import android.app.Activity;
import android.content.Intent;

import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

class PublishResultRunnable implements Runnable {
    final UploadListener listener;
    final int resultCode;
    final TPublishRsp response;

    PublishResultRunnable(UploadListener listener, int resultCode, TPublishRsp response) {
        this.listener = listener;
        this.resultCode = resultCode;
        this.response = response;
    }

    public void run() {
        if (resultCode == TopicMsg.UPLOAD_STATE_SUCCESS) {
            // serviceBound guards the unbind, because Android throws IllegalArgumentException when
            // unbinding a connection that is not bound; clearing the flag stops any later call
            // from unbinding again.
            if (listener.connection.activity.serviceBound) {
                listener.connection.activity.unbindService(listener.connection.activity.serviceConnection);
                listener.connection.activity.serviceBound = false;
            }

            Intent data = new Intent(listener.connection.activity,
                    SubWebViewActivity.class);
            // On success response must be non-null; its url travels back as key_skip_url, which
            // TopicWebviewPlugin.onActivityResult reads for request code 112 and opens in
            // SubWebViewActivity.
            data.putExtra("key_skip_url", response.url);
            listener.connection.activity.setResult(Activity.RESULT_OK, data);
            listener.connection.activity.finish();
        } else {
            if (listener.connection.activity.serviceBound) {
                listener.connection.activity.unbindService(listener.connection.activity.serviceConnection);
                listener.connection.activity.serviceBound = false;
            }
        }
    }
}
