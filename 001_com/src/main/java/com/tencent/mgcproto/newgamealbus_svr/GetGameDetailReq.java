/*
 * Asks for one game's details, identified by an unsigned 32-bit game id and accompanied by a
 * nested UserInfo message. A message is made directly or through the Builder, whose build passes
 * itself to the private constructor and then to setBuilder. Equality and hashing take both fields,
 * so the UserInfo part depends on that class's own equals and hashCode.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetGameDetailReq extends Message {

    public static final Integer DEFAULT_GAME_ID = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer game_id;

    /**
     * A tag with no type marks a nested message field, encoded as a UserInfo message.
     */
    @ProtoField(tag = 2)
    public final UserInfo user_info;

    public GetGameDetailReq(Integer game_id, UserInfo user_info) {
        this.game_id = game_id;
        this.user_info = user_info;
    }

    private GetGameDetailReq(Builder builder) {
        this(builder.game_id, builder.user_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetGameDetailReq)) return false;
        GetGameDetailReq o = (GetGameDetailReq) obj;
        return equals(game_id, o.game_id)
                && equals(user_info, o.user_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: game_id 7 and user_info null hash to 7*37+0 = 259, which is then cached.
            result = game_id != null ? game_id.hashCode() : 0;
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameDetailReq> {

        public Integer game_id;
        public UserInfo user_info;

        public Builder() {
        }

        public Builder(GetGameDetailReq message) {
            super(message);
            if (message != null) {
                game_id = message.game_id;
                // Only the UserInfo reference is assigned, so the builder and the source message
                // point at the same object.
                user_info = message.user_info;
            }
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder user_info(UserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        @Override
        public GetGameDetailReq build() {
            return new GetGameDetailReq(this);
        }
    }
}
