/*
 * Opens the praise list for this feed on click, passing the activity's feedId and praiseCount as
 * read at tap time.
 */
package com.tencent.gamejoy.ui.feed.detail;

import android.view.View;

import com.tencent.gamejoy.ui.feed.praise.PraiseActivity;

class PraiseClickListener implements View.OnClickListener {

    final FeedDetailActivity activity;

    PraiseClickListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        PraiseActivity.start(activity, activity.feedId, activity.praiseCount);
    }
}
