/*
 * Runs the ad strip's auto-scroll loop. A message with what 1 re-posts itself and advances the
 * owner's scroll layout; any other what is ignored.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.os.Handler;
import android.os.Message;

class AdHScrollViewHandler extends Handler {
    final AdHScrollView owner;

    AdHScrollViewHandler(AdHScrollView parent) {
        this.owner = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // auto-scroll to the next item every 5 seconds
                if (this.owner.autoScrolling && this.owner.scrollLayout != null) {
                    sendEmptyMessageDelayed(1, 5000L);
                    this.owner.scrollLayout.scrollToNext();
                    return;
                }
                // Because nothing is re-posted here, the loop ends once autoScrolling is false or
                // the layout is null. Only a new what-1 message starts it again.
                return;
            default:
                return;
        }
    }
}
