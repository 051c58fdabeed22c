/*
 * Handles a click by focusing activity.contentEdit, calling Tools.showSoftKeyBroad on it, hiding
 * the resources layout and face panel, then scheduling a delayed activity callback.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.global.utils.Tools;

class ContentClickListener implements View.OnClickListener {
    private final TopicActivity activity;

    ContentClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // requestFocus only succeeds on a focusable view, so both flags are set first.
        activity.contentEdit.setFocusable(true);
        activity.contentEdit.setFocusableInTouchMode(true);
        activity.contentEdit.requestFocus();
        activity.contentEdit.requestFocusFromTouch();
        Tools.showSoftKeyBroad(DLApp.getAppContext(), activity.contentEdit);
        activity.resourcesLayout.hideAll();
        activity.facePanel.hidePanel();
        DLog.debug("TopicActivity", "ViewContent onclick isFirst:" + activity.enabled);
        // enabled is shared with the title and focus listeners: whichever handles the first event
        // passes 1000 and clears it, and later clicks pass clickDelay.
        if (activity.enabled) {
            activity.scheduleDelayed(1000);
            activity.enabled = false;
        } else {
            activity.scheduleDelayed(activity.clickDelay);
        }
    }
}
