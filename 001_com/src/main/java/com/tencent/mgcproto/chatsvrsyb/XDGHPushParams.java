/*
 * Immutable protobuf message with five required fields: two byte-string identifiers and three
 * unsigned 32-bit ids, at tags 1 to 5. Instances come from Builder, whose build() checks the
 * required fields before calling the private constructor, or from the public constructor, which
 * stores values as given. equals and hashCode both take in all five fields.
 * XDGHQueryGuildMessagePushParamsRsp holds this type as its params field.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHPushParams extends Message {

    /**
     * Per-field defaults: empty bytes for the byte-string fields and zero for the UINT32 fields.
     */
    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;

    public static final Integer DEFAULT_AREAID = 0;

    public static final Integer DEFAULT_PLAT_ID = 0;

    public static final Integer DEFAULT_ACCOUNT_ID = 0;

    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;

    /**
     * A tag number is the field's identity on the wire, so changing one breaks decoding of data
     * written with the old tag.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString ruid;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer areaid;

    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer plat_id;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer account_id;

    @ProtoField(tag = 5, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString guildid;

    /**
     * No required-field check happens here, so any field may be null; equals and hashCode both
     * allow for null.
     */
    public XDGHPushParams(ByteString ruid, Integer areaid, Integer plat_id, Integer account_id, ByteString guildid) {
        this.ruid = ruid;
        this.areaid = areaid;
        this.plat_id = plat_id;
        this.account_id = account_id;
        this.guildid = guildid;
    }

    /**
     * setBuilder carries the builder's unknown fields over into the message.
     */
    private XDGHPushParams(Builder builder) {
        this(builder.ruid, builder.areaid, builder.plat_id, builder.account_id, builder.guildid);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof XDGHPushParams)) return false;
        XDGHPushParams o = (XDGHPushParams) obj;
        // The static equals helper from the Message base treats two nulls as equal and compares
        // other values with equals.
        return equals(ruid, o.ruid)
                && equals(areaid, o.areaid)
                && equals(plat_id, o.plat_id)
                && equals(account_id, o.account_id)
                && equals(guildid, o.guildid);
    }

    public int hashCode() {
        // The inherited hashCode field caches the value, and 0 means not yet computed. A message
        // whose hash really is 0, such as one with all five fields null, recomputes it on every
        // call.
        int result = hashCode;
        if (result == 0) {
            result = ruid != null ? ruid.hashCode() : 0;
            result = result * 37 + (areaid != null ? areaid.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (account_id != null ? account_id.hashCode() : 0);
            result = result * 37 + (guildid != null ? guildid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<XDGHPushParams> {

        public ByteString ruid;

        public Integer areaid;

        public Integer plat_id;

        public Integer account_id;

        public ByteString guildid;

        public Builder() {
        }

        /**
         * Copies every field from an existing message so a changed copy can be built; a null
         * message leaves all fields null.
         */
        public Builder(XDGHPushParams message) {
            super(message);
            if (message == null) return;
            this.ruid = message.ruid;
            this.areaid = message.areaid;
            this.plat_id = message.plat_id;
            this.account_id = message.account_id;
            this.guildid = message.guildid;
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
         * checkRequiredFields fails while any field labelled REQUIRED is still null, so all five
         * setters must run, or the copy constructor must be used, before build.
         */
        public XDGHPushParams build() {
            checkRequiredFields();
            return new XDGHPushParams(this);
        }
    }
}
