/*
 * Rebuilds the upload header from uploadAdapter: the header is removed first, then re-added with
 * one row per pending item, or, when nothing is uploading and the gallery is empty and not
 * refreshing, local screenshots are loaded.
 */
package com.tencent.gamejoy.ui.game.screenshot;

class HeaderRefreshTask implements Runnable {
    final ScreenshotGalleryActivity activity;

    HeaderRefreshTask(ScreenshotGalleryActivity screenshotGalleryActivity) {
        this.activity = screenshotGalleryActivity;
    }

    @Override
    public void run() {
        // Removing before a possible add keeps the header from being attached twice.
        this.activity.wrapper.removeHeader(this.activity.container);
        if (this.activity.uploadAdapter.isEmpty()) {
            if (this.activity.adapter.isEmpty() && !this.activity.refreshView.isRefreshing()) {
                this.activity.loadScreenshots();
            }
        } else {
            this.activity.wrapper.addHeader(this.activity.container);
            this.activity.container.removeAllViews();
            int count = this.activity.uploadAdapter.getCount();
            for (int i = 0; i < count; i++) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; each row view is built
                // fresh with no convert view.
                this.activity.container.addView(this.activity.uploadAdapter.getView(i, null, this.activity.container), -1, -2);
            }
        }
    }
}
