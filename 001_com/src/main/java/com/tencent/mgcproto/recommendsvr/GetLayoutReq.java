/*
 * Request message of three optional fields: a string user_id, raw game_appid bytes and an unsigned
 * client_type. It is assembled through its Builder, and because no field is REQUIRED, build
 * constructs the message without a required-field check. equals and hashCode cover all three
 * fields in tag order.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetLayoutReq extends Message {

    public static final String DEFAULT_USER_ID = "";
    public static final ByteString DEFAULT_GAME_APPID = ByteString.EMPTY;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    @ProtoField(
        tag = 1,
        type = Datatype.STRING
    )
    public final String user_id;

    @ProtoField(
        tag = 2,
        type = Datatype.BYTES
    )
    public final ByteString game_appid;

    @ProtoField(
        tag = 3,
        type = Datatype.UINT32
    )
    public final Integer client_type;

    /**
     * Values are kept as passed, so a request with every field null can still be built.
     */
    public GetLayoutReq(String user_id, ByteString game_appid, Integer client_type) {
        this.user_id = user_id;
        this.game_appid = game_appid;
        this.client_type = client_type;
    }

    private GetLayoutReq(Builder builder) {
        this(builder.user_id, builder.game_appid, builder.client_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof GetLayoutReq)) return false;
        GetLayoutReq o2 = (GetLayoutReq) o;
        return equals(user_id, o2.user_id)
                && equals(game_appid, o2.game_appid)
                && equals(client_type, o2.client_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if(result == 0) {
            // Example: with user_id and game_appid null and client_type 2, the steps give 0, then
            // 0*37+0 = 0, then 0*37+2 = 2, which is cached.
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (game_appid != null ? game_appid.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetLayoutReq> {

        public String user_id;
        public ByteString game_appid;
        public Integer client_type;

        public Builder() {
        }

        /**
         * Copies the three references from an existing message; a null message leaves all fields
         * null.
         */
        public Builder(GetLayoutReq message) {
            super(message);
            if(message == null) return;
            this.user_id = message.user_id;
            this.game_appid = message.game_appid;
            this.client_type = message.client_type;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder game_appid(ByteString game_appid) {
            this.game_appid = game_appid;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        @Override
        public GetLayoutReq build() {
            // checkRequiredFields is skipped because GetLayoutReq declares no REQUIRED field. A
            // REQUIRED field added later is enforced at build time only through that check.
            return new GetLayoutReq(this);
        }
    }
}
