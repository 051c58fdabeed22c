/*
 * Runs tab work on the handler's thread: what 0 animates from arg1 to arg2, and what 1 restores
 * the indicator. Messages are dropped once the activity is null, finishing or flagged destroyed.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.os.Handler;
import android.os.Message;

class TotalTabLayoutHandler extends Handler {
    final TotalTabLayout layout;

    TotalTabLayoutHandler(TotalTabLayout parent) {
        this.layout = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.layout.activity == null || this.layout.activity.isFinishing() || this.layout.activity.destroyed) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.layout.animateToTab(msg.arg1, msg.arg2);
                return;
            case 1:
                this.layout.restoreIndicator();
                return;
            default:
                return;
        }
    }
}
