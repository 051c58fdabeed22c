/*
 * A table row holding an icon URL for a channel type and related game id. Its column names are
 * public constants, so the strings used in the annotations can be referred to elsewhere.
 */
package com.tencent.gamejoy.model.channel;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.OrderEntity;

@Table(version = 3)
public class ChannelIcon extends OrderEntity {
    public static final String COLUMN_CHANNEL_TYPE = "channel_type";
    public static final String COLUMN_RELATIVE_GAMEID = "gameId";

    @Id(strategy = 3)
    private int id;

    @Column(name = COLUMN_CHANNEL_TYPE)
    public int channelType;

    @Column
    public String iconUrl;

    @Column(name = COLUMN_RELATIVE_GAMEID)
    public long relativeGameId;
}
