/*
 * Groups two repeated wire fields, per-player entries and total value entries, into one message
 * with final fields. Both constructors route the lists through immutableCopyOf, and the Builder
 * passes each incoming list through checkForNulls before storing it. Equality compares the two
 * lists, and the hash combines their list hashes and caches the result.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PkDetailInfo extends Message {
    /**
     * These empty defaults are not read anywhere in this class.
     */
    public static final List<PkPlayerInfo> DEFAULT_PK_PLAYER_INFO = Collections.emptyList();
    public static final List<PkValueInfo> DEFAULT_TOTAL_VALUE_INFO = Collections.emptyList();
    @ProtoField(label = Label.REPEATED, tag = 1, messageType = PkPlayerInfo.class)
    public final List<PkPlayerInfo> pk_player_info;
    @ProtoField(label = Label.REPEATED, tag = 2, messageType = PkValueInfo.class)
    public final List<PkValueInfo> total_value_info;

    public PkDetailInfo(List<PkPlayerInfo> pk_player_info, List<PkValueInfo> total_value_info) {
        this.pk_player_info = immutableCopyOf(pk_player_info);
        this.total_value_info = immutableCopyOf(total_value_info);
    }

    private PkDetailInfo(Builder builder) {
        this(builder.pk_player_info, builder.total_value_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PkDetailInfo)) {
            return false;
        }
        PkDetailInfo o = (PkDetailInfo) other;
        if (equals(this.pk_player_info, o.pk_player_info) && equals(this.total_value_info, o.total_value_info)) {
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
        // Unlike the scalar messages, a null list counts as 1 here, which is also the hash of an
        // empty List, so null and empty agree: two nulls give 1*37 + 1 = 38, and so do two empty
        // lists.
        int hashCode = ((this.pk_player_info != null ? this.pk_player_info.hashCode() : 1) * 37) + (this.total_value_info != null ? this.total_value_info.hashCode() : 1);
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends Message.Builder<PkDetailInfo> {
        public List<PkPlayerInfo> pk_player_info;
        public List<PkValueInfo> total_value_info;

        public Builder() {
        }

        public Builder(PkDetailInfo message) {
            super(message);
            if (message != null) {
                // Lists go through copyOf rather than a plain assignment, unlike the scalar fields
                // in the sibling builders.
                this.pk_player_info = PkDetailInfo.copyOf(message.pk_player_info);
                this.total_value_info = PkDetailInfo.copyOf(message.total_value_info);
            }
        }

        public Builder pk_player_info(List<PkPlayerInfo> pk_player_info) {
            this.pk_player_info = checkForNulls(pk_player_info);
            return this;
        }

        public Builder total_value_info(List<PkValueInfo> total_value_info) {
            this.total_value_info = checkForNulls(total_value_info);
            return this;
        }

        @Override
        public PkDetailInfo build() {
            return new PkDetailInfo(this);
        }
    }
}
