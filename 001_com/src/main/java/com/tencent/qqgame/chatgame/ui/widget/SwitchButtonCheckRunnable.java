/*
 * Applies a stored checked state to a SwitchButton when run: it first sets the button's
 * checkPosted flag and requests a redraw, then calls setChecked.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import com.tencent.component.ui.widget.SwitchButton;

class SwitchButtonCheckRunnable implements Runnable {
    final SwitchButton button;
    final boolean checked;

    SwitchButtonCheckRunnable(SwitchButton switchButton, boolean z) {
        this.button = switchButton;
        this.checked = z;
    }

    @Override
    public void run() {
        this.button.checkPosted = true;
        this.button.invalidate();
        this.button.setChecked(this.checked);
    }
}
