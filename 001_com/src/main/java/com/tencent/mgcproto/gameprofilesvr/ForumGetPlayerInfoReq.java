/*
 * Immutable protobuf message holding a uuid, a game id and an in-game open id, plus optional
 * platform, login type and area ids. The public constructor stores all six values as given. The
 * nested Builder lets callers set them one at a time, and its build refuses to proceed while uuid,
 * game_id or game_open_id is null. Equality compares all six fields in tag order, and the hash
 * mixes them in that same order and caches the result in the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ForumGetPlayerInfoReq extends Message {

    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    /**
     * The numeric defaults are 0, but the constructor never applies them. An optional id the
     * sender left out stays null, so readers must handle null rather than expect 0.
     */
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_LOGIN_TYPE = 0;
    public static final Integer DEFAULT_AREA_ID = 0;

    /**
     * uuid, game_id and game_open_id are the REQUIRED fields checked at build. The three UINT32
     * ids are held in signed Integers, so a wire value above Integer.MAX_VALUE reads back as
     * negative.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString uuid;

    /**
     * 游戏ID
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer game_id;

    /**
     * 游戏用户ID
     */
    @ProtoField(tag = 3, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString game_open_id;

    /**
     * 游戏平台ID
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer plat_id;

    /**
     * 登录方式ID
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer login_type;

    /**
     * 游戏大区ID
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer area_id;

    public ForumGetPlayerInfoReq(ByteString uuid, Integer game_id, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id) {
        this.uuid = uuid;
        this.game_id = game_id;
        this.game_open_id = game_open_id;
        this.plat_id = plat_id;
        this.login_type = login_type;
        this.area_id = area_id;
    }

    /**
     * this(...) has to run first, so setBuilder acts on a message whose fields are already set.
     * build is the only caller.
     */
    private ForumGetPlayerInfoReq(Builder builder) {
        this(builder.uuid, builder.game_id, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ForumGetPlayerInfoReq)) return false;
        ForumGetPlayerInfoReq o = (ForumGetPlayerInfoReq) other;
        // Compares field by field through the base class's two-argument equals helper. Two
        // requests that differ only in an optional id, which one leaves null and the other sets,
        // are unequal.
        return equals(uuid, o.uuid)
                && equals(game_id, o.game_id)
                && equals(game_open_id, o.game_open_id)
                && equals(plat_id, o.plat_id)
                && equals(login_type, o.login_type)
                && equals(area_id, o.area_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 marks the cache as empty. Each step multiplies by 37 and adds the next field's hash,
        // with null counting as 0, so field order matters. If uuid hashes to 2, game_id is 7 and
        // the rest are null, the result is (2*37+7)*37^4 = 81*1874161 = 151807041. Larger values
        // simply wrap on overflow.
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

    public static final class Builder extends Message.Builder<ForumGetPlayerInfoReq> {

        public ByteString uuid;
        public Integer game_id;
        public ByteString game_open_id;
        public Integer plat_id;
        public Integer login_type;
        public Integer area_id;

        public Builder() {
        }

        /**
         * A null message leaves every field null, the same as the no-argument constructor.
         * Otherwise each field is shared by reference from the message.
         */
        public Builder(ForumGetPlayerInfoReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.game_id = message.game_id;
            this.game_open_id = message.game_open_id;
            this.plat_id = message.plat_id;
            this.login_type = message.login_type;
            this.area_id = message.area_id;
        }

        /**
         * Each setter returns this so calls can chain. Passing null clears the field, which makes
         * build fail for the three required ones.
         */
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

        @Override
        public ForumGetPlayerInfoReq build() {
            // Throws before construction if uuid, game_id or game_open_id is still null. The
            // optional ids may stay null.
            checkRequiredFields();
            return new ForumGetPlayerInfoReq(this);
        }
    }
}
