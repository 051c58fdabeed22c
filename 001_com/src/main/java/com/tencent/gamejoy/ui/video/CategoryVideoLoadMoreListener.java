package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.business.video.GameVideoManager;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

/**
 * Loads the next page of the category's videos, from the cursor of the last answer.
 */
class CategoryVideoLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final CategoryVideoDetailActivity owner;

    CategoryVideoLoadMoreListener(CategoryVideoDetailActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView listView,
            QQGamePullToRefreshListView.EventSource source) {
        GameVideoManager.getInstance().requestCategoryVideos(owner.packageName, owner.nextIndex, 20);
        return true;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView listView) {
    }
}
