/*
 * Immutable protobuf request message with three REQUIRED fields and three optional ones, encoded
 * by the wire1 runtime from the ProtoField tags below. Callers fill a Builder through its chained
 * setters, and build() checks the required fields before handing the builder to the private
 * constructor. That constructor stores each field and copies the builder's unknown fields over
 * through setBuilder. equals and hashCode look only at the six declared fields, and the hash is
 * cached in the inherited hashCode field after first use.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class CommonGetPlayerMultiRoleProfileReq extends Message {

    /**
     * The constructors never substitute these values, so an unset field stays null and any code
     * reading it must fall back to the matching DEFAULT_ constant itself.
     */
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_LOGIN_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_AREA_ID = Integer.valueOf(0);

    /**
     * The REQUIRED label makes build() fail through checkRequiredFields while uuid, game_id or
     * game_open_id is still null.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString uuid;

    /**
     * A UINT32 held in a signed Integer: wire values above 2147483647 show up negative, for
     * example 4294967295 reads as -1.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer game_id;

    @ProtoField(tag = 3, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString game_open_id;

    /**
     * Tags 4 to 6 are optional and may stay null after build().
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer plat_id;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer login_type;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer area_id;

    /**
     * Stores each argument exactly as given, with no null checks or defaults, so building through
     * this public constructor skips the required-field check that build() performs.
     */
    public CommonGetPlayerMultiRoleProfileReq(ByteString uuid, Integer game_id, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id) {
        this.uuid = uuid;
        this.game_id = game_id;
        this.game_open_id = game_open_id;
        this.plat_id = plat_id;
        this.login_type = login_type;
        this.area_id = area_id;
    }

    /**
     * Runs the public constructor first, then setBuilder carries the builder's unknown fields into
     * the message so they survive a re-encode.
     */
    private CommonGetPlayerMultiRoleProfileReq(Builder builder) {
        this(builder.uuid, builder.game_id, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id);
        setBuilder(builder);
    }

    /**
     * Compares field by field with the inherited null-safe two-argument equals; unknown fields are
     * ignored, so messages that differ only there count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommonGetPlayerMultiRoleProfileReq)) return false;
        CommonGetPlayerMultiRoleProfileReq o = (CommonGetPlayerMultiRoleProfileReq) other;
        return equals(uuid, o.uuid)
                && equals(game_id, o.game_id)
                && equals(game_open_id, o.game_open_id)
                && equals(plat_id, o.plat_id)
                && equals(login_type, o.login_type)
                && equals(area_id, o.area_id);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet, so a message whose hash
        // really is 0, such as one with every field null, recomputes it on each call. With only
        // game_id = 5 set, the hash steps through 0, 5, 185, 6845, 253265 and 9370805.
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable, unsynchronized holder whose public fields and setters can be set in any order
     * before build().
     */
    public static final class Builder extends Message.Builder<CommonGetPlayerMultiRoleProfileReq> {

        public ByteString uuid;
        public Integer game_id;
        public ByteString game_open_id;
        public Integer plat_id;
        public Integer login_type;
        public Integer area_id;

        public Builder() {
        }

        /**
         * A null message yields an empty builder. Otherwise the values are shared by reference,
         * which holds up because ByteString and Integer are immutable.
         */
        public Builder(CommonGetPlayerMultiRoleProfileReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.game_id = message.game_id;
            this.game_open_id = message.game_open_id;
            this.plat_id = message.plat_id;
            this.login_type = message.login_type;
            this.area_id = message.area_id;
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

        /**
         * Throws while a REQUIRED field is null. build() does not change the builder, so the same
         * builder can be built again.
         */
        @Override
        public CommonGetPlayerMultiRoleProfileReq build() {
            checkRequiredFields();
            return new CommonGetPlayerMultiRoleProfileReq(this);
        }
    }

}
