package com.tencent.gamejoy.ui.messagecenter;

import android.view.View;

/**
 * The chat icon at the right of the title bar opens the chat page.
 */
class TitleRightClickListener implements View.OnClickListener {
    final MessageCenterActivity activity;

    TitleRightClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setCurrentPage(1, true);
    }
}
