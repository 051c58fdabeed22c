/*
 * Receives the screenshot files once ScreenShotUtils has sorted them and passes the same array
 * straight to the gallery activity's onScreenshotsLoaded.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import com.tencent.gamejoy.business.screeshot.ScreenShotUtils;

import java.io.File;

class SortFilesCallback implements ScreenShotUtils.OnSortFilesCallBack {
    final ScreenshotGalleryActivity activity;

    SortFilesCallback(ScreenshotGalleryActivity screenshotGalleryActivity) {
        this.activity = screenshotGalleryActivity;
    }

    @Override
    public void onFilesSorted(File... fileArr) {
        this.activity.onScreenshotsLoaded(fileArr);
    }
}
