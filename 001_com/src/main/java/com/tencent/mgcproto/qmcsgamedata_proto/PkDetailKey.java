/*
 * Identifies one battle detail record by a byte-string battle_id together with a uint32 timestamp.
 * equals compares both fields, and hashCode combines them with a factor of 37 and caches the
 * result. Values come through the nested Builder, and unset fields stay null rather than taking
 * the DEFAULT_ values.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PkDetailKey extends Message {
    public static final ByteString DEFAULT_BATTLE_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString battle_id;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer timestamp;

    public PkDetailKey(ByteString battle_id, Integer timestamp) {
        this.battle_id = battle_id;
        this.timestamp = timestamp;
    }

    private PkDetailKey(Builder builder) {
        this(builder.battle_id, builder.timestamp);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PkDetailKey)) {
            return false;
        }
        PkDetailKey o = (PkDetailKey) other;
        if (equals(this.battle_id, o.battle_id) && equals(this.timestamp, o.timestamp)) {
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
        // The temporary i is reused for both fields; for example, battle_id null and timestamp 5
        // give 0*37 + 5 = 5.
        int i;
        if (this.battle_id != null) {
            i = this.battle_id.hashCode();
        } else {
            i = 0;
        }
        // battle_id's hash is scaled before timestamp is added, so swapping the two hashes between
        // fields changes the result.
        int hashCode = i * 37;
        if (this.timestamp != null) {
            i = this.timestamp.hashCode();
        } else {
            i = 0;
        }
        hashCode += i;
        // A result of 0, as when both fields are null, is stored here but still triggers a full
        // recomputation on the next call.
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Chained setters assign directly, and build() reads both fields into a new key on each call.
     */
    public static final class Builder extends Message.Builder<PkDetailKey> {
        public ByteString battle_id;
        public Integer timestamp;

        public Builder() {
        }

        public Builder(PkDetailKey message) {
            super(message);
            if (message != null) {
                this.battle_id = message.battle_id;
                this.timestamp = message.timestamp;
            }
        }

        public Builder battle_id(ByteString battle_id) {
            this.battle_id = battle_id;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public PkDetailKey build() {
            return new PkDetailKey(this);
        }
    }
}
