/*
 * Handles a click by hiding the resources layout and face panel and scheduling a delayed activity
 * callback, without moving focus.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;

import com.tencent.gamejoy.app.DLog;

class TitleClickListener implements View.OnClickListener {
    private final TopicActivity activity;

    TitleClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resourcesLayout.hideAll();
        activity.facePanel.hidePanel();
        DLog.debug("TopicActivity", "mViewTitle  onClick " + activity.enabled);
        // This follows the same first-event rule as the content click: 1000 once, then clickDelay.
        if (activity.enabled) {
            activity.scheduleDelayed(1000);
            activity.enabled = false;
        } else {
            activity.scheduleDelayed(activity.clickDelay);
        }
    }
}
