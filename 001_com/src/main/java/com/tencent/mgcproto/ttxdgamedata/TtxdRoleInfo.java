/*
 * Describes one role as an immutable message of eight fields: three byte strings, three unsigned
 * 32-bit numbers, an unsigned 64-bit current power and a float ratio. It is created through the
 * public constructor, or by filling the nested Builder and calling build. equals compares all
 * eight fields in declaration order, and hashCode folds them with multiplier 37 into the inherited
 * cache.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TtxdRoleInfo extends Message {

    public static final ByteString DEFAULT_ROLE_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_ROLE_TYPE = 0;
    /**
     * Each default follows its field's Java type: 0L for the Long fight and 0F for the Float
     * ratio. The fields themselves stay null when unset.
     */
    public static final Long DEFAULT_FIGHT = 0L;
    public static final Float DEFAULT_FIGHT_OVER_RATIO = 0F;
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Integer DEFAULT_VIP_LEVEL = 0;
    public static final ByteString DEFAULT_ROLE_FACE_URL = ByteString.EMPTY;

    /**
     *角色昵称
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString role_nick;

    /**
     *角色名称
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString role_name;

    /**
     *角色类型
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer role_type;

    /**
     *角色当前战力
     */
    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long fight;

    /**
     * Nothing bounds this value; any float, including NaN or a negative value, is stored as given.
     */
    @ProtoField(tag = 5, type = Datatype.FLOAT)
    public final Float fight_over_ratio;

    /**
     *角色等级
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer level;

    /**
     *角色Vip等级
     */
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer vip_level;

    /**
     *角色头像url
     */
    @ProtoField(tag = 8, type = Datatype.BYTES)
    public final ByteString role_face_url;

    /**
     * Arguments are stored as given, in this order. role_nick and role_name share ByteString, and
     * role_type, level and vip_level share Integer, so swapping any of them compiles without
     * error.
     */
    public TtxdRoleInfo(ByteString role_nick, ByteString role_name, Integer role_type, Long fight, Float fight_over_ratio, Integer level, Integer vip_level, ByteString role_face_url) {
        this.role_nick = role_nick;
        this.role_name = role_name;
        this.role_type = role_type;
        this.fight = fight;
        this.fight_over_ratio = fight_over_ratio;
        this.level = level;
        this.vip_level = vip_level;
        this.role_face_url = role_face_url;
    }

    /**
     * Reached only from build: copies the builder's eight fields, then passes the builder to
     * setBuilder in the base class.
     */
    private TtxdRoleInfo(Builder builder) {
        this(builder.role_nick, builder.role_name, builder.role_type, builder.fight, builder.fight_over_ratio, builder.level, builder.vip_level, builder.role_face_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TtxdRoleInfo)) return false;
        TtxdRoleInfo other = (TtxdRoleInfo) o;
        return equals(role_nick, other.role_nick)
                && equals(role_name, other.role_name)
                && equals(role_type, other.role_type)
                && equals(fight, other.fight)
                && equals(fight_over_ratio, other.fight_over_ratio)
                && equals(level, other.level)
                && equals(vip_level, other.vip_level)
                && equals(role_face_url, other.role_face_url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = role_nick != null ? role_nick.hashCode() : 0;
            result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
            result = result * 37 + (role_type != null ? role_type.hashCode() : 0);
            // Long.hashCode XORs the high and low 32 bits, so fight = 2^32 + 1 gives (2^32 + 1) ^
            // 1 = 2^32, which truncates to 0, the same as a null fight.
            result = result * 37 + (fight != null ? fight.hashCode() : 0);
            // Float.hashCode works from the float's bit pattern, so 0.0F and -0.0F add different
            // amounts.
            result = result * 37 + (fight_over_ratio != null ? fight_over_ratio.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (vip_level != null ? vip_level.hashCode() : 0);
            result = result * 37 + (role_face_url != null ? role_face_url.hashCode() : 0);
            // A total of 0 leaves the cache at 0, so the sum is computed again on the next call.
            hashCode = result;
        }
        return result;
    }

    /**
     * Public mutable fields mirror the message; each build call takes a snapshot of the current
     * values into a new message.
     */
    public static final class Builder extends Message.Builder<TtxdRoleInfo> {

        public ByteString role_nick;
        public ByteString role_name;
        public Integer role_type;
        public Long fight;
        public Float fight_over_ratio;
        public Integer level;
        public Integer vip_level;
        public ByteString role_face_url;

        public Builder() {
        }

        /**
         * Starts from an existing message's eight values for copy-and-modify use; a null message
         * gives a builder with every field null.
         */
        public Builder(TtxdRoleInfo message) {
            super(message);
            if (message == null) return;
            this.role_nick = message.role_nick;
            this.role_name = message.role_name;
            this.role_type = message.role_type;
            this.fight = message.fight;
            this.fight_over_ratio = message.fight_over_ratio;
            this.level = message.level;
            this.vip_level = message.vip_level;
            this.role_face_url = message.role_face_url;
        }

        public Builder role_nick(ByteString role_nick) {
            this.role_nick = role_nick;
            return this;
        }

        public Builder role_name(ByteString role_name) {
            this.role_name = role_name;
            return this;
        }

        public Builder role_type(Integer role_type) {
            this.role_type = role_type;
            return this;
        }

        /**
         * fight is a UINT64 held in a signed Long, so a value above 9223372036854775807 reads as
         * negative.
         */
        public Builder fight(Long fight) {
            this.fight = fight;
            return this;
        }

        public Builder fight_over_ratio(Float fight_over_ratio) {
            this.fight_over_ratio = fight_over_ratio;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder vip_level(Integer vip_level) {
            this.vip_level = vip_level;
            return this;
        }

        public Builder role_face_url(ByteString role_face_url) {
            this.role_face_url = role_face_url;
            return this;
        }

        /**
         * No field is required; any field left unset arrives in the message as null.
         */
        public TtxdRoleInfo build() {
            return new TtxdRoleInfo(this);
        }
    }
}
