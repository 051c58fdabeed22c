/*
 * Wraps one game channel item as a stored entity keyed by its game id, keeping the proto object as
 * a column.
 */
package com.tencent.gamejoy.model.channel;

import PindaoProto.TGamePindaoItem;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.OrderEntity;

@Table(version = 2)
public class GameCategroyItemInfo extends OrderEntity {
    @Id(strategy = 1)
    public long gameId;

    @Column
    public TGamePindaoItem tGamePindaoItem;

    public GameCategroyItemInfo() {

    }

    public GameCategroyItemInfo(TGamePindaoItem info) {
        // A null item leaves gameId at 0 and the proto field null.
        if (info != null) {
            gameId = info.lGameId;
            tGamePindaoItem = info;
        }
    }
}
