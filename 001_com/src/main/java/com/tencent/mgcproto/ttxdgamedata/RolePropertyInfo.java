/*
 * Pairs a property name kept as raw bytes with an unsigned 32-bit value in an immutable message.
 * The message is assembled through the nested Builder in the same way as the other messages here,
 * and equals and hashCode both cover the two fields.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class RolePropertyInfo extends Message {

    /**
     * The name is a ByteString, not a String, so decoding it to text, and choosing the charset, is
     * left to whoever reads the message.
     */
    public static final ByteString DEFAULT_PROPERTY_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_PROPERTY_VALUE = 0;

    /**
     *属性名称
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString property_name;

    /**
     *属性值
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer property_value;

    public RolePropertyInfo(ByteString property_name, Integer property_value) {
        this.property_name = property_name;
        this.property_value = property_value;
    }

    private RolePropertyInfo(Builder builder) {
        this(builder.property_name, builder.property_value);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RolePropertyInfo)) return false;
        RolePropertyInfo other = (RolePropertyInfo) o;
        return equals(property_name, other.property_name)
                && equals(property_value, other.property_value);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: a null name with value 5 gives 0*37 + 5 = 5. With both fields null the sum
            // is 0, which the cache treats as not stored, so it is recomputed on every call.
            result = property_name != null ? property_name.hashCode() : 0;
            result = result * 37 + (property_value != null ? property_value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RolePropertyInfo> {

        public ByteString property_name;
        public Integer property_value;

        public Builder() {
        }

        /**
         * Copies both fields from message for copy-and-modify use; a null message yields an empty
         * builder.
         */
        public Builder(RolePropertyInfo message) {
            super(message);
            if (message == null) return;
            this.property_name = message.property_name;
            this.property_value = message.property_value;
        }

        public Builder property_name(ByteString property_name) {
            this.property_name = property_name;
            return this;
        }

        public Builder property_value(Integer property_value) {
            this.property_value = property_value;
            return this;
        }

        public RolePropertyInfo build() {
            return new RolePropertyInfo(this);
        }
    }
}
