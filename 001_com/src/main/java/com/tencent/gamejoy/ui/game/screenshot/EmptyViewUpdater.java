/*
 * Runnable that builds the gallery's intro view from the given screenshot files and installs it as
 * the pull-to-refresh view's empty view.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import java.io.File;

class EmptyViewUpdater implements Runnable {
    final ScreenshotGalleryActivity activity;
    final File[] files;

    EmptyViewUpdater(ScreenshotGalleryActivity screenshotGalleryActivity, File[] fileArr) {
        this.activity = screenshotGalleryActivity;
        this.files = fileArr;
    }

    @Override
    public void run() {
        this.activity.emptyView = this.activity.buildIntroView(this.files);
        // The activity field must hold the new view before this line reads it back.
        this.activity.refreshView.setEmptyView(this.activity.emptyView);
    }
}
