/*
 * Immutable Wire protobuf response made up of a REQUIRED unsigned result code, REQUIRED nested
 * guildinfo and personinfo messages, optional publicmessage bytes and an optional nested
 * encourageinfo. Nested messages are held by reference, so equals and hashCode delegate to those
 * messages' own equals and hashCode. Instances come from Builder.build(), which checks the
 * required fields first, or from the public constructor, which does not check.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildInfoRsp extends Message {

    /**
     * Defaults exist only for the scalar fields. The nested message fields have no default
     * constant and stay null when absent.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_PUBLICMESSAGE = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    /**
     * No datatype is given for message-typed fields, so Wire takes the message type from the Java
     * field type.
     */
    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final GuildInfo guildinfo;

    @ProtoField(tag = 3, label = Message.Label.REQUIRED)
    public final PersonInfo personinfo;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString publicmessage;

    @ProtoField(tag = 5)
    public final EncourageInfo encourageinfo;

    public GetGuildInfoRsp(Integer result, GuildInfo guildinfo, PersonInfo personinfo, ByteString publicmessage,
                           EncourageInfo encourageinfo) {
        this.result = result;
        this.guildinfo = guildinfo;
        this.personinfo = personinfo;
        this.publicmessage = publicmessage;
        this.encourageinfo = encourageinfo;
    }

    /**
     * Reached only from Builder.build(). setBuilder gives the base Message the builder after the
     * fields are assigned.
     */
    private GetGuildInfoRsp(Builder builder) {
        this(builder.result, builder.guildinfo, builder.personinfo, builder.publicmessage, builder.encourageinfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetGuildInfoRsp)) return false;
        GetGuildInfoRsp o = (GetGuildInfoRsp) obj;
        return equals(result, o.result)
                && equals(guildinfo, o.guildinfo)
                && equals(personinfo, o.personinfo)
                && equals(publicmessage, o.publicmessage)
                && equals(encourageinfo, o.encourageinfo);
    }

    @Override
    public int hashCode() {
        // The local result shadows the result field, which is why the field is read as this.result
        // below. The cached value uses 0 to mean not yet computed.
        int result = hashCode;
        if (result == 0) {
            int hash = 0;
            hash = hash * 37 + (this.result != null ? this.result.hashCode() : 0);
            hash = hash * 37 + (guildinfo != null ? guildinfo.hashCode() : 0);
            hash = hash * 37 + (personinfo != null ? personinfo.hashCode() : 0);
            hash = hash * 37 + (publicmessage != null ? publicmessage.hashCode() : 0);
            hash = hash * 37 + (encourageinfo != null ? encourageinfo.hashCode() : 0);
            result = hash;
            hashCode = hash;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGuildInfoRsp> {

        public Integer result;
        public GuildInfo guildinfo;
        public PersonInfo personinfo;
        public ByteString publicmessage;
        public EncourageInfo encourageinfo;

        public Builder() {
            super();
        }

        /**
         * Nested messages are copied by reference, not rebuilt. A null source leaves the builder
         * empty.
         */
        public Builder(GetGuildInfoRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.guildinfo = message.guildinfo;
            this.personinfo = message.personinfo;
            this.publicmessage = message.publicmessage;
            this.encourageinfo = message.encourageinfo;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder guildinfo(GuildInfo guildinfo) {
            this.guildinfo = guildinfo;
            return this;
        }

        public Builder personinfo(PersonInfo personinfo) {
            this.personinfo = personinfo;
            return this;
        }

        public Builder publicmessage(ByteString publicmessage) {
            this.publicmessage = publicmessage;
            return this;
        }

        public Builder encourageinfo(EncourageInfo encourageinfo) {
            this.encourageinfo = encourageinfo;
            return this;
        }

        @Override
        public GetGuildInfoRsp build() {
            // A response lacking result, guildinfo or personinfo is rejected here. publicmessage
            // and encourageinfo may remain null.
            checkRequiredFields();
            return new GetGuildInfoRsp(this);
        }
    }
}
