/*
 * Groups five REQUIRED values into an immutable Wire message: two byte strings (ruid and guildid)
 * and three unsigned integers (areaid, plat_id and account_id). Values go into Builder setters,
 * build() runs the required-field check, and a private constructor copies the builder fields and
 * calls setBuilder. equals compares all five fields in tag order. hashCode folds them with a
 * factor of 37 and caches the result.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHSendAndQueryChatMsgParams extends Message {
    public static final Integer DEFAULT_ACCOUNT_ID = 0;
    public static final Integer DEFAULT_AREAID = 0;
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
    /**
     * Tags run ruid 1, areaid 2, plat_id 3, account_id 4 and guildid 5. The public constructor,
     * equals and hashCode all follow this order.
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.UINT32)
    public final Integer account_id;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer areaid;
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.BYTES)
    public final ByteString guildid;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT32)
    public final Integer plat_id;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString ruid;

    public static final class Builder extends com.squareup.wire1.Message.Builder<XDGHSendAndQueryChatMsgParams> {
        public Integer account_id;
        public Integer areaid;
        public ByteString guildid;
        public Integer plat_id;
        public ByteString ruid;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Otherwise all five values are taken over by
         * reference, and later setter calls only replace the builder's references, leaving the
         * source message unchanged.
         */
        public Builder(XDGHSendAndQueryChatMsgParams message) {
            super(message);
            if (message != null) {
                this.ruid = message.ruid;
                this.areaid = message.areaid;
                this.plat_id = message.plat_id;
                this.account_id = message.account_id;
                this.guildid = message.guildid;
            }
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

        /**
         * Every field is REQUIRED, so checkRequiredFields fails if any of the five is still null.
         */
        public XDGHSendAndQueryChatMsgParams build() {
            checkRequiredFields();
            return new XDGHSendAndQueryChatMsgParams(this);
        }
    }

    /**
     * Takes the values directly and skips the required-field check, so a message made here may
     * hold nulls. hashCode then counts each null as 0.
     */
    public XDGHSendAndQueryChatMsgParams(ByteString ruid, Integer areaid, Integer plat_id, Integer account_id, ByteString guildid) {
        this.ruid = ruid;
        this.areaid = areaid;
        this.plat_id = plat_id;
        this.account_id = account_id;
        this.guildid = guildid;
    }

    private XDGHSendAndQueryChatMsgParams(Builder builder) {
        this(builder.ruid, builder.areaid, builder.plat_id, builder.account_id, builder.guildid);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof XDGHSendAndQueryChatMsgParams)) {
            return false;
        }
        XDGHSendAndQueryChatMsgParams o = (XDGHSendAndQueryChatMsgParams) other;
        boolean z;
        if (equals(this.ruid, o.ruid) && equals(this.areaid, o.areaid) && equals(this.plat_id, o.plat_id) && equals(this.account_id, o.account_id) && equals(this.guildid, o.guildid)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int i = 0;
        if (this.ruid != null) {
            hashCode = this.ruid.hashCode();
        } else {
            hashCode = 0;
        }
        // Example with ruid and guildid null and areaid 1, plat_id 2 and account_id 3. The running
        // value is 0, then (1 + 0) * 37 = 37, (2 + 37) * 37 = 1443 and (3 + 1443) * 37 = 53502.
        // guildid adds 0, so 53502 is cached.
        int i2 = hashCode * 37;
        if (this.areaid != null) {
            hashCode = this.areaid.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = (hashCode + i2) * 37;
        if (this.plat_id != null) {
            hashCode = this.plat_id.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (hashCode + i3) * 37;
        if (this.account_id != null) {
            hashCode = this.account_id.hashCode();
        } else {
            hashCode = 0;
        }
        i3 = (hashCode + i2) * 37;
        if (this.guildid != null) {
            i = this.guildid.hashCode();
        }
        int result2 = i3 + i;
        this.hashCode = result2;
        return result2;
    }
}
