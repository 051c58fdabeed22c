/*
 * Forwards a click on a reply row to the comment's feed click listener as a REPLY_ITEM event,
 * passing the clicked view's tag as data.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.view.View;

class ReplyItemClickListener implements View.OnClickListener {
    final FeedComment comment;

    ReplyItemClickListener(FeedComment comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (comment.feedClickListener != null) {
            comment.feedClickListener.onFeedElementClick(v, FeedView.FeedElement.REPLY_ITEM,
                    v.getTag());
        }
    }
}
