/*
 * Runnable that refreshes a GroupDetail with that detail's groupData field, read when it runs.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

class GroupDetailRefreshRunnable implements Runnable {
    final GroupDetail detail;

    GroupDetailRefreshRunnable(GroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        detail.refresh(detail.groupData);
    }
}
