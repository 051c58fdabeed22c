/*
 * Wraps a single byte-string role_id as a protobuf message on the wire1 Message base; it is built
 * through Builder, and equals and hashCode use that one field.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class StatisticsKey extends Message {

    public static final ByteString DEFAULT_ROLE_ID = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString role_id;

    public StatisticsKey(ByteString role_id) {
        this.role_id = role_id;
    }

    private StatisticsKey(Builder builder) {
        this(builder.role_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof StatisticsKey)) {
            return false;
        }
        StatisticsKey other = (StatisticsKey) object;
        return equals(role_id, other.role_id);
    }

    /**
     * With one field, the hash is role_id's own hash, or 0 when it is null. A result of 0 is
     * recomputed on each call, because the cache treats 0 as empty.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = role_id != null ? role_id.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<StatisticsKey> {

        public ByteString role_id;

        public Builder() {
        }

        /**
         * Copies role_id from an existing key so a changed key can be built; a null message leaves
         * role_id null.
         */
        public Builder(StatisticsKey message) {
            super(message);
            if (message == null) return;
            this.role_id = message.role_id;
        }

        public Builder role_id(ByteString role_id) {
            this.role_id = role_id;
            return this;
        }

        @Override
        public StatisticsKey build() {
            return new StatisticsKey(this);
        }
    }
}
