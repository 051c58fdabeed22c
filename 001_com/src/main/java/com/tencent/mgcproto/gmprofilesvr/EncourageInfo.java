/*
 * Immutable protocol message pairing a guild id with that guild's activity value and the getgift
 * field. It is built through Builder.build(), which checks that the two required tags, guildid and
 * getgift, are set before calling the private constructor. Equality and the lazily cached hash
 * cover all three fields in tag order.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 用于鼓励领取奖励的结构
 */
public final class EncourageInfo extends Message {

    /**
     * The constructors never apply these defaults, so unset fields stay null.
     */
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
    public static final Integer DEFAULT_ACTIVITYGUILD = 0;
    public static final Integer DEFAULT_GETGIFT = 0;
    /**
     * 公会id
     */
    @ProtoField(label = REQUIRED, tag = 1, type = BYTES)
    public final ByteString guildid;
    /**
     * 公会的活跃度
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer activityguild;
    /**
     * 是否能领取奖励
     */
    @ProtoField(label = REQUIRED, tag = 3, type = UINT32)
    public final Integer getgift;

    /**
     * Bypasses the required-field check, so guildid or getgift may end up null if this is called
     * directly.
     */
    public EncourageInfo(ByteString guildid, Integer activityguild, Integer getgift) {
        this.guildid = guildid;
        this.activityguild = activityguild;
        this.getgift = getgift;
    }

    private EncourageInfo(Builder builder) {
        this(builder.guildid, builder.activityguild, builder.getgift);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check short-circuits first; instanceof also rejects null and other message
        // types.
        if (other == this) return true;
        if (!(other instanceof EncourageInfo)) return false;
        EncourageInfo o = (EncourageInfo) other;
        return equals(guildid, o.guildid)
                && equals(activityguild, o.activityguild)
                && equals(getgift, o.getgift);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Worked example: with guildid null, activityguild 5 and getgift 1, the steps give 0, then
        // 0*37+5 = 5, then 5*37+1 = 186, which is then cached.
        if (result == 0) {
            result = guildid != null ? guildid.hashCode() : 0;
            result = result * 37 + (activityguild != null ? activityguild.hashCode() : 0);
            result = result * 37 + (getgift != null ? getgift.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<EncourageInfo> {

        public ByteString guildid;
        public Integer activityguild;
        public Integer getgift;

        public Builder() {
            super();
        }

        /**
         * Copies all three fields from an existing message; a null argument leaves every field
         * null.
         */
        public Builder(EncourageInfo message) {
            super(message);
            if (message == null) return;
            this.guildid = message.guildid;
            this.activityguild = message.activityguild;
            this.getgift = message.getgift;
        }

        /**
         * 公会id
         */
        public Builder guildid(ByteString guildid) {
            this.guildid = guildid;
            return this;
        }

        /**
         * 公会的活跃度
         */
        public Builder activityguild(Integer activityguild) {
            this.activityguild = activityguild;
            return this;
        }

        /**
         * 是否能领取奖励
         */
        public Builder getgift(Integer getgift) {
            this.getgift = getgift;
            return this;
        }

        @Override
        public EncourageInfo build() {
            // Fails before construction if guildid or getgift is still null, so activityguild is
            // the only field that may be omitted.
            checkRequiredFields();
            return new EncourageInfo(this);
        }
    }
}
