/*
 * Receives replies to the praise request for PraiseActivity. Code 8601 carries one page of
 * TFeedPraiseInfo: the first page becomes the adapter's data, and later pages are appended and
 * redrawn. Code 8606 carries an optional message for a toast. Both clear the loading state and set
 * canLoadMore back to true, which lets onInviteDismissed send the next request.
 */
package com.tencent.gamejoy.ui.feed.praise;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

class PraiseHandler extends Handler {

    final PraiseActivity activity;

    PraiseHandler(PraiseActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {

    	String message = null;

        switch (msg.what) {

            case 8601: {
                List tFeedPireList = (List) msg.obj;
                if (this.activity.adapter.getDatas() == null) {
                    this.activity.adapter.setDatas(tFeedPireList);
                } else {
                    this.activity.adapter.getDatas().addAll(tFeedPireList);
                    this.activity.adapter.notifyDataSetChanged();
                }
                this.activity.hideLoading();
                this.activity.praiseRequest.setCanLoadMore(true);
                break;
            }
            case 8606: {

            	message = (String) msg.obj;
                this.activity.hideLoading();
                if ( !TextUtils.isEmpty(message)) {
                    this.activity.showToast(message);
                }
                // After a failure the page may be asked for again.
                this.activity.praiseRequest.setCanLoadMore(true);
                break;
            }

        }
    }
}
