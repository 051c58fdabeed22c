/*
 * Reacts to focus changes on the view it is set on. On focus gain it hides the resources layout
 * and face panel, and on any change it schedules a delayed activity callback.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;

import com.tencent.gamejoy.app.DLog;

class ContentFocusListener implements View.OnFocusChangeListener {
    private final TopicActivity activity;

    ContentFocusListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        DLog.debug("TopicActivity", "initEditView  ViewContent onFocusChange hasFocus:" + hasFocus);
        if (hasFocus) {
            activity.resourcesLayout.hideAll();
            activity.facePanel.hidePanel();
        }
        // This runs on focus loss too, and later events pass a fixed 500 rather than clickDelay.
        if (activity.enabled) {
            activity.scheduleDelayed(1000);
            activity.enabled = false;
        } else {
            activity.scheduleDelayed(500);
        }
    }
}
