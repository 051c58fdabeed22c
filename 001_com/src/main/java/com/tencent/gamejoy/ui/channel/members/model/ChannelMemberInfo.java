/*
 * Describes one channel member keyed by userId and ordered through OrderEntity, with admin and
 * owner flags, a TUserInfo profile, group id and tag, last write time, a gag flag and a level,
 * each as an annotated column.
 */
package com.tencent.gamejoy.ui.channel.members.model;

import TelreZo.TUserInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.OrderEntity;

@Table(version = 6)
public class ChannelMemberInfo extends OrderEntity {
    @Id(strategy = 1)
    public long userId;
    @Column
    public boolean isAdmin;
    @Column
    public boolean owner;
    @Column
    public TUserInfo userInfo;
    @Column
    public int groupId;
    @Column
    public String groupTag;
    @Column
    public long lastWriteTime;
    @Column
    public boolean gag;
    @Column
    public int level;
}
