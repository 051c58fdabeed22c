/*
 * Immutable Wire message of nine optional fields: five INT32 numbers, one INT64 (online_time) and
 * three strings. Instances come from the public constructor or from the nested Builder. The
 * Builder's chained setters fill public fields, which build() copies into the final message
 * without any required-field check. equals compares all nine fields by value. hashCode folds them
 * in declaration order and caches the result in the inherited hashCode field. Unset fields remain
 * null, because the DEFAULT_ constants are never substituted here.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GameDynamicInfo extends Message {

    /**
     * Fallback values only. An absent numeric field reads as null, not 0, so code needing a number
     * has to apply these explicitly.
     */
    public static final Integer DEFAULT_IS_NEW_GAME = 0;
    public static final Integer DEFAULT_BOOKING_TYPE = 0;
    public static final Integer DEFAULT_HAS_CDKEY = 0;
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_IS_ONLINE = 0;
    public static final Long DEFAULT_ONLINE_TIME = 0L;
    public static final String DEFAULT_BOOKING_DESC = "";
    public static final String DEFAULT_GAME_QQ_APPID = "";
    public static final String DEFAULT_GAME_WX_APPID = "";

    /**
     * is_new_game, has_cdkey and is_online are plain Integers. Nothing here limits them to 0 and
     * 1, and nothing ties is_new_game to GameNewFlag.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer is_new_game;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer booking_type;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer has_cdkey;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer num;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer is_online;

    /**
     * INT64 is carried in a Long over its full signed range, and the code fixes no unit for it.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long online_time;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String booking_desc;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String game_qq_appid;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String game_wx_appid;

    /**
     * Assigns the arguments directly with no validation or defaulting, so any argument passed as
     * null stays null in the message.
     */
    public GameDynamicInfo(Integer is_new_game, Integer booking_type, Integer has_cdkey, Integer num, Integer is_online, Long online_time, String booking_desc, String game_qq_appid, String game_wx_appid) {
        this.is_new_game = is_new_game;
        this.booking_type = booking_type;
        this.has_cdkey = has_cdkey;
        this.num = num;
        this.is_online = is_online;
        this.online_time = online_time;
        this.booking_desc = booking_desc;
        this.game_qq_appid = game_qq_appid;
        this.game_wx_appid = game_wx_appid;
    }

    /**
     * Reached only from Builder.build(). setBuilder runs after the public constructor has assigned
     * all nine fields.
     */
    private GameDynamicInfo(GameDynamicInfo.Builder builder) {
        this(builder.is_new_game, builder.booking_type, builder.has_cdkey, builder.num, builder.is_online, builder.online_time, builder.booking_desc, builder.game_qq_appid, builder.game_wx_appid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof GameDynamicInfo)) {
            return false;
        }
        GameDynamicInfo o = (GameDynamicInfo) object;
        // All nine fields must match under the null-tolerant helper. A field left null therefore
        // differs from one explicitly set to its default, such as num = 0.
        return equals(is_new_game, o.is_new_game) && equals(booking_type, o.booking_type) && equals(has_cdkey, o.has_cdkey) && equals(num, o.num) && equals(is_online, o.is_online) && equals(online_time, o.online_time) && equals(booking_desc, o.booking_desc) && equals(game_qq_appid, o.game_qq_appid) && equals(game_wx_appid, o.game_wx_appid);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash has not been computed yet. Each field multiplies the running
        // value by 37 before adding its own hash, with int overflow wrapping. For example, if only
        // game_wx_appid is set, every earlier step stays 0 and the result is just
        // game_wx_appid.hashCode(). An all-null message hashes to 0 and is recomputed on each
        // call.
        int result = hashCode;
        if (result == 0) {
            result = is_new_game != null ? is_new_game.hashCode() : 0;
            result = result * 37 + (booking_type != null ? booking_type.hashCode() : 0);
            result = result * 37 + (has_cdkey != null ? has_cdkey.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (is_online != null ? is_online.hashCode() : 0);
            result = result * 37 + (online_time != null ? online_time.hashCode() : 0);
            result = result * 37 + (booking_desc != null ? booking_desc.hashCode() : 0);
            result = result * 37 + (game_qq_appid != null ? game_qq_appid.hashCode() : 0);
            result = result * 37 + (game_wx_appid != null ? game_wx_appid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GameDynamicInfo> {

        public Integer is_new_game;
        public Integer booking_type;
        public Integer has_cdkey;
        public Integer num;
        public Integer is_online;
        public Long online_time;
        public String booking_desc;
        public String game_qq_appid;
        public String game_wx_appid;

        public Builder() {
        }

        /**
         * Passing null returns an empty builder. Otherwise the references of all nine fields are
         * copied, so edits to the builder leave the source message unchanged.
         */
        public Builder(GameDynamicInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.is_new_game = message.is_new_game;
            this.booking_type = message.booking_type;
            this.has_cdkey = message.has_cdkey;
            this.num = message.num;
            this.is_online = message.is_online;
            this.online_time = message.online_time;
            this.booking_desc = message.booking_desc;
            this.game_qq_appid = message.game_qq_appid;
            this.game_wx_appid = message.game_wx_appid;
        }

        /**
         * Every setter stores its argument, null included, which clears a previously set value,
         * and returns the same builder for chaining.
         */
        public GameDynamicInfo.Builder is_new_game(Integer is_new_game) {
            this.is_new_game = is_new_game;
            return this;
        }

        public GameDynamicInfo.Builder booking_type(Integer booking_type) {
            this.booking_type = booking_type;
            return this;
        }

        public GameDynamicInfo.Builder has_cdkey(Integer has_cdkey) {
            this.has_cdkey = has_cdkey;
            return this;
        }

        public GameDynamicInfo.Builder num(Integer num) {
            this.num = num;
            return this;
        }

        public GameDynamicInfo.Builder is_online(Integer is_online) {
            this.is_online = is_online;
            return this;
        }

        public GameDynamicInfo.Builder online_time(Long online_time) {
            this.online_time = online_time;
            return this;
        }

        public GameDynamicInfo.Builder booking_desc(String booking_desc) {
            this.booking_desc = booking_desc;
            return this;
        }

        public GameDynamicInfo.Builder game_qq_appid(String game_qq_appid) {
            this.game_qq_appid = game_qq_appid;
            return this;
        }

        public GameDynamicInfo.Builder game_wx_appid(String game_wx_appid) {
            this.game_wx_appid = game_wx_appid;
            return this;
        }

        @Override
        public GameDynamicInfo build() {
            // There is no required-field check, since all nine fields are optional; an untouched
            // builder produces a message with every field null.
            return new GameDynamicInfo(this);
        }
    }
}
