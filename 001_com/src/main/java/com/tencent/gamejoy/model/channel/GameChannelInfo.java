/*
 * Stores a game's channel info proto as an entity keyed by the proto's game id.
 */
package com.tencent.gamejoy.model.channel;

import PindaoProto.TGamePindoInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class GameChannelInfo {
    @Id(strategy = 1)
    public long gameId;
    @Column
    public TGamePindoInfo tGamePindoInfo;

    public GameChannelInfo() {

    }

    public GameChannelInfo(TGamePindoInfo info) {
        // A null info leaves gameId 0 and the proto null.
        if (info != null) {
            gameId = info.gameId;
            tGamePindoInfo = info;
        }
    }
}
