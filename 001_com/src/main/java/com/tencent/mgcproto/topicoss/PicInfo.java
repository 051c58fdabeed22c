/*
 * Immutable protobuf model of an image reference: an id string plus a width and a height. All
 * three fields are optional, so an all-null PicInfo is accepted. equals compares the three fields,
 * and hashCode folds them in tag order and caches the result.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PicInfo extends Message {
    public static final String DEFAULT_PIC_ID = "";
    public static final Integer DEFAULT_PIC_WIDTH = 0;
    public static final Integer DEFAULT_PIC_HEIGHT = 0;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String pic_id;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer pic_width;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer pic_height;

    /**
     * Setters store values unchanged and return the builder for chaining. Width and height are
     * UINT32 on the wire but are held in Java's signed Integer, so a value above Integer.MAX_VALUE
     * can only appear here as a negative number.
     */
    public static final class Builder extends com.squareup.wire1.Message.Builder<PicInfo> {
        public Integer pic_height;
        public String pic_id;
        public Integer pic_width;

        public Builder() {
        }

        public Builder(PicInfo message) {
            super(message);
            if (message != null) {
                this.pic_id = message.pic_id;
                this.pic_width = message.pic_width;
                this.pic_height = message.pic_height;
            }
        }

        public Builder pic_id(String pic_id) {
            this.pic_id = pic_id;
            return this;
        }

        public Builder pic_width(Integer pic_width) {
            this.pic_width = pic_width;
            return this;
        }

        public Builder pic_height(Integer pic_height) {
            this.pic_height = pic_height;
            return this;
        }

        /**
         * No checkRequiredFields call is made here, which matches the absence of REQUIRED fields,
         * so build() adds no validation at all.
         */
        public PicInfo build() {
            return new PicInfo(this);
        }
    }

    public PicInfo(String pic_id, Integer pic_width, Integer pic_height) {
        this.pic_id = pic_id;
        this.pic_width = pic_width;
        this.pic_height = pic_height;
    }

    private PicInfo(Builder builder) {
        this(builder.pic_id, builder.pic_width, builder.pic_height);
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PicInfo)) {
            return false;
        }
        PicInfo other = (PicInfo) o;
        if (equals(this.pic_id, other.pic_id) && equals(this.pic_width, other.pic_width) && equals(this.pic_height, other.pic_height)) {
            return true;
        }
        return false;
    }

    /**
     * Example: pic_id null, width 2 and height 3 give 0 * 37 = 0, then (2 + 0) * 37 = 74, then 74
     * + 3 = 77. That result is stored in the inherited hashCode field and returned directly on
     * later calls.
     */
    public int hashCode() {
        int hashCode;
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode2;
        if (this.pic_id != null) {
            hashCode2 = this.pic_id.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.pic_width != null) {
            hashCode = this.pic_width.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.pic_height != null) {
            i = this.pic_height.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}
