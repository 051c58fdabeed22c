/*
 * Immutable Wire message describing one ad entry: two INT32 fields (location and content_type) and
 * three strings (jump_url and two picture-text fields). It is made through the public constructor
 * or through the nested Builder. The Builder's build() copies the fields without a required-field
 * check, since every field is optional. equals and hashCode cover all five fields, and the hash is
 * cached in the inherited hashCode field once it is computed as nonzero.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class AdInfo extends Message {

    /**
     * These defaults are never substituted by the constructor or the Builder, so an unset field
     * reads as null.
     */
    public static final String DEFAULT_JUMP_URL = "";
    public static final String DEFAULT_PIC_WORDS1 = "";
    public static final String DEFAULT_PIC_WORDS2 = "";
    public static final Integer DEFAULT_LOCATION = 0;
    public static final Integer DEFAULT_CONTENT_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer location;

    /**
     * content_type is held as a plain Integer, and nothing here ties it to the ContentType enum,
     * so any int value is kept as is.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer content_type;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String jump_url;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String pic_words1;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String pic_words2;

    public AdInfo(Integer location, Integer content_type, String jump_url, String pic_words1, String pic_words2) {
        this.location = location;
        this.content_type = content_type;
        this.jump_url = jump_url;
        this.pic_words1 = pic_words1;
        this.pic_words2 = pic_words2;
    }

    private AdInfo(AdInfo.Builder builder) {
        this(builder.location, builder.content_type, builder.jump_url, builder.pic_words1, builder.pic_words2);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AdInfo)) {
            return false;
        }
        AdInfo o = (AdInfo) object;
        // All five fields must match under the null-tolerant helper, so a null jump_url differs
        // from an empty string.
        return equals(location, o.location) && equals(content_type, o.content_type) && equals(jump_url, o.jump_url) && equals(pic_words1, o.pic_words1) && equals(pic_words2, o.pic_words2);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in declaration order, multiplying by 37 before each later field.
            // For example, if only location = 3 is set, the result is 3*37^4 = 5622483.
            result = location != null ? location.hashCode() : 0;
            result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
            result = result * 37 + (jump_url != null ? jump_url.hashCode() : 0);
            result = result * 37 + (pic_words1 != null ? pic_words1.hashCode() : 0);
            result = result * 37 + (pic_words2 != null ? pic_words2.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AdInfo> {

        public Integer location;
        public Integer content_type;
        public String jump_url;
        public String pic_words1;
        public String pic_words2;

        public Builder() {
        }

        /**
         * Passing null gives an empty builder. Otherwise the five field references are copied
         * over.
         */
        public Builder(AdInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.location = message.location;
            this.content_type = message.content_type;
            this.jump_url = message.jump_url;
            this.pic_words1 = message.pic_words1;
            this.pic_words2 = message.pic_words2;
        }

        public AdInfo.Builder location(Integer location) {
            this.location = location;
            return this;
        }

        public AdInfo.Builder content_type(Integer content_type) {
            this.content_type = content_type;
            return this;
        }

        public AdInfo.Builder jump_url(String jump_url) {
            this.jump_url = jump_url;
            return this;
        }

        public AdInfo.Builder pic_words1(String pic_words1) {
            this.pic_words1 = pic_words1;
            return this;
        }

        public AdInfo.Builder pic_words2(String pic_words2) {
            this.pic_words2 = pic_words2;
            return this;
        }

        @Override
        public AdInfo build() {
            // There is no checkRequiredFields call, so a builder with nothing set still yields a
            // message whose five fields are all null.
            return new AdInfo(this);
        }
    }
}
