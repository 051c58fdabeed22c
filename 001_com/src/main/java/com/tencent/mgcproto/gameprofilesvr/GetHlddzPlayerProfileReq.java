/*
 * Immutable protobuf message holding a uuid and an in-game open id, both required bytes, plus
 * optional platform, login type and area ids under tags 1 to 5. The nested Builder collects fields
 * one setter at a time, and build checks the two required ones. The private constructor then fills
 * the fields and attaches builder state through setBuilder. Equality and the cached hash both walk
 * the five fields in tag order.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetHlddzPlayerProfileReq extends Message {

    /**
     * Neither constructor applies these defaults, so an optional id left unset stays null. A
     * reader wanting 0 must substitute DEFAULT_PLAT_ID and the others itself.
     */
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_LOGIN_TYPE = 0;
    public static final Integer DEFAULT_AREA_ID = 0;

    /**
     * The UINT32 ids below are stored in signed Integers, so wire values above Integer.MAX_VALUE
     * read back as negative.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString uuid;

    /**
     * 游戏用户ID
     */
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString game_open_id;

    /**
     * 游戏平台ID
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer plat_id;

    /**
     * 登录方式ID
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer login_type;

    /**
     * 游戏大区ID
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer area_id;

    public GetHlddzPlayerProfileReq(ByteString uuid, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id) {
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.plat_id = plat_id;
        this.login_type = login_type;
        this.area_id = area_id;
    }

    /**
     * Java requires this(...) to run first, so setBuilder is called on an object whose fields are
     * already set.
     */
    private GetHlddzPlayerProfileReq(Builder builder) {
        this(builder.uuid, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetHlddzPlayerProfileReq)) return false;
        GetHlddzPlayerProfileReq o = (GetHlddzPlayerProfileReq) other;
        // Field-by-field comparison in tag order. An optional id that is null on one side and set
        // on the other makes the two requests unequal.
        return equals(uuid, o.uuid)
                && equals(game_open_id, o.game_open_id)
                && equals(plat_id, o.plat_id)
                && equals(login_type, o.login_type)
                && equals(area_id, o.area_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 marks no cached hash. If only game_open_id is set and it hashes to 4, the steps give
        // 4, 148, 5476 and then 202612, which is 4*37^3.
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetHlddzPlayerProfileReq> {

        public ByteString uuid;
        public ByteString game_open_id;
        public Integer plat_id;
        public Integer login_type;
        public Integer area_id;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Otherwise all five fields are shared by
         * reference, and ByteString and Integer values are immutable.
         */
        public Builder(GetHlddzPlayerProfileReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.game_open_id = message.game_open_id;
            this.plat_id = message.plat_id;
            this.login_type = message.login_type;
            this.area_id = message.area_id;
        }

        /**
         * Setters return this so calls can chain. Passing null clears a field, which makes build
         * fail for uuid or game_open_id.
         */
        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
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

        @Override
        public GetHlddzPlayerProfileReq build() {
            // A builder that is missing uuid or game_open_id fails here, before any message
            // exists.
            checkRequiredFields();
            return new GetHlddzPlayerProfileReq(this);
        }
    }
}
