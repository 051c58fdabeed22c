/*
 * Pairs a battle summary, PkBriefInfo, with a PkPlayerInfo message as tags 1 and 2 of one wire
 * message. The nested Builder collects both, and build() passes them to the private constructor,
 * which registers the builder afterwards. Equality and hashing delegate to the two nested
 * messages, so their own equals and hashCode decide the outcome.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PkFlowInfo extends Message {
    @ProtoField(tag = 1)
    public final PkBriefInfo pk_brief_info;
    @ProtoField(tag = 2)
    public final PkPlayerInfo player_info;

    /**
     * Holds the nested messages by reference; neither is copied or checked for null here.
     */
    public PkFlowInfo(PkBriefInfo pk_brief_info, PkPlayerInfo player_info) {
        this.pk_brief_info = pk_brief_info;
        this.player_info = player_info;
    }

    private PkFlowInfo(Builder builder) {
        this(builder.pk_brief_info, builder.player_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PkFlowInfo)) {
            return false;
        }
        PkFlowInfo o = (PkFlowInfo) other;
        if (equals(this.pk_brief_info, o.pk_brief_info) && equals(this.player_info, o.player_info)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Combines the nested hashes as brief*37 + player, with null counting as 0;
        // pk_brief_info.hashCode() reuses that message's own cached value once it has been
        // computed.
        int hashCode = ((this.pk_brief_info != null ? this.pk_brief_info.hashCode() : 0) * 37) + (this.player_info != null ? this.player_info.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends Message.Builder<PkFlowInfo> {
        public PkBriefInfo pk_brief_info;
        public PkPlayerInfo player_info;

        public Builder() {
        }

        /**
         * The builder takes the source's nested message references directly, without copying them.
         */
        public Builder(PkFlowInfo message) {
            super(message);
            if (message != null) {
                this.pk_brief_info = message.pk_brief_info;
                this.player_info = message.player_info;
            }
        }

        public Builder pk_brief_info(PkBriefInfo pk_brief_info) {
            this.pk_brief_info = pk_brief_info;
            return this;
        }

        public Builder player_info(PkPlayerInfo player_info) {
            this.player_info = player_info;
            return this;
        }

        @Override
        public PkFlowInfo build() {
            return new PkFlowInfo(this);
        }
    }
}
