/*
 * Receives replies to the notice request on the activity's thread and drives FeedNoticeActivity.
 * Code 8600 carries the notice list: it is stored and shown, then the cache is read and the merged
 * set saved, in that order because saveNotices merges the cached list. Code 8605 carries optional
 * text that is shown as a toast.
 */
package com.tencent.gamejoy.ui.feed.notice;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;

class NoticeHandler extends Handler {


    final FeedNoticeActivity activity;

    NoticeHandler(FeedNoticeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {


        switch (msg.what) {

            case 8600: {
                ArrayList tNotices = (ArrayList) msg.obj;
                this.activity.serverNotices = tNotices;
                this.activity.showNotices(tNotices, true);
                this.activity.cachedNotices = this.activity.onInviteDismissed();
                this.activity.saveNotices();
                this.activity.hideLoading();
                break;
            }
            case 8605: {
                String message = (String) msg.obj;
                this.activity.hideLoading();
                if ( !TextUtils.isEmpty(message)) {
                    this.activity.showToast(message);
                }
                break;
            }

        }
    }
}
