/*
 * Immutable reply to the game-id lookup, carrying an unsigned result code, a destination game id
 * as bytes and an unsigned platform type under tags 1 to 3. It is built the same way as the
 * request: either through the public constructor or through a Builder, whose build passes through
 * the private constructor. That constructor fills the fields and then calls setBuilder. Equality
 * needs all three fields to match, and the hash is memoised.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;

public final class GetSybGameIdRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_DST_GAME_ID = ByteString.EMPTY;
    /**
     * These defaults are only declared, and the constructors keep null for any field not supplied.
     */
    public static final Integer DEFAULT_PLAT_TYPE = 0;

    @ProtoField(tag = 1, type = UINT32)
    public final Integer result;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString dst_game_id;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer plat_type;

    private GetSybGameIdRsp(Builder builder) {
        this(builder.result, builder.dst_game_id, builder.plat_type);
        setBuilder(builder);
    }

    public GetSybGameIdRsp(Integer result, ByteString dst_game_id, Integer plat_type) {
        this.result = result;
        this.dst_game_id = dst_game_id;
        this.plat_type = plat_type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetSybGameIdRsp)) return false;
        GetSybGameIdRsp o = (GetSybGameIdRsp) obj;
        return equals(result, o.result)
                && equals(dst_game_id, o.dst_game_id)
                && equals(plat_type, o.plat_type);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Fields fold left to right as (result*37 + dst)*37 + plat, with null counted as 0. For
        // example, result 2, no id and plat_type 1 give (74+0)*37+1 = 2739. A stored 0 means not
        // yet computed.
        return hashCode != 0 ? hashCode : (this.hashCode = (((result != null ? result.hashCode() : 0) * 37 + (dst_game_id != null ? dst_game_id.hashCode() : 0)) * 37) + (plat_type != null ? plat_type.hashCode() : 0));
    }

    public static final class Builder extends Message.Builder<GetSybGameIdRsp> {

        public Integer result;
        public ByteString dst_game_id;
        public Integer plat_type;

        public Builder() {
            super();
        }

        public Builder(GetSybGameIdRsp message) {
            super(message);
            // Copies the three references from a non-null message, while a null message yields an
            // empty builder.
            if (message == null) return;
            this.result = message.result;
            this.dst_game_id = message.dst_game_id;
            this.plat_type = message.plat_type;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder dst_game_id(ByteString dst_game_id) {
            this.dst_game_id = dst_game_id;
            return this;
        }

        public Builder plat_type(Integer plat_type) {
            this.plat_type = plat_type;
            return this;
        }

        @Override
        public GetSybGameIdRsp build() {
            return new GetSybGameIdRsp(this);
        }
    }
}
