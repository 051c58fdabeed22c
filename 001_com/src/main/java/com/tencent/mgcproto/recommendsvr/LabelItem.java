/*
 * Holds a two-field protobuf message that pairs a UINT32 id with a BYTES label, created either
 * through the public constructor or through the nested Builder. Both paths end in the public
 * constructor, which stores the values as given, and equals and hashCode compare and combine just
 * these two fields.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class LabelItem extends Message {

    public static final Integer DEFAULT_ID = 0;
    public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
    /**
     * 标签id
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer id;
    /**
     * 标签名字
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString label;

    private LabelItem(Builder builder) {
        this(builder.id, builder.label);
        setBuilder(builder);
    }

    public LabelItem(Integer id, ByteString label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LabelItem)) return false;
        LabelItem o2 = (LabelItem) o;
        return equals(id, o2.id)
                && equals(label, o2.label);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With id 2 and label null the hash is 2*37+0 = 74, since an Integer's hash is its
            // value; that number is then cached in hashCode.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (label != null ? label.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LabelItem> {

        public Integer id;
        public ByteString label;

        public Builder() {
        }

        /**
         * A null message returns right after super(message), leaving both fields null.
         */
        public Builder(LabelItem message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.label = message.label;
        }

        /**
         * 标签id
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        /**
         * 标签名字
         */
        public Builder label(ByteString label) {
            this.label = label;
            return this;
        }

        @Override
        public LabelItem build() {
            // There is no checkRequiredFields call here because neither field is REQUIRED, so any
            // combination of values, including both null, is accepted.
            return new LabelItem(this);
        }
    }

}
