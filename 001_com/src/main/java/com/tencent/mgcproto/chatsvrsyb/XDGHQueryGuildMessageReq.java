/*
 * Immutable request message with seven required fields at tags 1 to 7. The first two are uuid and
 * client_type, as in XDGHQueryGuildMessagePushParamsReq; the other five share their names and
 * types with the fields of XDGHPushParams. Builder gathers the values, and build() will not
 * construct the message while any of them is null; the public constructor skips that check. equals
 * compares all seven fields, and hashCode folds them in order into a cached value.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHQueryGuildMessageReq extends Message {

    /**
     * Defaults: an empty string for uuid, zero for the UINT32 fields and empty bytes for the
     * byte-string fields.
     */
    public static final String DEFAULT_UUID = "";

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;

    public static final Integer DEFAULT_AREAID = 0;

    public static final Integer DEFAULT_PLAT_ID = 0;

    public static final Integer DEFAULT_ACCOUNT_ID = 0;

    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;

    /**
     * Tags 1 and 2 match uuid and client_type in the push-params request. Tags 3 to 7 hold the
     * fields that XDGHPushParams has at tags 1 to 5.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String uuid;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer client_type;

    @ProtoField(tag = 3, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString ruid;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer areaid;

    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer plat_id;

    @ProtoField(tag = 6, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer account_id;

    @ProtoField(tag = 7, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString guildid;

    /**
     * Arguments are in tag order. Swapping two of the four Integer arguments still compiles but
     * stores the ids in the wrong fields.
     */
    public XDGHQueryGuildMessageReq(String uuid, Integer client_type, ByteString ruid, Integer areaid, Integer plat_id, Integer account_id, ByteString guildid) {
        this.uuid = uuid;
        this.client_type = client_type;
        this.ruid = ruid;
        this.areaid = areaid;
        this.plat_id = plat_id;
        this.account_id = account_id;
        this.guildid = guildid;
    }

    /**
     * After the field copy, setBuilder hands over the builder's unknown fields.
     */
    private XDGHQueryGuildMessageReq(Builder builder) {
        this(builder.uuid, builder.client_type, builder.ruid, builder.areaid, builder.plat_id, builder.account_id, builder.guildid);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof XDGHQueryGuildMessageReq)) return false;
        XDGHQueryGuildMessageReq o = (XDGHQueryGuildMessageReq) obj;
        // The check stops at the first unequal field, so all seven must match for true.
        return equals(uuid, o.uuid)
                && equals(client_type, o.client_type)
                && equals(ruid, o.ruid)
                && equals(areaid, o.areaid)
                && equals(plat_id, o.plat_id)
                && equals(account_id, o.account_id)
                && equals(guildid, o.guildid);
    }

    /**
     * Fields are mixed in declaration order with a multiplier of 37, and null counts as 0. For
     * example, client_type 1 with every other field null gives 1*37^5 = 69343957. Larger values
     * overflow int silently, which only changes the hash.
     */
    public int hashCode() {
        // A cached 0 means not computed, so a hash that really is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (ruid != null ? ruid.hashCode() : 0);
            result = result * 37 + (areaid != null ? areaid.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (account_id != null ? account_id.hashCode() : 0);
            result = result * 37 + (guildid != null ? guildid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<XDGHQueryGuildMessageReq> {

        public String uuid;

        public Integer client_type;

        public ByteString ruid;

        public Integer areaid;

        public Integer plat_id;

        public Integer account_id;

        public ByteString guildid;

        public Builder() {
        }

        /**
         * Copies all seven fields by reference; a null message leaves the builder empty.
         */
        public Builder(XDGHQueryGuildMessageReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.client_type = message.client_type;
            this.ruid = message.ruid;
            this.areaid = message.areaid;
            this.plat_id = message.plat_id;
            this.account_id = message.account_id;
            this.guildid = message.guildid;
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
         * Build fails if any of the seven REQUIRED fields is still null.
         */
        public XDGHQueryGuildMessageReq build() {
            checkRequiredFields();
            return new XDGHQueryGuildMessageReq(this);
        }
    }
}
