/*
 * Holds, as a protobuf message that cannot change, five required fields: two byte identifiers
 * (ruid and guildid) and three unsigned integers (areaid, plat_id and account_id). A caller builds
 * it either directly through the public constructor or through Builder, whose build() runs the
 * required-field check and then calls the private constructor. equals and hashCode both walk the
 * five fields in tag order, and the hash is cached on the instance.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ReceivedXDGHGuildMsgNotify extends Message {
    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
    public static final Integer DEFAULT_AREAID = 0;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_ACCOUNT_ID = 0;
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
    /**
     * Every field here carries the REQUIRED label, so none is optional on the wire. The three
     * UINT32 values sit in signed Integers.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString ruid;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer areaid;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT32)
    public final Integer plat_id;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.UINT32)
    public final Integer account_id;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.BYTES)
    public final ByteString guildid;

    /**
     * Assigns each argument as given with no validation. Only the Builder path runs the
     * required-field check.
     */
    public ReceivedXDGHGuildMsgNotify(ByteString ruid, Integer areaid, Integer plat_id, Integer account_id, ByteString guildid) {
        this.ruid = ruid;
        this.areaid = areaid;
        this.plat_id = plat_id;
        this.account_id = account_id;
        this.guildid = guildid;
    }

    /**
     * The delegating this(...) call must come first, so the fields are set before setBuilder
     * receives the builder.
     */
    private ReceivedXDGHGuildMsgNotify(Builder builder) {
        this(builder.ruid, builder.areaid, builder.plat_id, builder.account_id, builder.guildid);
        setBuilder(builder);
    }

    /**
     * Compares the five fields in tag order and stops at the first mismatch. A
     * non-ReceivedXDGHGuildMsgNotify argument, including null, fails the instanceof test.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReceivedXDGHGuildMsgNotify)) {
            return false;
        }
        ReceivedXDGHGuildMsgNotify receivedXDGHGuildMsgNotify = (ReceivedXDGHGuildMsgNotify) obj;
        if (equals(this.ruid, receivedXDGHGuildMsgNotify.ruid) && equals(this.areaid, receivedXDGHGuildMsgNotify.areaid) && equals(this.plat_id, receivedXDGHGuildMsgNotify.plat_id) && equals(this.account_id, receivedXDGHGuildMsgNotify.account_id) && equals(this.guildid, receivedXDGHGuildMsgNotify.guildid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int cached = this.hashCode;
        // A stored 0 means "not computed yet", so a message whose hash is truly 0 is recomputed on
        // every call.
        if (cached != 0) {
            return cached;
        }
        ByteString ruidValue = this.ruid;
        int hashCode = ruidValue != null ? ruidValue.hashCode() : 0;
        Integer areaId = this.areaid;
        int hashCode2 = areaId != null ? areaId.hashCode() : 0;
        Integer platId = this.plat_id;
        int hashCode3 = platId != null ? platId.hashCode() : 0;
        Integer accountId = this.account_id;
        int hashCode4 = accountId != null ? accountId.hashCode() : 0;
        ByteString guildId = this.guildid;
        // Uses the 37-based fold with nulls counting as 0. Example with ruid null, areaid 1,
        // plat_id 2, account_id 3 and guildid null: 0*37+1 = 1, then 1*37+2 = 39, then 39*37+3 =
        // 1446, then 1446*37+0 = 53502.
        int hashCode5 = (((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + (guildId != null ? guildId.hashCode() : 0);
        this.hashCode = hashCode5;
        return hashCode5;
    }

    /**
     * The Builder fields are declared alphabetically rather than in tag order. That order has no
     * effect, because each field is set and read by name.
     */
    public static final class Builder extends Message.Builder<ReceivedXDGHGuildMsgNotify> {
        public Integer account_id;
        public Integer areaid;
        public ByteString guildid;
        public Integer plat_id;
        public ByteString ruid;

        public Builder() {
        }

        /**
         * Copies the five field references from the given message after super(...). A null
         * argument leaves them all null.
         */
        public Builder(ReceivedXDGHGuildMsgNotify receivedXDGHGuildMsgNotify) {
            super(receivedXDGHGuildMsgNotify);
            if (receivedXDGHGuildMsgNotify != null) {
                this.ruid = receivedXDGHGuildMsgNotify.ruid;
                this.areaid = receivedXDGHGuildMsgNotify.areaid;
                this.plat_id = receivedXDGHGuildMsgNotify.plat_id;
                this.account_id = receivedXDGHGuildMsgNotify.account_id;
                this.guildid = receivedXDGHGuildMsgNotify.guildid;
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

        @Override // com.squareup.wire.Message.Builder
        public ReceivedXDGHGuildMsgNotify build() {
            // Runs the required-field check on the builder's values before the private constructor
            // copies them into the message.
            checkRequiredFields();
            return new ReceivedXDGHGuildMsgNotify(this);
        }
    }
}
