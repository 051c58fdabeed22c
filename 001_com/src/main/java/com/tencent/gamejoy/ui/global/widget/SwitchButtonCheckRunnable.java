/*
 * When run, flags the switch for a redraw, invalidates it, and then applies the checked value
 * captured at construction.
 */
package com.tencent.gamejoy.ui.global.widget;

class SwitchButtonCheckRunnable implements Runnable {
    final boolean checked;
    final SwitchButton button;

    SwitchButtonCheckRunnable(SwitchButton owner, boolean check) {
        this.button = owner;
        this.checked = check;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.button.needRedraw = true;
        this.button.invalidate();
        this.button.setChecked(this.checked);
    }
}
