package com.tencent.gamejoy.ui.game.screenshot;

class HeaderRefreshTask implements Runnable {
    final ScreenshotGalleryActivity activity;

    HeaderRefreshTask(ScreenshotGalleryActivity screenshotGalleryActivity) {
        this.activity = screenshotGalleryActivity;
    }

    @Override
    public void run() {
        this.activity.headerAdapter.removeHeader(this.activity.headerContainer);
        if (this.activity.uploadTaskAdapter.isEmpty()) {
            if (this.activity.adapter.isEmpty() && !this.activity.pullToRefreshListView.isRefreshing()) {
                this.activity.loadScreenshots();
            }
        } else {
            this.activity.headerAdapter.addHeader(this.activity.headerContainer);
            this.activity.headerContainer.removeAllViews();
            int count = this.activity.uploadTaskAdapter.getCount();
            for (int i = 0; i < count; i++) {
                this.activity.headerContainer.addView(this.activity.uploadTaskAdapter.getView(i, null, this.activity.headerContainer), -1, -2);
            }
        }
    }
}
