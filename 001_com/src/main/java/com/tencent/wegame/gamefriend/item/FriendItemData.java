/*
 * Immutable data for one friend row. The public constructor keeps every field non-null: strings go
 * through safeStr, and a null game becomes an empty GameItemData. A null status becomes
 * GOS_UNKNOWN, and null labels become an empty list. fromFriendInfo turns a protobuf FriendInfo
 * into this type through the Builder, decoding ByteStrings as UTF-8 with "" as the fallback. The
 * Builder calls that same constructor, so fields left unset get the same replacements.
 */
package com.tencent.wegame.gamefriend.item;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.AccountInfo;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.FriendInfo;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 一个好友条目的数据
 */
public class FriendItemData {
    @NonNull
    public final String userId;
    /**
     * FriendItem shows text only for 1 and 2. Other values, including the default 0, show nothing.
     */
    public final int platId;
    /**
     * As with platId, FriendItem names only codes 1 and 2.
     */
    public final int accountType;
    @NonNull
    public final String userName;
    @NonNull
    public final String userHeadPicUrl;
    @NonNull
    public final GameItemData gameItemData;
    @NonNull
    public final GameOnlineStatus gameOnlineStatus;
    /**
     * The list passed in is stored as is, not copied, so the caller's list and this field are the
     * same object.
     */
    @NonNull
    public final List<String> labels;

    public FriendItemData(String userId, int platId, int accountType, String userName, String userHeadPicUrl, GameItemData gameItemData, GameOnlineStatus gameOnlineStatus, List<String> labels) {
        super();
        this.userId = StringUtils.safeStr(userId);
        this.platId = platId;
        this.accountType = accountType;
        this.userName = StringUtils.safeStr(userName);
        this.userHeadPicUrl = StringUtils.safeStr(userHeadPicUrl);
        // The fallback game comes from an empty builder, so its gameId is 0.
        this.gameItemData = (gameItemData != null) ? gameItemData : GameItemData.builder().build();
        this.gameOnlineStatus = (gameOnlineStatus != null) ? gameOnlineStatus : GameOnlineStatus.GOS_UNKNOWN;
        this.labels = (labels != null) ? labels : new ArrayList<>();
    }

    private FriendItemData(Builder builder) {
        this(builder.userId,
                builder.platId,
                builder.accountType,
                builder.userName,
                builder.userHeadPicUrl,
                builder.gameItemData,
                builder.gameOnlineStatus,
                builder.labels);
    }

    /**
     * @see com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.FriendInfo
     */
    public static FriendItemData fromFriendInfo(FriendInfo info) {
        // Returns null when info, its friend account or its game info is absent. An absent
        // zone_info only leaves the platform at 0.
        if (info == null) return null;
        AccountInfo friendInfo = info.friend;
        if (friendInfo == null) return null;
        GameItemData gameItemData = GameItemData.fromBriefInfo(info.game_info);
        if (gameItemData == null) return null;
        int plat = 0;
        if (info.zone_info != null) {
            plat = NumberUtils.toPrimitive(info.zone_info.platid, 0);
        }

        return builder().setUserId(ByteStringUtils.safeDecodeUtf8(friendInfo.user_id, ""))
                .setPlatId(plat)
                .setAccountType(NumberUtils.toPrimitive(friendInfo.account_type, 0))
                .setUserName(ByteStringUtils.safeDecodeUtf8(friendInfo.nick_name, ""))
                .setUserHeadPicUrl(ByteStringUtils.safeDecodeUtf8(friendInfo.head, ""))
                .setGameItemData(gameItemData)
                .setGameOnlineStatusCode(NumberUtils.toPrimitive(info.game_online_status, GameOnlineStatus.GOS_UNKNOWN.getValue()))
                .setLabelsFromByteStrings(info.extra)
                .build();
    }

    public static final class Builder {
        private String userId;
        private int platId;
        private int accountType;
        private String userName;
        private String userHeadPicUrl;
        private GameItemData gameItemData;
        private GameOnlineStatus gameOnlineStatus;
        private List<String> labels;

        private Builder() {
        }

        public Builder setUserId(String val) {
            userId = val;
            return this;
        }

        public Builder setPlatId(int val) {
            platId = val;
            return this;
        }

        public Builder setAccountType(int val) {
            accountType = val;
            return this;
        }

        public Builder setUserName(String val) {
            userName = val;
            return this;
        }

        public Builder setUserHeadPicUrl(String val) {
            userHeadPicUrl = val;
            return this;
        }

        public Builder setGameItemData(GameItemData val) {
            gameItemData = val;
            return this;
        }

        public Builder setGameOnlineStatus(GameOnlineStatus val) {
            gameOnlineStatus = val;
            return this;
        }

        /**
         * Converts through buildFromCode. For example, 2 gives GOS_PLAYING and 5 gives
         * GOS_UNKNOWN.
         */
        public Builder setGameOnlineStatusCode(int val) {
            return setGameOnlineStatus(GameOnlineStatus.buildFromCode(val));
        }

        public Builder setLabels(List<String> val) {
            labels = val;
            return this;
        }

        /**
         * byteStrings中的每个ByteString都是UTF8的String
         */
        public Builder setLabelsFromByteStrings(List<ByteString> byteStrings) {
            // A null list counts as empty. Entries that decode to an empty string, with "" as the
            // fallback, are dropped, so three ByteStrings with one empty one give two labels.
            if (byteStrings == null) byteStrings = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            for (ByteString item : byteStrings) {
                String str = ByteStringUtils.safeDecodeUtf8(item, "");
                if (!TextUtils.isEmpty(str)) labels.add(str);
            }
            return setLabels(labels);
        }

        /**
         * Each call creates a new FriendItemData from the builder's current values. The builder
         * can still be changed and built again.
         */
        public FriendItemData build() {
            return new FriendItemData(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "FriendItemData{" +
                "userId='" + userId + '\'' +
                ", platId=" + platId +
                ", accountType=" + accountType +
                ", userName='" + userName + '\'' +
                ", userHeadPicUrl='" + userHeadPicUrl + '\'' +
                ", gameItemData=" + gameItemData +
                ", gameOnlineStatus=" + gameOnlineStatus +
                ", labels=" + labels +
                '}';
    }
}
