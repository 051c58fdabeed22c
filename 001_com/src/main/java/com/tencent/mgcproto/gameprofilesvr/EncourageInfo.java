/*
 * Immutable Wire protobuf message with three fields on tags 1 to 3, of which guildid and getgift
 * are REQUIRED and activityguild is optional. It is built either through Builder, whose build()
 * checks the required fields before handing itself to the private constructor, or through the
 * public constructor, which stores whatever it is given. equals and the cached hashCode both cover
 * the same three fields in tag order.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class EncourageInfo extends Message {

    /**
     * Defaults for absent fields. Neither constructor applies them, so an unset field stays null
     * and readers must fall back to these constants themselves.
     */
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
    public static final Integer DEFAULT_ACTIVITYGUILD = 0;
    public static final Integer DEFAULT_GETGIFT = 0;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString guildid;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer activityguild;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer getgift;

    public EncourageInfo(ByteString guildid, Integer activityguild, Integer getgift) {
        this.guildid = guildid;
        this.activityguild = activityguild;
        this.getgift = getgift;
    }

    /**
     * Reached only from Builder.build(). setBuilder passes the builder to the base Message after
     * the declared fields are copied.
     */
    private EncourageInfo(Builder builder) {
        this(builder.guildid, builder.activityguild, builder.getgift);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EncourageInfo)) return false;
        EncourageInfo o = (EncourageInfo) obj;
        return equals(guildid, o.guildid)
                && equals(activityguild, o.activityguild)
                && equals(getgift, o.getgift);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. For
        // example, guildid null, activityguild 1 and getgift 2 give 0, then 1, then 1*37+2 = 39.
        // An all-null message hashes to 0 and is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            int hash = 0;
            hash = hash * 37 + (guildid != null ? guildid.hashCode() : 0);
            hash = hash * 37 + (activityguild != null ? activityguild.hashCode() : 0);
            hash = hash * 37 + (getgift != null ? getgift.hashCode() : 0);
            result = hash;
            hashCode = hash;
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

        public Builder(EncourageInfo message) {
            super(message);
            // A null source leaves every field null, which gives the same empty builder as the
            // no-argument constructor.
            if (message == null) return;
            this.guildid = message.guildid;
            this.activityguild = message.activityguild;
            this.getgift = message.getgift;
        }

        public Builder guildid(ByteString guildid) {
            this.guildid = guildid;
            return this;
        }

        public Builder activityguild(Integer activityguild) {
            this.activityguild = activityguild;
            return this;
        }

        public Builder getgift(Integer getgift) {
            this.getgift = getgift;
            return this;
        }

        @Override
        public EncourageInfo build() {
            // Runs before construction, so a builder still missing guildid or getgift is stopped
            // here instead of producing a message with nulls.
            checkRequiredFields();
            return new EncourageInfo(this);
        }
    }
}
