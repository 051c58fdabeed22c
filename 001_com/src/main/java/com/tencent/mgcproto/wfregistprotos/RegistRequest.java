/*
 * Immutable protobuf request that wraps one nested RegistInfo message at tag 1, built directly or
 * via its Builder. Equality and hashing defer to the nested message, so two requests match
 * whenever their RegistInfo values are equal or both are null.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class RegistRequest extends Message {
    /**
     * No datatype is given because the field's type is itself a message, so it is encoded as a
     * nested message rather than a scalar.
     */
    @ProtoField(tag = 1)
    public final RegistInfo regiest_info;

    public RegistRequest(RegistInfo regiest_info) {
        this.regiest_info = regiest_info;
    }

    private RegistRequest(Builder builder) {
        this(builder.regiest_info);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else if (!(obj instanceof RegistRequest)) {
            equals = false;
        } else {
            equals = equals(this.regiest_info, ((RegistRequest) obj).regiest_info);
        }
        return equals;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // This reuses RegistInfo's own cached hash. A null or all-null info gives 0, which
            // leaves this cache unset.
            result = this.regiest_info != null ? this.regiest_info.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RegistRequest> {
        public RegistInfo regiest_info;

        public Builder() {
        }

        public Builder(RegistRequest message) {
            super(message);
            if (message != null) {
                this.regiest_info = message.regiest_info;
            }
        }

        /**
         * Stores the reference as given, so the request holds the same RegistInfo object that the
         * caller passed in.
         */
        public Builder regiest_info(RegistInfo regiest_info) {
            this.regiest_info = regiest_info;
            return this;
        }

        public RegistRequest build() {
            return new RegistRequest(this);
        }
    }
}
