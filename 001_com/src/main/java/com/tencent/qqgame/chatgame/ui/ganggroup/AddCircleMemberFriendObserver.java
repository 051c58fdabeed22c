/*
 * Restarts loading on an AddCircleMember whenever friend info data changes, by forwarding every
 * onDataUpdate call to its startLoading.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;

class AddCircleMemberFriendObserver extends FriendInfoDataObserver {

    final AddCircleMember member;

    AddCircleMemberFriendObserver(AddCircleMember member) {
        this.member = member;
    }

    @Override
    public void onDataUpdate(Object data) {
        member.startLoading();
    }

}
