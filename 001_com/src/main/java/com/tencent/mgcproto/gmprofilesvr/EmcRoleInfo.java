/*
 * Holds one player role record as an immutable protocol message. It has a required 64-bit user id,
 * plus optional nickname, role name, role type, fight power, level, VIP level and avatar link.
 * Callers fill a Builder through its chained setters and call build(), which checks the required
 * fields and then hands the builder to the private constructor. Instances compare and hash by all
 * eight fields, and the hash is cached in the inherited hashCode field after its first
 * computation.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Datatype.UINT64;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 阵与王者用户信息
 */
public final class EmcRoleInfo extends Message {

    /**
     * One default per tag. The constructors below never apply them, so a field that was never set
     * stays null and readers must fall back to these constants themselves.
     */
    public static final Long DEFAULT_RUID = 0L;
    public static final ByteString DEFAULT_ROLE_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_ROLE_TYPE = 0;
    public static final Long DEFAULT_FIGHT = 0L;
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Integer DEFAULT_VIP_LEVEL = 0;
    public static final ByteString DEFAULT_ROLE_FACE_URL = ByteString.EMPTY;
    /**
     * 用户UID
     */
    @ProtoField(label = REQUIRED, tag = 1, type = UINT64)
    public final Long ruid;
    /**
     * 用户昵称
     */
    @ProtoField(tag = 2, type = BYTES)
    public final ByteString role_nick;
    /**
     * 角色名称
     */
    @ProtoField(tag = 3, type = BYTES)
    public final ByteString role_name;
    /**
     * 角色类型
     */
    @ProtoField(tag = 4, type = UINT32)
    public final Integer role_type;
    /**
     * 战力
     */
    @ProtoField(tag = 5, type = UINT64)
    public final Long fight;
    /**
     * 主角等级
     */
    @ProtoField(tag = 6, type = UINT32)
    public final Integer level;
    /**
     * vip等级
     */
    @ProtoField(tag = 7, type = UINT32)
    public final Integer vip_level;
    /**
     * 角色头像链接
     */
    @ProtoField(tag = 8, type = BYTES)
    public final ByteString role_face_url;

    /**
     * Stores the arguments as given with no required-field check, so calling it directly can
     * produce a message whose ruid is null; build() is the path that enforces tag 1.
     */
    public EmcRoleInfo(Long ruid, ByteString role_nick, ByteString role_name, Integer role_type, Long fight, Integer level, Integer vip_level, ByteString role_face_url) {
        this.ruid = ruid;
        this.role_nick = role_nick;
        this.role_name = role_name;
        this.role_type = role_type;
        this.fight = fight;
        this.level = level;
        this.vip_level = vip_level;
        this.role_face_url = role_face_url;
    }

    /**
     * Reached only from Builder.build(), after the required check has passed; the field copying is
     * delegated to the public constructor.
     */
    private EmcRoleInfo(Builder builder) {
        this(builder.ruid, builder.role_nick, builder.role_name, builder.role_type, builder.fight, builder.level, builder.vip_level, builder.role_face_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first, then the type check; the instanceof test also rejects
        // null.
        if (other == this) return true;
        if (!(other instanceof EmcRoleInfo)) return false;
        EmcRoleInfo o = (EmcRoleInfo) other;
        // Compares fields in tag order and stops at the first mismatch.
        return equals(ruid, o.ruid)
                && equals(role_nick, o.role_nick)
                && equals(role_name, o.role_name)
                && equals(role_type, o.role_type)
                && equals(fight, o.fight)
                && equals(level, o.level)
                && equals(vip_level, o.vip_level)
                && equals(role_face_url, o.role_face_url);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet; a message whose real hash
        // is 0 simply recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            // Each null field contributes 0, and the running value is multiplied by 37 before the
            // next field is added. For example, with ruid 1 and all else null the result is 37 to
            // the 7th power, which wraps in int arithmetic to 442596621.
            result = ruid != null ? ruid.hashCode() : 0;
            result = result * 37 + (role_nick != null ? role_nick.hashCode() : 0);
            result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
            result = result * 37 + (role_type != null ? role_type.hashCode() : 0);
            result = result * 37 + (fight != null ? fight.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (vip_level != null ? vip_level.hashCode() : 0);
            result = result * 37 + (role_face_url != null ? role_face_url.hashCode() : 0);
            // All fields are final, so the stored value stays valid and later calls skip the eight
            // steps.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging area with public fields. Its setters return this so calls can chain, and
     * nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<EmcRoleInfo> {

        public Long ruid;
        public ByteString role_nick;
        public ByteString role_name;
        public Integer role_type;
        public Long fight;
        public Integer level;
        public Integer vip_level;
        public ByteString role_face_url;

        public Builder() {
            super();
        }

        /**
         * Starts from an existing message's values so a caller can change a few fields and build a
         * new message; a null message yields an empty builder.
         */
        public Builder(EmcRoleInfo message) {
            super(message);
            if (message == null) return;
            this.ruid = message.ruid;
            this.role_nick = message.role_nick;
            this.role_name = message.role_name;
            this.role_type = message.role_type;
            this.fight = message.fight;
            this.level = message.level;
            this.vip_level = message.vip_level;
            this.role_face_url = message.role_face_url;
        }

        /**
         * 用户UID
         */
        public Builder ruid(Long ruid) {
            this.ruid = ruid;
            return this;
        }

        /**
         * 用户昵称
         */
        public Builder role_nick(ByteString role_nick) {
            this.role_nick = role_nick;
            return this;
        }

        /**
         * 角色名称
         */
        public Builder role_name(ByteString role_name) {
            this.role_name = role_name;
            return this;
        }

        /**
         * 角色类型
         */
        public Builder role_type(Integer role_type) {
            this.role_type = role_type;
            return this;
        }

        /**
         * 战力
         */
        public Builder fight(Long fight) {
            this.fight = fight;
            return this;
        }

        /**
         * 主角等级
         */
        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        /**
         * vip等级
         */
        public Builder vip_level(Integer vip_level) {
            this.vip_level = vip_level;
            return this;
        }

        /**
         * 角色头像链接
         */
        public Builder role_face_url(ByteString role_face_url) {
            this.role_face_url = role_face_url;
            return this;
        }

        @Override
        public EmcRoleInfo build() {
            // Runs before construction, so a builder still missing ruid fails here instead of
            // producing a message without its required tag.
            checkRequiredFields();
            return new EmcRoleInfo(this);
        }
    }
}
