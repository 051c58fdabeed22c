/*
 * Removes one group's entry from the provider's groupMemberCache when run; stored database rows
 * are not touched here.
 */
package com.tencent.qqgame.chatgame.core.data;

class GangMemberRemoveRunnable implements Runnable{
    final long groupId;
    final GangGroupMemberProvider provider;
    GangMemberRemoveRunnable(GangGroupMemberProvider provider, long groupId) {
        this.provider = provider;
        this.groupId = groupId;
    }
    @Override
    public void run() {
        this.provider.groupMemberCache.delete(groupId);
    }
}
