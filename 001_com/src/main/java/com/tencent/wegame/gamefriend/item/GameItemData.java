/*
 * Immutable game identity made of an id, a name and a picture URL, with both strings passed
 * through safeStr. It can be built with the constructor or the Builder. fromBriefInfo maps a
 * protobuf GameBriefInfo, and its result feeds FriendItemData and FriendGameItemData.
 */
package com.tencent.wegame.gamefriend.item;

import android.support.annotation.NonNull;

import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GameBriefInfo;

public class GameItemData {
    public final int gameId;
    @NonNull
    public final String name;
    @NonNull
    public final String picUrl;

    public GameItemData(int gameId, String name, String picUrl) {
        super();
        this.gameId = gameId;
        this.name = StringUtils.safeStr(name);
        this.picUrl = StringUtils.safeStr(picUrl);
    }

    /**
     * @see com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GameBriefInfo
     */
    public static GameItemData fromBriefInfo(GameBriefInfo info) {
        // A null info yields null, which in turn makes FriendItemData.fromFriendInfo return null.
        // game_id uses 0 as its fallback.
        return (info == null) ? null : builder()
                .setGameId(NumberUtils.toPrimitive(info.game_id, 0))
                .setName(info.name)
                .setPicUrl(info.pic_icon)
                .build();
    }

    /**
     * Delegates to the public constructor, so builder values also pass through safeStr. An unset
     * gameId stays 0.
     */
    private GameItemData(Builder builder) {
        this(builder.gameId, builder.name, builder.picUrl);
    }

    public static final class Builder {
        private int gameId;
        private String name;
        private String picUrl;

        private Builder() {
        }

        public Builder setGameId(int val) {
            gameId = val;
            return this;
        }

        public Builder setName(String val) {
            name = val;
            return this;
        }

        public Builder setPicUrl(String val) {
            picUrl = val;
            return this;
        }

        public GameItemData build() {
            return new GameItemData(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "GameItemData{" +
                "id=" + gameId +
                ", name='" + name + '\'' +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }
}
