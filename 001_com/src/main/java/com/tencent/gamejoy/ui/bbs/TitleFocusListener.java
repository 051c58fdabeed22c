/*
 * On focus gain it hides the resources layout and face panel and calls Tools.showSoftKeyBroad on
 * titleEdit. On any focus change it schedules a delayed activity callback.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.global.utils.Tools;

class TitleFocusListener implements View.OnFocusChangeListener {
    private final TopicActivity activity;

    TitleFocusListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        DLog.debug("TopicActivity", "mViewTitle  onFocusChange hasFocus:"
            + hasFocus + " isFirst:" + activity.enabled);
        if (hasFocus) {
            activity.resourcesLayout.hideAll();
            activity.facePanel.hidePanel();
            // This passes the activity, where the content click passes the application context.
            Tools.showSoftKeyBroad(activity, activity.titleEdit);
        }
        // the first time uses a longer delay
        if (activity.enabled) {
            activity.scheduleDelayed(1000);
            activity.enabled = false;
        } else {
            // Later focus changes pass a fixed 500, not clickDelay as the click listeners do.
            activity.scheduleDelayed(500);
        }
    }
}
