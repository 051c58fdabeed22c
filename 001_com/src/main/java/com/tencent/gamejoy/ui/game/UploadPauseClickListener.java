/*
 * Pause button of an upload row: statuses 1 and 3 pause the task, statuses 2 and 5 resume it, and
 * any other status is ignored. The click itself never touches the row's views.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.component.net.http.upload.UploadTask;

class UploadPauseClickListener implements View.OnClickListener {
    final UploadListAdapter adapter;
    final UploadTask task;

    UploadPauseClickListener(UploadListAdapter adapter, UploadTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        switch (task.getTaskStatus()) {
            case 1:
            case 3:
                task.pause();
                break;
            case 2:
            case 5:
                task.resume();
                break;
            default:
                break;
        }
    }

}
