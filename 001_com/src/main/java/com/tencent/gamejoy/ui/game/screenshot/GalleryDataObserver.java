/*
 * Forwards every data-set change notification to the gallery activity's reloadGallery, so an
 * adapter this observer is registered on keeps the gallery in step.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.database.DataSetObserver;

class GalleryDataObserver extends DataSetObserver {
    final ScreenshotGalleryActivity activity;

    GalleryDataObserver(ScreenshotGalleryActivity screenshotGalleryActivity) {
        this.activity = screenshotGalleryActivity;
    }

    @Override
    public void onChanged() {
        this.activity.reloadGallery();
    }
}
