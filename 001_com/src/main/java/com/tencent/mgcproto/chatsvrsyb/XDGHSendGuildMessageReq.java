/*
 * Carries a request as an immutable Wire message: six REQUIRED scalar fields plus a REQUIRED
 * nested GuildMsgContent message. A Builder accumulates the seven values, and build() verifies
 * that none of them is null before the private constructor copies them and registers the builder
 * through setBuilder. Because msg_content is a message type, equals and hashCode defer to
 * GuildMsgContent's own implementations for it, while the scalar fields compare by value. The hash
 * is computed once and cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHSendGuildMessageReq extends Message {
    public static final Integer DEFAULT_ACCOUNT_ID = 0;
    public static final Integer DEFAULT_AREAID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.UINT32)
    public final Integer account_id;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT32)
    public final Integer areaid;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer client_type;
    @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.BYTES)
    public final ByteString guildid;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.UINT32)
    public final Integer plat_id;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString ruid;
    /**
     * No Datatype is given, so this field is the nested GuildMsgContent message, written under tag
     * 7.
     */
    @ProtoField(label = Label.REQUIRED, tag = 7)
    public final GuildMsgContent msg_content;

    public static final class Builder extends com.squareup.wire1.Message.Builder<XDGHSendGuildMessageReq> {
        public Integer account_id;
        public Integer areaid;
        public Integer client_type;
        public GuildMsgContent msg_content;
        public ByteString guildid;
        public Integer plat_id;
        public ByteString ruid;

        public Builder() {
        }

        /**
         * A null message yields an empty builder. Otherwise msg_content is taken by reference
         * rather than rebuilt, so a message built from this builder shares the same nested content
         * object.
         */
        public Builder(XDGHSendGuildMessageReq message) {
            super(message);
            if (message != null) {
                this.client_type = message.client_type;
                this.ruid = message.ruid;
                this.areaid = message.areaid;
                this.plat_id = message.plat_id;
                this.account_id = message.account_id;
                this.guildid = message.guildid;
                this.msg_content = message.msg_content;
            }
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder ruid(ByteString ruid) {
            this.ruid = ruid;
            return this;
        }

        public Builder areaid(Integer areaid) {
            this.areaid = areaid;
            return this;
        }

        public Builder plat_id(Integer plat_id) {
            this.plat_id = plat_id;
            return this;
        }

        public Builder account_id(Integer account_id) {
            this.account_id = account_id;
            return this;
        }

        public Builder guildid(ByteString guildid) {
            this.guildid = guildid;
            return this;
        }

        public Builder msg_content(GuildMsgContent msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        /**
         * All seven fields are REQUIRED, so checkRequiredFields refuses to build when any of them
         * is null, msg_content included.
         */
        public XDGHSendGuildMessageReq build() {
            checkRequiredFields();
            return new XDGHSendGuildMessageReq(this);
        }
    }

    /**
     * Parameters follow tag order: client_type 1, ruid 2, areaid 3, plat_id 4, account_id 5,
     * guildid 6 and msg_content 7. Four are Integer, so a swapped argument still compiles. This
     * path also bypasses the required-field check.
     */
    public XDGHSendGuildMessageReq(Integer client_type, ByteString ruid, Integer areaid, Integer plat_id, Integer account_id, ByteString guildid, GuildMsgContent msg_content) {
        this.client_type = client_type;
        this.ruid = ruid;
        this.areaid = areaid;
        this.plat_id = plat_id;
        this.account_id = account_id;
        this.guildid = guildid;
        this.msg_content = msg_content;
    }

    private XDGHSendGuildMessageReq(Builder builder) {
        this(builder.client_type, builder.ruid, builder.areaid, builder.plat_id, builder.account_id, builder.guildid, builder.msg_content);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof XDGHSendGuildMessageReq)) {
            return false;
        }
        XDGHSendGuildMessageReq o = (XDGHSendGuildMessageReq) other;
        boolean z;
        // The fields are checked in tag order and && stops at the first difference. msg_content
        // comes last, so its equals runs only when all six scalar fields already match.
        if (equals(this.client_type, o.client_type) && equals(this.ruid, o.ruid) && equals(this.areaid, o.areaid) && equals(this.plat_id, o.plat_id) && equals(this.account_id, o.account_id) && equals(this.guildid, o.guildid) && equals(this.msg_content, o.msg_content)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // A stored 0 marks an uncomputed hash, so a message whose true hash is 0 repeats the work
        // on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int i = 0;
        if (this.client_type != null) {
            hashCode = this.client_type.hashCode();
        } else {
            hashCode = 0;
        }
        // Each field's hash, or 0 when null, is added to the running value, which is then
        // multiplied by 37, with int overflow wrapping. Example: with only client_type = 1 set,
        // the values run 37, 1369, 50653, 1874161 and 69343957. Then 69343957 * 37 = 2565726409
        // overflows and wraps to -1729240887, and msg_content's 0 leaves that as the result.
        int i2 = hashCode * 37;
        if (this.ruid != null) {
            hashCode = this.ruid.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = (hashCode + i2) * 37;
        if (this.areaid != null) {
            hashCode = this.areaid.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (hashCode + i3) * 37;
        if (this.plat_id != null) {
            hashCode = this.plat_id.hashCode();
        } else {
            hashCode = 0;
        }
        i3 = (hashCode + i2) * 37;
        if (this.account_id != null) {
            hashCode = this.account_id.hashCode();
        } else {
            hashCode = 0;
        }
        int i4 = (hashCode + i3) * 37;
        if (this.guildid != null) {
            hashCode = this.guildid.hashCode();
        } else {
            hashCode = 0;
        }
        i3 = (hashCode + i4) * 37;
        if (this.msg_content != null) {
            i = this.msg_content.hashCode();
        }
        int result2 = i3 + i;
        this.hashCode = result2;
        return result2;
    }
}
