/*
 * Loads one group's members through the provider's getGroupMembers and passes that list, with the
 * same group id, to refreshUpdateTimes; both calls run on the thread that runs this runnable.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

import java.util.ArrayList;

class GangMemberLoadRunnable implements Runnable{
    final long groupId;
    final GangGroupMemberProvider provider;
    GangMemberLoadRunnable(GangGroupMemberProvider provider, long groupId) {
        this.provider = provider;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        ArrayList<GangUserInfo> users = this.provider.getGroupMembers(groupId);
        this.provider.refreshUpdateTimes(users, groupId);
    }
}
