/*
 * Persistence record keyed by groupId that stores a TBodyGetGroupRoleListRsp in the
 * GroupRoleListBean table at schema version 56.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

import BelbeRa.TBodyGetGroupRoleListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table(name = "GroupRoleListBean", version = 56)
public class GroupRoleListBean {

    @Id(strategy = 1)
    public long groupId;
    @Column
    public TBodyGetGroupRoleListRsp rsp;

    public ArrayList roleList;

}
