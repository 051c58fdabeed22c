package com.tencent.gamejoy.ui.topic;

import android.view.View;

/**
 * Titlebar back of the topic page: closes the page.
 */
class TitleBarBackListener implements View.OnClickListener {

    final PostTopicActivity activity;

    TitleBarBackListener(PostTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
