/*
 * Each downward scroll reported by TopicScrollView closes TopicActivity's input panels through
 * hideInputPanels.
 */
package com.tencent.gamejoy.ui.bbs;

import com.tencent.gamejoy.app.DLog;

class ScrollMoveListener implements TopicScrollView.OnMoveListener {
    final TopicActivity activity;

    ScrollMoveListener(TopicActivity activity) {
        this.activity = activity;
    }

    public void onScrollDown() {
        DLog.debug("TopicActivity", "onMove....");
        activity.hideInputPanels();
    }
}
