/*
 * Cancel button handler for the clear-all-notices dialog; it only dismisses the dialog it was
 * built with, leaving the cached notices and the activity untouched.
 */
package com.tencent.gamejoy.ui.feed.notice;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ClearCancelListener implements View.OnClickListener {

    final FeedNoticeActivity activity;
    final AlertDialogCustom dialog;


    ClearCancelListener(FeedNoticeActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {

        this.dialog.dismiss();
    }
}
