/*
 * Immutable protobuf response carrying a single uint32 result code at tag 1, created directly or
 * through Builder.build(). equals and hashCode consider only that code, and the hash is cached in
 * the inherited hashCode field.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class RegistResponse extends Message {
    public static final Integer DEFAULT_RESULT = 0;
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;

    public RegistResponse(Integer result) {
        this.result = result;
    }

    private RegistResponse(Builder builder) {
        this(builder.result);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else if (!(obj instanceof RegistResponse)) {
            equals = false;
        } else {
            equals = equals(this.result, ((RegistResponse) obj).result);
        }
        return equals;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Integer.hashCode is the value itself, so result=7 hashes to 7. A null or 0 result
            // yields 0, which is never cached and is recomputed on every call.
            result = this.result != null ? this.result.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RegistResponse> {
        public Integer result;

        public Builder() {
        }

        public Builder(RegistResponse message) {
            super(message);
            if (message != null) {
                this.result = message.result;
            }
        }

        /**
         * Returns the builder for chaining. The value is not range-checked, and passing null
         * leaves the field null.
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public RegistResponse build() {
            return new RegistResponse(this);
        }
    }
}
