/*
 * Click handler for the title bar's right layout that builds a new feed type popup anchored at the
 * clicked view on each click and shows it.
 */
package com.tencent.gamejoy.ui.feed;

import android.view.View;

class LikeMenuClickListener implements View.OnClickListener {
    final GameFeedActivity activity;

    LikeMenuClickListener(GameFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new FeedTypeMenu(v).showLikePopDownMenu();
    }
}
