package com.tencent.gamejoy.ui.channel.videopublish;

import android.view.View;

/**
 * Close button of the clipboard link popup.
 */
class PopupCloseClickListener implements View.OnClickListener {

    final VideoChannelPublishActivity activity;

    PopupCloseClickListener(VideoChannelPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
