/*
 * Database row holding one list per group id; groupUserInfoList has no default, so it is null
 * until assigned.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.List;

@Table(name = "GroupNewMemberList", version = 56)
public class GroupNewMemberList {

    public static final String ID_GROUPQUE = "groupid";
    @Id(name = ID_GROUPQUE, strategy = 1)
    public long groupid;

    @Column
    public List groupUserInfoList;

    public GroupNewMemberList() {

    }

}
