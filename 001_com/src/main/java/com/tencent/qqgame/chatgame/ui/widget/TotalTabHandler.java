/*
 * Runs TotalTabLayout work on the creating thread's looper, since no looper is passed. A message
 * with what 0 calls animateToTab with arg2 then arg1, what 1 rebuilds the views, and any other
 * value is ignored.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.os.Handler;
import android.os.Message;

class TotalTabHandler extends Handler {
    final TotalTabLayout layout;

    TotalTabHandler(TotalTabLayout totalTabLayout) {
        this.layout = totalTabLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.layout.animateToTab(msg.arg2, msg.arg1);
                return;
            case 1:
                this.layout.buildViews();
                return;
            default:
                return;
        }
    }
}
