/*
 * Carries one name/value pair of byte strings as a protobuf message on the wire1 Message base, and
 * serves as the element type of PkPlayerInfo's property_info list. Values flow from Builder
 * setters through build() into the private constructor, which sets both fields via the public
 * constructor and then calls setBuilder. equals and hashCode both take name first, then value.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 属性
 */
public final class PropertyInfo extends Message {

    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;
    /**
     * 属性名称
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString name;
    /**
     * 属性值
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString value;

    public PropertyInfo(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
    }

    private PropertyInfo(Builder builder) {
        this(builder.name, builder.value);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PropertyInfo)) {
            return false;
        }
        PropertyInfo other = (PropertyInfo) object;
        return equals(name, other.name)
                && equals(value, other.value);
    }

    /**
     * Computes name's hash, then multiplies by 37 and adds value's hash, using 0 for null. A total
     * of 0 is never held by the cache and is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = name != null ? name.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PropertyInfo> {

        public ByteString name;
        public ByteString value;

        public Builder() {
        }

        /**
         * Takes both fields from an existing message; a null message leaves a blank builder.
         */
        public Builder(PropertyInfo message) {
            super(message);
            if (message == null) return;
            this.name = message.name;
            this.value = message.value;
        }

        public Builder name(ByteString name) {
            this.name = name;
            return this;
        }

        public Builder value(ByteString value) {
            this.value = value;
            return this;
        }

        @Override
        public PropertyInfo build() {
            return new PropertyInfo(this);
        }
    }
}
