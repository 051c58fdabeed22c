/*
 * Pull-to-refresh listener that turns a load-more gesture into a call to the comment activity's
 * loadComments(false); the finish callback does nothing.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class CommentLoadMoreListener implements com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView.OnLoadMoreListener
{
    final CommentActivity owner;

    CommentLoadMoreListener(CommentActivity activity)
    {
        owner = activity;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView api)
    {
    }

    /**
     * Returning true tells the list view the request was taken, whatever loadComments does with
     * it.
     */
    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView listView, QQGamePullToRefreshListView.EventSource eventsource)
    {
        owner.loadComments(false);
        return true;
    }
}
