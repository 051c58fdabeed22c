/*
 * Request message for fetching a player's role profiles: user uuid, game open id, platform, login
 * type and area id, all five marked required. Callers set fields on Builder and call build(),
 * whose required-field check is the guard. The public constructor stores whatever it receives.
 * Equality and the lazily cached hash both walk the five fields in tag order.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 阵与王者用户信息拉取请求
 */
public final class GetEmcPlayerProfileReq extends Message {

    /**
     * None of these defaults are applied by the constructors below.
     */
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_LOGIN_TYPE = 0;
    public static final Integer DEFAULT_AREA_ID = 0;
    /**
     * 用户uuid
     */
    @ProtoField(label = REQUIRED, tag = 1, type = BYTES)
    public final ByteString uuid;
    /**
     * 游戏openid
     */
    @ProtoField(label = REQUIRED, tag = 2, type = BYTES)
    public final ByteString game_open_id;
    /**
     * 平台类型
     */
    @ProtoField(label = REQUIRED, tag = 3, type = UINT32)
    public final Integer plat_id;
    /**
     * 登录类型
     */
    @ProtoField(label = REQUIRED, tag = 4, type = UINT32)
    public final Integer login_type;
    /**
     * 区域id
     */
    @ProtoField(label = REQUIRED, tag = 5, type = UINT32)
    public final Integer area_id;

    /**
     * Direct construction skips checkRequiredFields, so a caller using it must supply all five
     * values themselves.
     */
    public GetEmcPlayerProfileReq(ByteString uuid, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id) {
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.plat_id = plat_id;
        this.login_type = login_type;
        this.area_id = area_id;
    }

    /**
     * Reached only from build(), after the required check has passed.
     */
    private GetEmcPlayerProfileReq(Builder builder) {
        this(builder.uuid, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetEmcPlayerProfileReq)) return false;
        GetEmcPlayerProfileReq o = (GetEmcPlayerProfileReq) other;
        // Stops at the first differing field in tag order.
        return equals(uuid, o.uuid)
                && equals(game_open_id, o.game_open_id)
                && equals(plat_id, o.plat_id)
                && equals(login_type, o.login_type)
                && equals(area_id, o.area_id);
    }

    @Override
    public int hashCode() {
        // Zero in the cached field means the hash is not yet computed.
        int result = hashCode;
        if (result == 0) {
            // Worked example: with uuid and game_open_id null, plat_id 1, login_type 2 and area_id
            // 3, the running value goes 0, 0, 1, then 1*37+2 = 39, then 39*37+3 = 1446.
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetEmcPlayerProfileReq> {

        public ByteString uuid;
        public ByteString game_open_id;
        public Integer plat_id;
        public Integer login_type;
        public Integer area_id;

        public Builder() {
            super();
        }

        /**
         * Copies a prior request so that one field, for example area_id, can be changed before
         * building a new request; a null message gives an empty builder.
         */
        public Builder(GetEmcPlayerProfileReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.game_open_id = message.game_open_id;
            this.plat_id = message.plat_id;
            this.login_type = message.login_type;
            this.area_id = message.area_id;
        }

        /**
         * 用户uuid
         */
        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * 游戏openid
         */
        public Builder game_open_id(ByteString game_open_id) {
            this.game_open_id = game_open_id;
            return this;
        }

        /**
         * 平台类型
         */
        public Builder plat_id(Integer plat_id) {
            this.plat_id = plat_id;
            return this;
        }

        /**
         * 登录类型
         */
        public Builder login_type(Integer login_type) {
            this.login_type = login_type;
            return this;
        }

        /**
         * 区域id
         */
        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
            return this;
        }

        @Override
        public GetEmcPlayerProfileReq build() {
            // Fails if any of the five fields is still null, since all of them are tagged
            // required.
            checkRequiredFields();
            return new GetEmcPlayerProfileReq(this);
        }
    }
}
