/*
 * Immutable protobuf message holding a repeated list of UserPowerInfo entries plus a game time and
 * a dungeon count. Values are set on Builder, and build() hands them to the private constructor,
 * which delegates to the public one. The public constructor stores the list through
 * immutableCopyOf, while the scalars are assigned directly. equals and hashCode cover the list and
 * both counts in tag order.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserRecentPower extends Message {

    public static final List<UserPowerInfo> DEFAULT_USER_POWER_LIST = Collections.emptyList();
    public static final Integer DEFAULT_GAME_TIME = 0;
    public static final Integer DEFAULT_DUNGEON_COUNT = 0;

    /**
     * REPEATED with a messageType means each list element is encoded as its own UserPowerInfo
     * record under tag 1, in list order.
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = UserPowerInfo.class)
    public final List<UserPowerInfo> user_power_list;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer game_time;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer dungeon_count;

    public UserRecentPower(List<UserPowerInfo> user_power_list, Integer game_time, Integer dungeon_count) {
        // The list field is final and its elements are UserPowerInfo messages whose fields are
        // also final.
        this.user_power_list = immutableCopyOf(user_power_list);
        this.game_time = game_time;
        this.dungeon_count = dungeon_count;
    }

    private UserRecentPower(Builder builder) {
        this(builder.user_power_list, builder.game_time, builder.dungeon_count);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserRecentPower)) return false;
        UserRecentPower other = (UserRecentPower) o;
        return equals(user_power_list, other.user_power_list)
                && equals(game_time, other.game_time)
                && equals(dungeon_count, other.dungeon_count);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1 rather than 0, so an all-null message hashes to
            // (1*37+0)*37+0 = 1369 and is cached. By contrast, an all-null UserPowerInfo hashes to
            // 0 and is recomputed on every call.
            result = user_power_list != null ? user_power_list.hashCode() : 1;
            result = result * 37 + (game_time != null ? game_time.hashCode() : 0);
            result = result * 37 + (dungeon_count != null ? dungeon_count.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserRecentPower> {

        public List<UserPowerInfo> user_power_list;
        public Integer game_time;
        public Integer dungeon_count;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message; a null message leaves the list and both
         * counts null.
         */
        public Builder(UserRecentPower message) {
            super(message);
            if (message == null) return;
            this.user_power_list = copyOf(message.user_power_list);
            this.game_time = message.game_time;
            this.dungeon_count = message.dungeon_count;
        }

        /**
         * Each setter returns this, so calls chain before a final build().
         */
        public Builder user_power_list(List<UserPowerInfo> user_power_list) {
            this.user_power_list = checkForNulls(user_power_list);
            return this;
        }

        public Builder game_time(Integer game_time) {
            this.game_time = game_time;
            return this;
        }

        public Builder dungeon_count(Integer dungeon_count) {
            this.dungeon_count = dungeon_count;
            return this;
        }

        @Override
        public UserRecentPower build() {
            return new UserRecentPower(this);
        }
    }
}
