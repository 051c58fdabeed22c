/*
 * Holds member data for one channel, keyed by channelId: owner and admin flags and a member count
 * as annotated columns, plus an unannotated paging index and section list.
 */
package com.tencent.gamejoy.ui.channel.members.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table(version = 2)
public class ChannelMemberData {
    @Id(strategy = 1)
    public long channelId;
    @Column
    public boolean isOwner;
    @Column
    public boolean isAdmin;
    @Column
    public int channelUserCount = 0;
    public int nextIndex = 0;
    
    public List<ChannelMemberSection> sectionList = new ArrayList<ChannelMemberSection>();
}
