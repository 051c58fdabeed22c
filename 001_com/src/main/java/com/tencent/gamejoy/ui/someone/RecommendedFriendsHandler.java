/*
 * Applies friend-list results to RecommendedFriendsActivity. The no-argument Handler constructor
 * binds it to the looper of the thread that creates it. Every message first hides the loading
 * indicator. Success appends friends, the three error codes end the refresh as failed and show the
 * error, and 10312 updates the paging state.
 */
package com.tencent.gamejoy.ui.someone;

import TelreZo.TBodyRecommendFriendListResp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

class RecommendedFriendsHandler extends Handler {

    final RecommendedFriendsActivity activity;

    RecommendedFriendsHandler(RecommendedFriendsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.hideLoading();
        switch (msg.what) {
            case 6182:
                // The refresh is marked successful before msg.obj, a List of friends, is passed to
                // appendFriends.
                this.activity.listView.setRefreshComplete(true);
                List friends = (List) msg.obj;
                this.activity.appendFriends(friends);
                break;
            case 900:
            case 2200:
            case 6183: {
                this.activity.listView.setRefreshComplete(false);
                // The error codes carry a String; a null or empty one skips the toast but is still
                // passed to showEmptyView.
                String errorMsg = (String) msg.obj;
                if (!TextUtils.isEmpty(errorMsg)) {
                    this.activity.showToast(errorMsg);
                }
                this.activity.showEmptyView(errorMsg);
                break;
            }
            case 10312: {
                if (msg.obj != null && msg.obj instanceof TBodyRecommendFriendListResp) {
                    // isContinue is stored in emptyShown and also decides whether load-more stays
                    // enabled; index becomes the pageIndex sent by the next load-more request.
                    this.activity.emptyShown = ((TBodyRecommendFriendListResp) msg.obj).isContinue;
                    this.activity.pageIndex = ((TBodyRecommendFriendListResp) msg.obj).index;
                    this.activity.listView.setLoadMoreEnabled(this.activity.emptyShown);
                }
                break;
            }
        }
    }

}
