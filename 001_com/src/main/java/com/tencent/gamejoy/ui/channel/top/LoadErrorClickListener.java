package com.tencent.gamejoy.ui.channel.top;

import android.view.View;

/**
 * Tap on the load error view: hides it and requests the list again, with the loading dialog.
 */
class LoadErrorClickListener implements View.OnClickListener {

    final TopChannelActivity activity;

    LoadErrorClickListener(TopChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideLoadError();
        activity.requestChannels(true);
    }
}
