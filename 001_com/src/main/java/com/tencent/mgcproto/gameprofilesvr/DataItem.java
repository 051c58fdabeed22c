/*
 * Holds one name and value pair of raw bytes as an immutable protobuf message. The nested Builder
 * collects both fields, and its build refuses to produce an instance while either REQUIRED field
 * is still unset. Equality and the cached hash depend only on the two byte strings.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class DataItem extends Message {

    /**
     * Constructors never substitute these defaults, so an unset field stays null. The empty values
     * are only for callers reading an absent field.
     */
    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString name;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString value;

    public DataItem(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Fields are assigned through the public constructor first; setBuilder then attaches the
     * builder's remaining state. build is the only caller.
     */
    private DataItem(Builder builder) {
        this(builder.name, builder.value);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DataItem)) return false;
        DataItem o = (DataItem) other;
        return equals(name, o.name)
                && equals(value, o.value);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a pair whose combined hash really is 0 is recomputed on
        // every call. If name hashes to 3 and value to 5, the cached value is 3*37+5 = 116.
        int result = hashCode;
        if (result == 0) {
            result = name != null ? name.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DataItem> {

        public ByteString name;
        public ByteString value;

        public Builder() {
        }

        public Builder(DataItem message) {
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
        public DataItem build() {
            checkRequiredFields();
            return new DataItem(this);
        }
    }
}
