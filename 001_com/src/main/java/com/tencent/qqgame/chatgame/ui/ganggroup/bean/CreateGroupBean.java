/*
 * Mutable holder for a new group's id, member limit and public flag, all filled in by the single
 * constructor.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

public class CreateGroupBean {
    public long groupId;
    public int memberLimit;
    public boolean isPublic;

    public CreateGroupBean(boolean isPublic, long groupId, int memberLimit) {
        this.isPublic = isPublic;
        this.groupId = groupId;
        this.memberLimit = memberLimit;
    }
}
