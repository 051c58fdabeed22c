/*
 * Immutable Wire protobuf request whose four fields on tags 1 to 4 are all REQUIRED: guildid and
 * game_open_id as bytes, and aredid and client_type as unsigned 32-bit values. Values go through
 * the Builder setters and then build(), which checks that all four are set, or straight into the
 * public constructor without a check. equals and the cached hashCode cover the same four fields in
 * tag order.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildMemberInfoReq extends Message {

    /**
     * Defaults for absent fields. The constructors never substitute them, so an unset field stays
     * null.
     */
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_AREDID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString guildid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString game_open_id;

    /**
     * UINT32 is carried in a signed Integer, so values above 2147483647 read as negative in Java.
     * For example, 4294967295 shows up as -1.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer aredid;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer client_type;

    /**
     * Stores arguments unchecked, so nulls in REQUIRED fields pass through this path.
     */
    public GetGuildMemberInfoReq(ByteString guildid, ByteString game_open_id, Integer aredid, Integer client_type) {
        this.guildid = guildid;
        this.game_open_id = game_open_id;
        this.aredid = aredid;
        this.client_type = client_type;
    }

    /**
     * Reached only from Builder.build(). setBuilder passes the builder on to the base Message.
     */
    private GetGuildMemberInfoReq(Builder builder) {
        this(builder.guildid, builder.game_open_id, builder.aredid, builder.client_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetGuildMemberInfoReq)) return false;
        GetGuildMemberInfoReq o = (GetGuildMemberInfoReq) obj;
        return equals(guildid, o.guildid)
                && equals(game_open_id, o.game_open_id)
                && equals(aredid, o.aredid)
                && equals(client_type, o.client_type);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. With both
        // byte fields null, aredid 3 and client_type 1, the steps give 0, 0, 3 and then 3*37+1 =
        // 112.
        int result = hashCode;
        if (result == 0) {
            int hash = 0;
            hash = hash * 37 + (guildid != null ? guildid.hashCode() : 0);
            hash = hash * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            hash = hash * 37 + (aredid != null ? aredid.hashCode() : 0);
            hash = hash * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = hash;
            hashCode = hash;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGuildMemberInfoReq> {

        public ByteString guildid;
        public ByteString game_open_id;
        public Integer aredid;
        public Integer client_type;

        public Builder() {
            super();
        }

        public Builder(GetGuildMemberInfoReq message) {
            super(message);
            // A null source leaves all four fields null, like the no-argument constructor.
            if (message == null) return;
            this.guildid = message.guildid;
            this.game_open_id = message.game_open_id;
            this.aredid = message.aredid;
            this.client_type = message.client_type;
        }

        public Builder guildid(ByteString guildid) {
            this.guildid = guildid;
            return this;
        }

        public Builder game_open_id(ByteString game_open_id) {
            this.game_open_id = game_open_id;
            return this;
        }

        public Builder aredid(Integer aredid) {
            this.aredid = aredid;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        @Override
        public GetGuildMemberInfoReq build() {
            // Because every field is REQUIRED, leaving any one of the four null makes this check
            // fail.
            checkRequiredFields();
            return new GetGuildMemberInfoReq(this);
        }
    }
}
