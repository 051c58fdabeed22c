/*
 * Persistable record, mapped to a table at schema version 3 through the component's db
 * annotations, that pairs an integer key with a list of game TV station entries.
 */
package com.tencent.gamejoy.ui.somegame.data;

import TelreZo.TGameTvStationBaseInfo;

import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table(version = 3)
public class GameLiveEntranceData {

    public final static String CONTENT_TYPE_VALUE = "value";
    public final static int GAMELIVE_ENTRANCE_CONTENT = 1;

    /**
     * The "value" column is the record's id, so the same mValue should identify one row.
     */
    @Id(name = CONTENT_TYPE_VALUE, strategy = 1)
    public int mValue;

    public ArrayList<TGameTvStationBaseInfo> mGameTvStationInfos;

    public GameLiveEntranceData() {
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through this
     * record.
     */
    public GameLiveEntranceData(int value, ArrayList<TGameTvStationBaseInfo> infos) {
        mValue = value;
        mGameTvStationInfos = infos;
    }
}
