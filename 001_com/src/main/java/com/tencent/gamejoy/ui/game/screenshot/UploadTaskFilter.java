/*
 * Narrows a list of upload tasks to game screenshot photo uploads and hands them to the gallery's
 * upload adapter, replacing its data.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;

import java.util.ArrayList;
import java.util.List;

class UploadTaskFilter implements Runnable {
    final ScreenshotGalleryActivity activity;
    final List tasks;

    UploadTaskFilter(ScreenshotGalleryActivity screenshotGalleryActivity, List list) {
        this.activity = screenshotGalleryActivity;
        this.tasks = list;
    }

    @Override
    public void run() {
        List arrayList = new ArrayList();
        // keep only the photo uploads that belong to game screenshots
        for (UploadTask uploadTask : (List<UploadTask>) this.tasks) {
            // instanceof also rejects null entries, and the string comparison is written so a null
            // appId gives false.
            if ((uploadTask instanceof PhotoUploadTask) && "gamess".equals(((PhotoUploadTask) uploadTask).appId)) {
                arrayList.add((PhotoUploadTask) uploadTask);
                // Runs once per matching task, so several matches call it several times; with no
                // match it is not called.
                this.activity.onInviteDismissed();
            }
        }
        // An empty list is passed too when nothing matches.
        this.activity.uploadAdapter.setDatas(arrayList);
    }
}
