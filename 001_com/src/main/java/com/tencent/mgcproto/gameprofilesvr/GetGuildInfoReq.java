/*
 * Immutable Wire protobuf request with seven fields on tags 1 to 7. ruid, game_open_id, aredid,
 * client_type and userstate are REQUIRED, while encouragestate and guildid are optional. A caller
 * fills a Builder through its chained setters and calls build(), which checks the required fields
 * and then passes the builder to the private constructor. The public constructor stores its
 * arguments without that check. equals and hashCode walk the seven fields in tag order, so adding
 * a field means updating both constructors, the Builder copy constructor, equals and hashCode
 * together.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildInfoReq extends Message {

    /**
     * Defaults for absent fields. No constructor applies them, so a field left unset stays null
     * and readers fall back to these constants.
     */
    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_AREDID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_ENCOURAGESTATE = 0;
    public static final Integer DEFAULT_USERSTATE = 0;
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;

    /**
     * The tags, not the Java names, identify each field on the wire. Constructor parameters follow
     * tag order 1 to 7, so reordering them silently swaps values between fields of the same type.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString ruid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString game_open_id;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer aredid;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer client_type;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer encouragestate;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer userstate;

    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString guildid;

    /**
     * Stores arguments as given, including nulls for REQUIRED fields, because no required-field
     * check runs on this path.
     */
    public GetGuildInfoReq(ByteString ruid, ByteString game_open_id, Integer aredid, Integer client_type,
                           Integer encouragestate, Integer userstate, ByteString guildid) {
        this.ruid = ruid;
        this.game_open_id = game_open_id;
        this.aredid = aredid;
        this.client_type = client_type;
        this.encouragestate = encouragestate;
        this.userstate = userstate;
        this.guildid = guildid;
    }

    /**
     * Reached only from Builder.build(). setBuilder hands the builder to the base Message once the
     * seven fields are copied.
     */
    private GetGuildInfoReq(Builder builder) {
        this(builder.ruid, builder.game_open_id, builder.aredid, builder.client_type, builder.encouragestate,
                builder.userstate, builder.guildid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetGuildInfoReq)) return false;
        GetGuildInfoReq o = (GetGuildInfoReq) obj;
        // Compares only the seven declared fields, using the base class's null-safe two-argument
        // equals. Two requests with the same field values are equal no matter which path created
        // them.
        return equals(ruid, o.ruid)
                && equals(game_open_id, o.game_open_id)
                && equals(aredid, o.aredid)
                && equals(client_type, o.client_type)
                && equals(encouragestate, o.encouragestate)
                && equals(userstate, o.userstate)
                && equals(guildid, o.guildid);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // For example, with only userstate = 1 set, the hash stays 0 through tag 5, becomes 1 at
        // userstate, then 1*37+0 = 37 after guildid.
        int result = hashCode;
        if (result == 0) {
            int hash = 0;
            hash = hash * 37 + (ruid != null ? ruid.hashCode() : 0);
            hash = hash * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            hash = hash * 37 + (aredid != null ? aredid.hashCode() : 0);
            hash = hash * 37 + (client_type != null ? client_type.hashCode() : 0);
            hash = hash * 37 + (encouragestate != null ? encouragestate.hashCode() : 0);
            hash = hash * 37 + (userstate != null ? userstate.hashCode() : 0);
            hash = hash * 37 + (guildid != null ? guildid.hashCode() : 0);
            result = hash;
            hashCode = hash;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGuildInfoReq> {

        public ByteString ruid;
        public ByteString game_open_id;
        public Integer aredid;
        public Integer client_type;
        public Integer encouragestate;
        public Integer userstate;
        public ByteString guildid;

        public Builder() {
            super();
        }

        public Builder(GetGuildInfoReq message) {
            super(message);
            // A null source returns with all fields null, the same as a fresh builder.
            if (message == null) return;
            this.ruid = message.ruid;
            this.game_open_id = message.game_open_id;
            this.aredid = message.aredid;
            this.client_type = message.client_type;
            this.encouragestate = message.encouragestate;
            this.userstate = message.userstate;
            this.guildid = message.guildid;
        }

        public Builder ruid(ByteString ruid) {
            this.ruid = ruid;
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

        public Builder encouragestate(Integer encouragestate) {
            this.encouragestate = encouragestate;
            return this;
        }

        public Builder userstate(Integer userstate) {
            this.userstate = userstate;
            return this;
        }

        public Builder guildid(ByteString guildid) {
            this.guildid = guildid;
            return this;
        }

        @Override
        public GetGuildInfoReq build() {
            // A builder holding only ruid and game_open_id fails here because aredid, client_type
            // and userstate are still null. encouragestate and guildid may stay unset.
            checkRequiredFields();
            return new GetGuildInfoReq(this);
        }
    }
}
