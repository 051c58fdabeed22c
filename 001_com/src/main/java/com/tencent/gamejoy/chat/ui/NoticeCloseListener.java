/*
 * A click listener that finishes the LockScreenNoticeActivity it was built with, closing that
 * screen on any click.
 */
package com.tencent.gamejoy.chat.ui;

import android.view.View;

class NoticeCloseListener implements View.OnClickListener {
    final LockScreenNoticeActivity activity;
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
    NoticeCloseListener(LockScreenNoticeActivity activity) {
        this.activity = activity;
    }
}
