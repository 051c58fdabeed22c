package com.tencent.gamejoy.ui.game.screenshot;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.business.photo.PhotoManager;

class GalleryRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final ScreenshotGalleryActivity activity;

    GalleryRefreshListener(ScreenshotGalleryActivity screenshotGalleryActivity) {
        this.activity = screenshotGalleryActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // pulling down restarts from the first page
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH) {
            this.activity.startIndex = 0;
        }
        PhotoManager.getInstance().getUserPicInfo(this.activity.userId, this.activity.parentId, 24, this.activity.startIndex, this.activity.handler);
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase refreshView) {
        if ((this.activity.uploadTaskAdapter == null || this.activity.uploadTaskAdapter.isEmpty()) && this.activity.adapter.isEmpty()) {
            this.activity.loadScreenshots();
        } else {
            this.activity.onInviteDismissed();
        }
    }
}
