/*
 * Pairs two byte strings, url and value, as a protobuf message on the wire1 Message base, and
 * serves as the element type of PkPlayerInfo's pk_value_info list. Builder collects the pair, and
 * build() hands the builder to the private constructor, which fills both fields and then calls
 * setBuilder. equals compares url then value, and hashCode caches its result.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PkValueInfo extends Message {

    public static final ByteString DEFAULT_URL = ByteString.EMPTY;
    public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString url;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString value;

    public PkValueInfo(ByteString url, ByteString value) {
        this.url = url;
        this.value = value;
    }

    private PkValueInfo(Builder builder) {
        this(builder.url, builder.value);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PkValueInfo)) {
            return false;
        }
        PkValueInfo other = (PkValueInfo) object;
        return equals(url, other.url)
                && equals(value, other.value);
    }

    /**
     * Example: a null url and a value whose hash is h give 0*37 + h = h. When both are null the
     * result is 0, which the cache test treats as not computed, so it is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = url != null ? url.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PkValueInfo> {

        public ByteString url;
        public ByteString value;

        public Builder() {
        }

        /**
         * A null message leaves both url and value null.
         */
        public Builder(PkValueInfo message) {
            super(message);
            if (message == null) return;
            this.url = message.url;
            this.value = message.value;
        }

        public Builder url(ByteString url) {
            this.url = url;
            return this;
        }

        public Builder value(ByteString value) {
            this.value = value;
            return this;
        }

        @Override
        public PkValueInfo build() {
            return new PkValueInfo(this);
        }
    }
}
