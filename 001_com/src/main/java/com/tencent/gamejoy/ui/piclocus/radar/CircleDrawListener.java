/*
 * Callbacks CircleViewManager fires when rings restart, stop, or finish a mode.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

public interface CircleDrawListener {
    public void onInviteDismissed();
    public void onCircleEnd(int state);
    public void onCircleStop();
}
