package com.tencent.gamejoy.ui.historyrecord;

import android.view.View;

/**
 * Titlebar back of the browsing history page: closes the page.
 */
class BackClickListener implements View.OnClickListener {

    final MyHistoryRecordActivity activity;

    BackClickListener(MyHistoryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
