/*
 * Runnable that refreshes the fragment's unread badge and then removes its friend list listener,
 * in that order.
 */
package com.tencent.gamejoy.ui.friend;

class FriendListRefreshTask implements Runnable {

    final FriendListFragment fragment;

    FriendListRefreshTask(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshUnreadBadge();
        fragment.removeFriendListListener();
    }

}
