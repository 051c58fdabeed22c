/*
 * Carries a skill type number and a skill icon location stored as bytes in an immutable message.
 * It is built through the nested Builder, whose build passes the builder itself to the private
 * constructor.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class RoleSkillInfo extends Message {

    public static final Integer DEFAULT_SKILL_TYPE = 0;
    /**
     * skill_url arrives as raw bytes; nothing here checks that it forms a valid URL or decodes it.
     */
    public static final ByteString DEFAULT_SKILL_URL = ByteString.EMPTY;

    /**
     *技能类型
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer skill_type;

    /**
     *技能图标url
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString skill_url;

    public RoleSkillInfo(Integer skill_type, ByteString skill_url) {
        this.skill_type = skill_type;
        this.skill_url = skill_url;
    }

    private RoleSkillInfo(Builder builder) {
        this(builder.skill_type, builder.skill_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RoleSkillInfo)) return false;
        RoleSkillInfo other = (RoleSkillInfo) o;
        return equals(skill_type, other.skill_type)
                && equals(skill_url, other.skill_url);
    }

    @Override
    public int hashCode() {
        // The type comes first and is multiplied by 37: type 2 with a null url hashes to 74. Type
        // 0 with a null url sums to 0 and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = skill_type != null ? skill_type.hashCode() : 0;
            result = result * 37 + (skill_url != null ? skill_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RoleSkillInfo> {

        public Integer skill_type;
        public ByteString skill_url;

        public Builder() {
        }

        public Builder(RoleSkillInfo message) {
            super(message);
            if (message == null) return;
            this.skill_type = message.skill_type;
            this.skill_url = message.skill_url;
        }

        /**
         * Setters return this for chaining. Because skill_type is a UINT32 held in a signed
         * Integer, a wire value above 2147483647 shows up negative.
         */
        public Builder skill_type(Integer skill_type) {
            this.skill_type = skill_type;
            return this;
        }

        public Builder skill_url(ByteString skill_url) {
            this.skill_url = skill_url;
            return this;
        }

        public RoleSkillInfo build() {
            return new RoleSkillInfo(this);
        }
    }
}
