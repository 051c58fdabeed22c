/*
 * Bundles a group id and name with that group's members, converted into GangUserInfo objects
 * tagged with the group id.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import BelbeRa.TGroupUserInfo;

import java.util.ArrayList;

public class GroupMemberListData {
    public ArrayList memberList;

    public long gangId;

    public String groupName;

    public GroupMemberListData() {

    }

    public GroupMemberListData(long gangId, String groupName) {
        this.gangId = gangId;
        this.groupName = groupName;
    }

    public GroupMemberListData(long gangId, ArrayList groupMembers,
                               String groupName) {
        this.gangId = gangId;
        // A null input leaves memberList null rather than empty. Each element must be a
        // TGroupUserInfo, or the cast throws.
        if (groupMembers != null) {
            memberList = new ArrayList(groupMembers.size());
            for (Object obj : groupMembers) {
                GangUserInfo groupMemberInfo = new GangUserInfo((TGroupUserInfo) obj, gangId);
                memberList.add(groupMemberInfo);
            }
        }
        this.groupName = groupName;
    }

}
