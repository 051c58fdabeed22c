/*
 * Database row, table version 1, storing a whole TGetUserPindaoScoreLevelInfoRsp as one column,
 * with channelId and sybId both marked @Id.
 */
package com.tencent.gamejoy.ui.channel.information.data;

import PindaoProto.TGetUserPindaoScoreLevelInfoRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class ChannelScoreLvInfo {
    @Id(strategy = 1)
    public long channelId;
    @Id(strategy = 1)
    public long sybId;

    @Column
    public TGetUserPindaoScoreLevelInfoRsp levelInfo;

}
