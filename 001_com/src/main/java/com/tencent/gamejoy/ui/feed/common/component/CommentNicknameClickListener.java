/*
 * Reports taps on nickname cells inside a comment's cell text to the comment's feed click listener
 * as FRIEND_NICKNAME events, carrying the cell's data; other cell kinds and long clicks are
 * ignored.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamejoy.ui.global.widget.text.UserNameCell;

class CommentNicknameClickListener implements CellTextView.OnCellClickListener {
    final FeedComment comment;

    CommentNicknameClickListener(FeedComment comment) {
        this.comment = comment;
    }

    @Override
    public void onCellClick(TextCell cell, View v) {
        if (comment.feedClickListener != null && cell instanceof UserNameCell) {
            comment.feedClickListener.onFeedElementClick(v, FeedView.FeedElement.FRIEND_NICKNAME,
                    cell.getData());

        }

    }

    @Override
    public boolean onCellLongClick(View v, CellTextView.OnTextOperater operate) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

}
