/*
 * Callback pair for an invite picker: dismissal, or a chosen selection.
 */
package com.tencent.gamejoy.ui.friend;

public interface IInviteFriendListener {
    void onInviteDismissed();

    void onInviteSelected(Object selectedList);
}
