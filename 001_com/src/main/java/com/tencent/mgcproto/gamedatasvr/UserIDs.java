/*
 * Immutable Wire protobuf message holding eight user and game identifier fields, tagged 1 to 8.
 * Only uuid and syb_openid are marked REQUIRED. Instances come either from the public constructor,
 * which checks nothing, or from the nested Builder. The Builder's build() runs checkRequiredFields
 * before copying its public fields into a new message. equals and hashCode cover all eight fields
 * by value, and the hash is cached in the inherited hashCode field. Fields left unset stay null,
 * because nothing here applies the DEFAULT_ constants.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserIDs extends Message {

    /**
     * Fallback values for each field. An absent field is read as null, not as one of these
     * constants, so code that wants the default has to take it from here.
     */
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_AREAID = 0;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final ByteString DEFAULT_UNIQ_ID = ByteString.EMPTY;
    public static final Long DEFAULT_SYBID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString uuid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString syb_openid;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString game_openid;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString game_id;

    /**
     * UINT32 is held in a signed Integer, so a wire value above 2147483647 reads back negative;
     * for example 4294967295 arrives as -1.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer game_areaid;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer plat_id;

    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString uniq_id;

    /**
     * UINT64 is held in a signed Long, so wire values of 2^63 and above read back negative.
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long sybid;

    public UserIDs(ByteString uuid, ByteString syb_openid, ByteString game_openid, ByteString game_id, Integer game_areaid, Integer plat_id, ByteString uniq_id, Long sybid) {
        this.uuid = uuid;
        this.syb_openid = syb_openid;
        this.game_openid = game_openid;
        this.game_id = game_id;
        this.game_areaid = game_areaid;
        this.plat_id = plat_id;
        this.uniq_id = uniq_id;
        this.sybid = sybid;
    }

    /**
     * Reached only from Builder.build(). setBuilder hands the builder to the base Message after
     * all eight fields have been assigned by the public constructor.
     */
    private UserIDs(UserIDs.Builder builder) {
        this(builder.uuid, builder.syb_openid, builder.game_openid, builder.game_id, builder.game_areaid, builder.plat_id, builder.uniq_id, builder.sybid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof UserIDs)) {
            return false;
        }
        UserIDs o = (UserIDs) object;
        // Compares every field through the base class's null-tolerant equals helper, so null
        // matches null. A field left null does not match one set to an empty ByteString or to 0.
        return equals(uuid, o.uuid) && equals(syb_openid, o.syb_openid) && equals(game_openid, o.game_openid) && equals(game_id, o.game_id) && equals(game_areaid, o.game_areaid) && equals(plat_id, o.plat_id) && equals(uniq_id, o.uniq_id) && equals(sybid, o.sybid);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. Each later field
        // multiplies the running value by 37 before adding its own hash, with int overflow
        // wrapping. For example, if only uuid is set with hash h, the result is h*37^7. A message
        // with all fields null hashes to 0 and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (syb_openid != null ? syb_openid.hashCode() : 0);
            result = result * 37 + (game_openid != null ? game_openid.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (game_areaid != null ? game_areaid.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (uniq_id != null ? uniq_id.hashCode() : 0);
            result = result * 37 + (sybid != null ? sybid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserIDs> {

        public ByteString uuid;
        public ByteString syb_openid;
        public ByteString game_openid;
        public ByteString game_id;
        public Integer game_areaid;
        public Integer plat_id;
        public ByteString uniq_id;
        public Long sybid;

        public Builder() {
        }

        /**
         * Passing null yields an empty builder. Otherwise field references are copied, so changing
         * the builder later never alters the source message.
         */
        public Builder(UserIDs message) {
            super(message);
            if (message == null) {
                return;
            }
            this.uuid = message.uuid;
            this.syb_openid = message.syb_openid;
            this.game_openid = message.game_openid;
            this.game_id = message.game_id;
            this.game_areaid = message.game_areaid;
            this.plat_id = message.plat_id;
            this.uniq_id = message.uniq_id;
            this.sybid = message.sybid;
        }

        /**
         * Each setter stores the value, null included, and returns the same builder so calls can
         * be chained.
         */
        public UserIDs.Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public UserIDs.Builder syb_openid(ByteString syb_openid) {
            this.syb_openid = syb_openid;
            return this;
        }

        public UserIDs.Builder game_openid(ByteString game_openid) {
            this.game_openid = game_openid;
            return this;
        }

        public UserIDs.Builder game_id(ByteString game_id) {
            this.game_id = game_id;
            return this;
        }

        public UserIDs.Builder game_areaid(Integer game_areaid) {
            this.game_areaid = game_areaid;
            return this;
        }

        public UserIDs.Builder plat_id(Integer plat_id) {
            this.plat_id = plat_id;
            return this;
        }

        public UserIDs.Builder uniq_id(ByteString uniq_id) {
            this.uniq_id = uniq_id;
            return this;
        }

        public UserIDs.Builder sybid(Long sybid) {
            this.sybid = sybid;
            return this;
        }

        @Override
        public UserIDs build() {
            // Must run before construction. A builder missing uuid or syb_openid is rejected here
            // with an exception, instead of producing a message whose required fields are null.
            checkRequiredFields();
            return new UserIDs(this);
        }
    }
}
