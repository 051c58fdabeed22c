/*
 * Immutable Wire protobuf message with a single required field, a bytes key, built through the
 * constructor or through Builder.build(), which checks that the key is set. Two instances are
 * equal exactly when their keys are equal, and the hash is the key's own hash, cached when
 * non-zero.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SelfSybGetTimestampReq extends Message {

    public static final ByteString DEFAULT_KEY = ByteString.EMPTY;

    /**
     * Tag 1 is REQUIRED, so build() rejects a builder whose key is null.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString key;

    public SelfSybGetTimestampReq(ByteString key) {
        this.key = key;
    }

    private SelfSybGetTimestampReq(Builder builder) {
        this(builder.key);
        setBuilder(builder);
    }

    public boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof SelfSybGetTimestampReq)) {
            return false;
        } else {
            SelfSybGetTimestampReq o = (SelfSybGetTimestampReq)object;
            return this.equals(this.key, o.key);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // With one field there is no mixing step, and a null key gives 0, which the caching
            // check treats as not yet computed.
            result = this.key != null?this.key.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<SelfSybGetTimestampReq> {

        public ByteString key;

        public Builder() {
        }

        public Builder(SelfSybGetTimestampReq message) {
            super(message);
            if(message != null) {
                this.key = message.key;
            }

        }

        public SelfSybGetTimestampReq.Builder key(ByteString key) {
            this.key = key;
            return this;
        }

        /**
         * The private constructor is reached only after this check, so every message from build()
         * has a non-null key.
         */
        public SelfSybGetTimestampReq build() {
            this.checkRequiredFields();
            return new SelfSybGetTimestampReq(this);
        }
    }
}
