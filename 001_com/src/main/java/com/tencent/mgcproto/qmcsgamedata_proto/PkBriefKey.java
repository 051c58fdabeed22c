/*
 * Wraps a single role_id byte string as a wire message that is built through its Builder, compared
 * by that one field, and hashed by that field's own hash, which is cached after the first nonzero
 * result.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PkBriefKey extends Message {
    public static final ByteString DEFAULT_ROLE_ID = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString role_id;

    /**
     * Keeps the reference as given, without substituting DEFAULT_ROLE_ID for null.
     */
    public PkBriefKey(ByteString role_id) {
        this.role_id = role_id;
    }

    private PkBriefKey(Builder builder) {
        this(builder.role_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PkBriefKey)) {
            return false;
        }
        return equals(this.role_id, ((PkBriefKey) other).role_id);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // With only one field there is no 37 multiplier; a null role_id hashes to 0, which is
        // never treated as cached, so it is recomputed on each call.
        result = this.role_id != null ? this.role_id.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<PkBriefKey> {
        public ByteString role_id;

        public Builder() {
        }

        public Builder(PkBriefKey message) {
            super(message);
            if (message != null) {
                this.role_id = message.role_id;
            }
        }

        public Builder role_id(ByteString role_id) {
            this.role_id = role_id;
            return this;
        }

        @Override
        public PkBriefKey build() {
            return new PkBriefKey(this);
        }
    }
}
