/*
 * Submits the topic being composed by calling TopicActivity.submit() on each click.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;

class TopicClickListener implements View.OnClickListener {
    final TopicActivity activity;

    TopicClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.submit();
    }
}
