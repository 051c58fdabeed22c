/*
 * Forwards a click on a comment row to the comment's feed click listener as a COMMENT_ITEM event,
 * passing the clicked view's tag as data.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.view.View;

class CommentItemClickListener implements View.OnClickListener {

    final FeedComment comment;

    CommentItemClickListener(FeedComment comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (comment.feedClickListener != null) {
            comment.feedClickListener.onFeedElementClick(v, FeedView.FeedElement.COMMENT_ITEM,
                    v.getTag());

        }
    }

}
