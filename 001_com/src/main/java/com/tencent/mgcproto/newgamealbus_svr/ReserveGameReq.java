/*
 * Asks to reserve a game, giving both a numeric game id and a string app id, plus the caller's
 * UserInfo as a nested message. The constructor stores the three values as given, and the Builder
 * gathers them before build hands the builder to the private constructor and then setBuilder.
 * Equality and the cached hash cover all three fields in tag order.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class ReserveGameReq extends Message {

    /**
     * The constants are declared in a different order from the fields; only the tags decide the
     * wire layout.
     */
    public static final String DEFAULT_GAME_APPID = "";
    public static final Integer DEFAULT_GAME_ID = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer game_id;

    /**
     * A string field under tag 2; its hash comes from String.hashCode.
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String game_appid;

    @ProtoField(tag = 3)
    public final UserInfo user_info;

    public ReserveGameReq(Integer game_id, String game_appid, UserInfo user_info) {
        this.game_id = game_id;
        this.game_appid = game_appid;
        this.user_info = user_info;
    }

    private ReserveGameReq(Builder builder) {
        this(builder.game_id, builder.game_appid, builder.user_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ReserveGameReq)) return false;
        ReserveGameReq o = (ReserveGameReq) obj;
        return equals(game_id, o.game_id)
                && equals(game_appid, o.game_appid)
                && equals(user_info, o.user_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: game_id 4 with game_appid and user_info null gives 4*37 = 148, then 148*37
            // = 5476.
            result = game_id != null ? game_id.hashCode() : 0;
            result = result * 37 + (game_appid != null ? game_appid.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReserveGameReq> {

        public Integer game_id;
        public String game_appid;
        public UserInfo user_info;

        public Builder() {
        }

        public Builder(ReserveGameReq message) {
            super(message);
            // A null message leaves all three builder fields null.
            if (message != null) {
                game_id = message.game_id;
                game_appid = message.game_appid;
                user_info = message.user_info;
            }
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        /**
         * The builder stores the string as given, with no length or content check.
         */
        public Builder game_appid(String game_appid) {
            this.game_appid = game_appid;
            return this;
        }

        public Builder user_info(UserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        @Override
        public ReserveGameReq build() {
            return new ReserveGameReq(this);
        }
    }
}
