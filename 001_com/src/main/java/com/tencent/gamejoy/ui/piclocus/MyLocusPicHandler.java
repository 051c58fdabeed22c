/*
 * Handles replies for the user's own uploaded-picture list. Message 8806 carries a page of
 * results: it appends them to the adapter, records the next page index and whether more pages
 * exist, and updates the load-more footer. Message 8807 marks a failed request: it shows the
 * no-network view only when nothing has been loaded yet, and otherwise re-offers load-more.
 */
package com.tencent.gamejoy.ui.piclocus;

import TelreZo.TBodyGetUploadLbsImgResp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyLocusPicHandler extends Handler {

    final MyLocusPicActivity activity;

    MyLocusPicHandler(MyLocusPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {

        switch (message.what) {
            case 8806:
                // A list hidden by an earlier 8807 failure is made visible again once results
                // arrive.
                if (activity.listView.getVisibility() == View.GONE) {
                    activity.listView.setVisibility(View.VISIBLE);
                }
                TBodyGetUploadLbsImgResp r = (TBodyGetUploadLbsImgResp) message.obj;
                // hasMore is reset first, so an empty or null reply ends paging.
                activity.hasMore = false;
                if (r != null && r.vecLbsImg != null && r.vecLbsImg.size() > 0) {
                    activity.pageIndex = r.index;
                    activity.hasMore = r.isContinue;
                    activity.adapter.addItems(r.vecLbsImg);
                    activity.adapter.notifyDataSetChanged();

                } else if (activity.adapter != null && activity.adapter.getCount() == 0 && activity.moreListItem.currentPage == 1) {
                    activity.showEmptyView();
                }
                if (activity.hasMore) {
                    activity.moreListItem.showHasMore();
                } else {
                    activity.moreListItem.showNoMore();
                }
                activity.switchNetworkViews(activity.noNetworkView, null, activity.listView);

                break;
            case 8807:
                // When a request fails after items are already shown, the footer offers load-more
                // again instead of hiding the list.
                if (activity.adapter != null && activity.adapter.getCount() == 0 && activity.moreListItem.currentPage == 1) {
                    activity.showNoNetwork(activity.noNetworkView, null);
                    activity.listView.setVisibility(View.GONE);
                } else {
                    activity.moreListItem.showLoadMore();
                }
                break;
        }
    }
}
