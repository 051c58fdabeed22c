/*
 * Handles taps on cells inside a comment's rich text: a tap on a user-name cell opens that user's
 * person center and reports event 2005, and other cell types are ignored.
 */
package com.tencent.gamejoy.ui.feed.detail;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamejoy.ui.global.widget.text.UserNameCell;

class CommentCellClickListener implements CellTextView.OnCellClickListener {

    final FeedDetailActivity activity;

    CommentCellClickListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCellClick(TextCell cell, View view) {
        if (cell instanceof UserNameCell) {
            UserNameCell userCell = (UserNameCell) cell;
            Long uin = userCell.getUin();
            PersonCenterActivity.start(activity, uin.longValue());
            MainLogicCtrl.statics.reportEventWithValue(2005, 1);

        }
    }

    @Override
    public boolean onCellLongClick(View view, CellTextView.OnTextOperater operater) {
        // Returning false leaves long presses unconsumed, so no text operation is handled here.
        return false;
    }
}
