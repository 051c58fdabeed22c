/*
 * Asks the layout for the page held in currentPage when the list wants more. The request is
 * skipped only while page 0 is still loading, and it always reports the request as handled.
 */
package com.tencent.gamejoy.ui.someone;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class RencountreLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {

    final RencountreLinearLayout layout;

    RencountreLoadMoreListener(RencountreLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView sender,
            QQGamePullToRefreshListView.EventSource trigger) {
        // currentPage 0 with loading set means a first load is in flight; any other state,
        // including a later page still loading, calls loadPhotos(currentPage, true).
        if ((layout.currentPage == 0) && layout.loading) {
            DLog.debug("mMoreListener", "onLoadMore index = " + layout.currentPage);
        } else {
            layout.loadPhotos(layout.currentPage, true);
        }
        return true;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView sender) {
    }

}
