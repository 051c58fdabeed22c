package com.tencent.gamejoy.ui.game;

import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadTask;

/**
 * Every callback may arrive off the UI thread. Each one is routed through runOnUiThread, so the
 * views behind holder are touched only on the main thread.
 */
class UploadTaskCallbackAdapter implements IUploadTaskCallback {

    final UploadListAdapter adapter;
    final UploadListAdapter.ViewHolder holder;

    UploadTaskCallbackAdapter(UploadListAdapter adapter, UploadListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Whether the row is still bound to this callback's task; once the row is reused for another
     * task, this callback no longer updates it.
     */
    boolean isBound() {
        return holder.boundCallback == this;
    }

    @Override
    public void onUploadProgress(UploadTask task, long sentBytes, long totalBytes) {
        // The callback supplies sent before total, the order ProgressRunnable takes them in.
        adapter.runOnUiThread(new ProgressRunnable(this, sentBytes, totalBytes));
    }

    @Override
    public void onUploadSucceed(UploadTask task, Object responseObj) {
        adapter.runOnUiThread(new UploadSuccessRunnable(this, task, responseObj));
    }

    @Override
    public void onUploadFailed(UploadTask task, int errorCode, final String errorMsg) {
        adapter.runOnUiThread(new UploadFailureRunnable(this, errorMsg, task, errorCode));
    }

    @Override
    public void onUploadStateChanged(UploadTask task, int status) {
        adapter.runOnUiThread(new UploadProgressRunnable(this, status, task));
    }

}
