/*
 * Describes a prize by two unsigned 32-bit fields, a type and a status, as a protobuf message. The
 * type field holds a plain Integer, not a PrizeType, so any number can be stored without checking.
 * A Builder fills the fields and build creates the immutable message; equals and the cached hash
 * cover both fields.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PrizeInfo extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_STATUS = 0;

    /**
     * A raw Integer, so values outside PrizeType's 0 to 3 are kept as they are.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer type;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer status;

    public PrizeInfo(Integer type, Integer status) {
        this.type = type;
        this.status = status;
    }

    private PrizeInfo(Builder builder) {
        this(builder.type, builder.status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PrizeInfo)) return false;
        PrizeInfo o = (PrizeInfo) obj;
        return equals(type, o.type)
                && equals(status, o.status);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: type 2 and status 1 give 2*37+1 = 75, cached for later calls.
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PrizeInfo> {

        public Integer type;
        public Integer status;

        public Builder() {
        }

        public Builder(PrizeInfo message) {
            super(message);
            // A null message leaves type and status null.
            if (message != null) {
                type = message.type;
                status = message.status;
            }
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public PrizeInfo build() {
            return new PrizeInfo(this);
        }
    }
}
