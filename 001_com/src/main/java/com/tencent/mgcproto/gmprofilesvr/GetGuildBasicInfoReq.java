/*
 * Request message for a guild's basic information. It is keyed by a user id held as bytes, the
 * game open id, area id, platform and login mode, all five marked required. Builder collects
 * values via chained setters, and build() checks them before calling the private constructor. The
 * public constructor stores its arguments unchecked. Equality and the cached hashCode combine the
 * five fields in tag order.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 获取公会简单信息的请求
 */
public final class GetGuildBasicInfoReq extends Message {

    /**
     * Here ruid is bytes, unlike the 64-bit ruid of EmcRoleInfo, so a value cannot be moved
     * between the two without conversion.
     */
    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_AREAID = 0;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_LOGINTYPE = 0;
    /**
     * 用户ID
     */
    @ProtoField(label = REQUIRED, tag = 1, type = BYTES)
    public final ByteString ruid;
    /**
     * 游戏openid
     */
    @ProtoField(label = REQUIRED, tag = 2, type = BYTES)
    public final ByteString game_open_id;
    /**
     * 大区ID
     */
    @ProtoField(label = REQUIRED, tag = 3, type = UINT32)
    public final Integer areaid;
    /**
     * 登录的平台类型
     */
    @ProtoField(label = REQUIRED, tag = 4, type = UINT32)
    public final Integer plat_id;
    /**
     * 登录的模式
     */
    @ProtoField(label = REQUIRED, tag = 5, type = UINT32)
    public final Integer logintype;

    /**
     * Stores the values unchecked; within this class, only build() runs the required-field test.
     */
    public GetGuildBasicInfoReq(ByteString ruid, ByteString game_open_id, Integer areaid, Integer plat_id, Integer logintype) {
        this.ruid = ruid;
        this.game_open_id = game_open_id;
        this.areaid = areaid;
        this.plat_id = plat_id;
        this.logintype = logintype;
    }

    /**
     * Reached only from build(), so all five fields are non-null by this point.
     */
    private GetGuildBasicInfoReq(Builder builder) {
        this(builder.ruid, builder.game_open_id, builder.areaid, builder.plat_id, builder.logintype);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first; instanceof then rejects null and other types.
        if (other == this) return true;
        if (!(other instanceof GetGuildBasicInfoReq)) return false;
        GetGuildBasicInfoReq o = (GetGuildBasicInfoReq) other;
        // Compares in tag order and stops at the first unequal field.
        return equals(ruid, o.ruid)
                && equals(game_open_id, o.game_open_id)
                && equals(areaid, o.areaid)
                && equals(plat_id, o.plat_id)
                && equals(logintype, o.logintype);
    }

    @Override
    public int hashCode() {
        // Zero in the cached field means the hash is not yet computed.
        int result = hashCode;
        if (result == 0) {
            // Worked example: with ruid and game_open_id null, areaid 10, plat_id 0 and logintype
            // 0, the running value goes 0, 0, 10, then 10*37 = 370, then 370*37 = 13690.
            result = ruid != null ? ruid.hashCode() : 0;
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (areaid != null ? areaid.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (logintype != null ? logintype.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Its public fields can be set directly as well as through the setters; either way nothing is
     * checked until build().
     */
    public static final class Builder extends Message.Builder<GetGuildBasicInfoReq> {

        public ByteString ruid;
        public ByteString game_open_id;
        public Integer areaid;
        public Integer plat_id;
        public Integer logintype;

        public Builder() {
            super();
        }

        /**
         * Seeds the builder from an existing request; a null request leaves all five fields null,
         * and build() would then fail.
         */
        public Builder(GetGuildBasicInfoReq message) {
            super(message);
            if (message == null) return;
            this.ruid = message.ruid;
            this.game_open_id = message.game_open_id;
            this.areaid = message.areaid;
            this.plat_id = message.plat_id;
            this.logintype = message.logintype;
        }

        /**
         * 用户ID
         */
        public Builder ruid(ByteString ruid) {
            this.ruid = ruid;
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
         * 大区ID
         */
        public Builder areaid(Integer areaid) {
            this.areaid = areaid;
            return this;
        }

        /**
         * 登录的平台类型
         */
        public Builder plat_id(Integer plat_id) {
            this.plat_id = plat_id;
            return this;
        }

        /**
         * 登录的模式
         */
        public Builder logintype(Integer logintype) {
            this.logintype = logintype;
            return this;
        }

        @Override
        public GetGuildBasicInfoReq build() {
            // Rejects a builder with any of its five fields null before the message exists.
            checkRequiredFields();
            return new GetGuildBasicInfoReq(this);
        }
    }
}
