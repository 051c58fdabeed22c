/*
 * Pull-to-refresh listener for the screenshot gallery: a refresh asks PhotoManager for the user's
 * pictures starting at the activity's loadCount, with the activity's handler receiving the reply,
 * and completion either loads local screenshots or dismisses the invite.
 */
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
            this.activity.loadCount = 0;
        }
        // Pulling up keeps the current loadCount as the offset; 24 is passed as it stands.
        PhotoManager.getInstance().getUserPicInfo(this.activity.uid, this.activity.parentId, 24, this.activity.loadCount, this.activity.handler);
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase refreshView) {
        // A null uploadAdapter counts as empty; local screenshots load only when both the upload
        // list and the picture list are empty.
        if ((this.activity.uploadAdapter == null || this.activity.uploadAdapter.isEmpty()) && this.activity.adapter.isEmpty()) {
            this.activity.loadScreenshots();
        } else {
            this.activity.onInviteDismissed();
        }
    }
}
