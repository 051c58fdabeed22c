/*
 * Applies progress messages to the button and requests a redraw; every message is dropped while
 * pendingFlag is set. what 1 sets an absolute value, 2 adds a delta, and 3 sets the maximum.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.os.Handler;
import android.os.Message;

class ProgressButtonHandler extends Handler {
    final ProgressButton button;

    ProgressButtonHandler(ProgressButton parent) {
        this.button = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (!this.button.pendingFlag) {
            int progress = 0;
            switch (msg.what) {
                case 1:
                    this.button.drawProgress = true;
                    int progress2 = msg.arg1;
                    // Clamped to the range 0 to max. With max 100, arg1 150 stores 100 and arg1 -5
                    // stores 0.
                    if (progress2 <= 0) {
                        this.button.progress = 0;
                        break;
                    } else if (progress2 > this.button.max) {
                        this.button.progress = this.button.max;
                        break;
                    } else {
                        this.button.progress = progress2;
                        break;
                    }
                case 2:
                    this.button.drawProgress = true;
                    // arg1 is a delta and may be negative. Progress 90 plus 20 with max 100 stores
                    // 100; 10 minus 30 stores 0.
                    int newProgress = msg.arg1 + this.button.progress;
                    if (newProgress <= 0) {
                        this.button.progress = 0;
                        break;
                    } else if (newProgress > this.button.max) {
                        this.button.progress = this.button.max;
                        break;
                    } else {
                        this.button.progress = newProgress;
                        break;
                    }
                case 3:
                    int max = msg.arg1;
                    ProgressButton progressButton = this.button;
                    // A non-positive max is stored as 0. The current progress is not re-clamped
                    // against the new max here.
                    if (max > 0) {
                        progress = max;
                    }
                    progressButton.max = progress;
                    break;
            }
            // A redraw is requested for any what, unknown codes included, as long as pendingFlag
            // is clear.
            this.button.postInvalidate();
        }
    }
}
