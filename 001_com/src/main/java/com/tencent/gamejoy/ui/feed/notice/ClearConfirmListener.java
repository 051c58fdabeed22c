/*
 * Confirm button handler for the clear-all-notices dialog: it wipes the notice cache, dismisses
 * the dialog, then finishes the activity, so the screen closes rather than keep showing the
 * notices already loaded.
 */
package com.tencent.gamejoy.ui.feed.notice;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ClearConfirmListener implements View.OnClickListener {


    final FeedNoticeActivity activity;
    final AlertDialogCustom dialog;

    ClearConfirmListener(FeedNoticeActivity activity, AlertDialogCustom dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        this.activity.clearCachedNotices();
        this.dialog.dismiss();
        this.activity.finish();
    }
}
