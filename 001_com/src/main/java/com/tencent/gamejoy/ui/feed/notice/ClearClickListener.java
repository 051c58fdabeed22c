/*
 * Click handler for the title bar's right-hand area; each click asks the owning FeedNoticeActivity
 * to show its clear-confirmation dialog.
 */
package com.tencent.gamejoy.ui.feed.notice;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final FeedNoticeActivity activity;

    ClearClickListener(FeedNoticeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        this.activity.showClearDialog();
    }
}
