/*
 * Carries seven REQUIRED fields as an immutable Wire protocol-buffer message: one string, two byte
 * strings and four unsigned 32-bit integers. Callers fill a Builder through its chained setters
 * and call build(), which runs checkRequiredFields before the private constructor copies every
 * builder field and hands the builder to the base class through setBuilder. The public constructor
 * takes the values directly, in tag order, and skips that check. equals and hashCode read the
 * fields in the same tag order, and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHQueryGuildMessageSwitchStateReq extends Message {
    /**
     * Declared defaults for each field. The constructors shown never substitute them, so a field
     * left unset stays null.
     */
    public static final Integer DEFAULT_ACCOUNT_ID = 0;
    public static final Integer DEFAULT_AREAID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
    public static final String DEFAULT_UUID = "";
    /**
     * Fields are declared alphabetically but numbered by tag. The tag, not the declaration, fixes
     * the field's number in the encoding and its place in the public constructor.
     */
    @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.UINT32)
    public final Integer account_id;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.UINT32)
    public final Integer areaid;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer client_type;
    @ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.BYTES)
    public final ByteString guildid;
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.UINT32)
    public final Integer plat_id;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.BYTES)
    public final ByteString ruid;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String uuid;

    public static final class Builder extends com.squareup.wire1.Message.Builder<XDGHQueryGuildMessageSwitchStateReq> {
        public Integer account_id;
        public Integer areaid;
        public Integer client_type;
        public ByteString guildid;
        public Integer plat_id;
        public ByteString ruid;
        public String uuid;

        public Builder() {
        }

        /**
         * A null message leaves every field null. Otherwise each value is taken over by reference,
         * and because the setters only replace references, later builder calls leave the source
         * message unchanged.
         */
        public Builder(XDGHQueryGuildMessageSwitchStateReq message) {
            super(message);
            if (message != null) {
                this.uuid = message.uuid;
                this.client_type = message.client_type;
                this.ruid = message.ruid;
                this.areaid = message.areaid;
                this.plat_id = message.plat_id;
                this.account_id = message.account_id;
                this.guildid = message.guildid;
            }
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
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

        /**
         * checkRequiredFields runs first, so a builder still missing any REQUIRED field fails here
         * rather than yielding a message with null fields.
         */
        public XDGHQueryGuildMessageSwitchStateReq build() {
            checkRequiredFields();
            return new XDGHQueryGuildMessageSwitchStateReq(this);
        }
    }

    /**
     * Parameters follow tag order, from uuid as tag 1 through guildid as tag 7. Four of them are
     * Integer, so swapping two still compiles. This path does not run the required-field check, so
     * it accepts nulls.
     */
    public XDGHQueryGuildMessageSwitchStateReq(String uuid, Integer client_type, ByteString ruid, Integer areaid, Integer plat_id, Integer account_id, ByteString guildid) {
        this.uuid = uuid;
        this.client_type = client_type;
        this.ruid = ruid;
        this.areaid = areaid;
        this.plat_id = plat_id;
        this.account_id = account_id;
        this.guildid = guildid;
    }

    private XDGHQueryGuildMessageSwitchStateReq(Builder builder) {
        this(builder.uuid, builder.client_type, builder.ruid, builder.areaid, builder.plat_id, builder.account_id, builder.guildid);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof XDGHQueryGuildMessageSwitchStateReq)) {
            return false;
        }
        XDGHQueryGuildMessageSwitchStateReq o = (XDGHQueryGuildMessageSwitchStateReq) other;
        boolean z;
        // Fields are compared in tag order, and && ends the check at the first mismatch. The
        // instanceof test has already rejected null and any other class.
        if (equals(this.uuid, o.uuid) && equals(this.client_type, o.client_type) && equals(this.ruid, o.ruid) && equals(this.areaid, o.areaid) && equals(this.plat_id, o.plat_id) && equals(this.account_id, o.account_id) && equals(this.guildid, o.guildid)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // A stored 0 means the hash has not been computed yet, so a message whose real hash is 0
        // is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int i = 0;
        if (this.uuid != null) {
            hashCode = this.uuid.hashCode();
        } else {
            hashCode = 0;
        }
        // Each step adds the next field's hash to the running value and multiplies by 37, with a
        // null field counting as 0 and int overflow wrapping. With only client_type = 1 set, the
        // running values are 0, 37, 1369, 50653, 1874161 and 69343957, and guildid adds nothing.
        int i2 = hashCode * 37;
        if (this.client_type != null) {
            hashCode = this.client_type.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = (hashCode + i2) * 37;
        if (this.ruid != null) {
            hashCode = this.ruid.hashCode();
        } else {
            hashCode = 0;
        }
        int i4 = (hashCode + i3) * 37;
        if (this.areaid != null) {
            hashCode = this.areaid.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (hashCode + i4) * 37;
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
        i4 = (hashCode + i3) * 37;
        if (this.guildid != null) {
            i = this.guildid.hashCode();
        }
        int result2 = i4 + i;
        this.hashCode = result2;
        return result2;
    }
}
