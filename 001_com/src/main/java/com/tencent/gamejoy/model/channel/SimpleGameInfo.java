/*
 * Holds a game's id, name, icon URL and a type telling recently played from hot games. It is
 * stored as an entity keyed by game id and passed through Android Parcels.
 */
package com.tencent.gamejoy.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.OrderEntity;

/**
 * 游戏简要信息，包含id，游戏名称，图标url
 */
@Table(version = 4)
public class SimpleGameInfo extends OrderEntity implements Parcelable {
    // 游戏类型-最近玩过的游戏
    public final static int GAMETYPE_RECENT_PLAY = 0;
    // 游戏类型-热门游戏
    public final static int GAMETYPE_HOT_GAMES = 1;

    @Id(strategy = 1)
    public long gameId;
    @Column
    public String gameName;
    // 游戏图标
    @Column
    public String gameIconUrl;
    // 游戏类型，按是否最近玩过的分类
    @Column
    public int gameType;

    /**
     * The creator must read fields in the order writeToParcel writes them: long, string, string,
     * int.
     */
    public static final Parcelable.Creator<SimpleGameInfo> CREATOR = new SimpleGameInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this write order requires the same change in the creator's read order, or
        // fields will be misread.
        dest.writeLong(gameId);
        dest.writeString(gameName);
        dest.writeString(gameIconUrl);
        dest.writeInt(gameType);
    }

}
