/*
 * Immutable protobuf request message with three REQUIRED fields and four optional UINT32 fields,
 * encoded by the wire1 runtime from the ProtoField tags. A Builder collects values through chained
 * setters or public fields. build() first verifies the required fields, then passes the builder to
 * the private constructor, which stores each value and keeps the builder's unknown fields via
 * setBuilder. equals and hashCode depend only on the seven declared fields, and the hash is cached
 * after first use.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class CommonGetPlayerProfileReq extends Message {

    /**
     * The constructors never fill these in, so an unset field stays null and the reader must apply
     * the matching constant.
     */
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_LOGIN_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_AREA_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_VERSION = Integer.valueOf(0);

    /**
     * uuid, game_id and game_open_id are REQUIRED, so checkRequiredFields in build() throws while
     * any of them is null.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString uuid;

    /**
     * UINT32 values travel in a signed Integer, so anything above 2147483647 reads negative; for
     * example 4294967295 becomes -1.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer game_id;

    @ProtoField(tag = 3, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString game_open_id;

    /**
     * Tags 4 to 7 are optional and can remain null in a built message.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer plat_id;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer login_type;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer area_id;

    /**
     * This field carries tag 7, the one field this request has beyond the multi-role request's
     * six; it is optional like tags 4 to 6.
     */
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer client_version;

    /**
     * Assigns every argument unchanged, with no defaults or null checks, so calling it directly
     * bypasses the required-field check done by build().
     */
    public CommonGetPlayerProfileReq(ByteString uuid, Integer game_id, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id, Integer client_version) {
        this.uuid = uuid;
        this.game_id = game_id;
        this.game_open_id = game_open_id;
        this.plat_id = plat_id;
        this.login_type = login_type;
        this.area_id = area_id;
        this.client_version = client_version;
    }

    /**
     * Delegates to the public constructor, then setBuilder keeps any unknown fields the builder
     * holds so they are written back out on encode.
     */
    private CommonGetPlayerProfileReq(Builder builder) {
        this(builder.uuid, builder.game_id, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id, builder.client_version);
        setBuilder(builder);
    }

    /**
     * Each declared field is compared with the inherited null-safe equals; unknown fields take no
     * part, so messages that differ only there are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommonGetPlayerProfileReq)) return false;
        CommonGetPlayerProfileReq o = (CommonGetPlayerProfileReq) other;
        return equals(uuid, o.uuid)
                && equals(game_id, o.game_id)
                && equals(game_open_id, o.game_open_id)
                && equals(plat_id, o.plat_id)
                && equals(login_type, o.login_type)
                && equals(area_id, o.area_id)
                && equals(client_version, o.client_version);
    }

    @Override
    public int hashCode() {
        // 0 marks "not yet computed", so a message that truly hashes to 0, for example with every
        // field null, recomputes on each call. With only game_id = 5 set, the value goes 0, 5,
        // 185, 6845, 253265, 9370805, 346719785.
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            result = result * 37 + (client_version != null ? client_version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable, unsynchronized builder; fields may be set in any order before build().
     */
    public static final class Builder extends Message.Builder<CommonGetPlayerProfileReq> {

        public ByteString uuid;
        public Integer game_id;
        public ByteString game_open_id;
        public Integer plat_id;
        public Integer login_type;
        public Integer area_id;
        public Integer client_version;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise the values are shared by reference,
         * which is sound because ByteString and Integer are immutable.
         */
        public Builder(CommonGetPlayerProfileReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.game_id = message.game_id;
            this.game_open_id = message.game_open_id;
            this.plat_id = message.plat_id;
            this.login_type = message.login_type;
            this.area_id = message.area_id;
            this.client_version = message.client_version;
        }

        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder game_open_id(ByteString game_open_id) {
            this.game_open_id = game_open_id;
            return this;
        }

        public Builder plat_id(Integer plat_id) {
            this.plat_id = plat_id;
            return this;
        }

        public Builder login_type(Integer login_type) {
            this.login_type = login_type;
            return this;
        }

        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
            return this;
        }

        public Builder client_version(Integer client_version) {
            this.client_version = client_version;
            return this;
        }

        /**
         * Throws when a REQUIRED field is missing. The builder itself is not changed, so it can be
         * fixed and built again.
         */
        @Override
        public CommonGetPlayerProfileReq build() {
            checkRequiredFields();
            return new CommonGetPlayerProfileReq(this);
        }
    }

}
