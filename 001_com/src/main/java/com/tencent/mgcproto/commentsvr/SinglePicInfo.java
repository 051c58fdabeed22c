/*
 * Describes one picture entry as an immutable Wire 1 message in which size_type and surffix are
 * REQUIRED and width and height are optional. The Builder gathers values, and build checks the two
 * required fields before the private constructor copies them in. equals compares all four fields,
 * and hashCode folds them with multiplier 37 and caches any non-zero result.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class SinglePicInfo extends Message {

    /**
     * These defaults are not applied by any constructor; an unset width or height stays null.
     */
    public static final Integer DEFAULT_SIZE_TYPE = 0;
    public static final String DEFAULT_SURFFIX = "";
    public static final Integer DEFAULT_WIDTH = 0;
    public static final Integer DEFAULT_HEIGHT = 0;

    /**
     * Tags 1 to 4 fix the wire layout. Only tags 1 and 2 are REQUIRED.
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer size_type;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String surffix;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer width;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer height;

    public SinglePicInfo(Integer size_type, String surffix, Integer width, Integer height) {
        this.size_type = size_type;
        this.surffix = surffix;
        this.width = width;
        this.height = height;
    }

    /**
     * Called only from build after the check; setBuilder carries over the builder's unknown
     * fields.
     */
    private SinglePicInfo(Builder builder) {
        this(builder.size_type, builder.surffix, builder.width, builder.height);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SinglePicInfo)) return false;
        SinglePicInfo o = (SinglePicInfo) other;
        return equals(size_type, o.size_type)
                && equals(surffix, o.surffix)
                && equals(width, o.width)
                && equals(height, o.height);
    }

    @Override
    public int hashCode() {
        // With size_type 2 and the other fields null, the steps give 2, 74, 2738 and then 101306,
        // which is cached. A result of 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = (size_type != null ? size_type.hashCode() : 0);
            result = result * 37 + (surffix != null ? surffix.hashCode() : 0);
            result = result * 37 + (width != null ? width.hashCode() : 0);
            result = result * 37 + (height != null ? height.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SinglePicInfo> {

        public Integer size_type;
        public String surffix;
        public Integer width;
        public Integer height;

        public Builder() {
        }

        /**
         * A null message leaves every field null; otherwise all four values are copied for
         * editing.
         */
        public Builder(SinglePicInfo message) {
            super(message);
            if (message == null) return;
            this.size_type = message.size_type;
            this.surffix = message.surffix;
            this.width = message.width;
            this.height = message.height;
        }

        public Builder size_type(Integer size_type) {
            this.size_type = size_type;
            return this;
        }

        public Builder surffix(String surffix) {
            this.surffix = surffix;
            return this;
        }

        public Builder width(Integer width) {
            this.width = width;
            return this;
        }

        public Builder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public SinglePicInfo build() {
            // Fails while size_type or surffix is null; width and height may be left unset.
            checkRequiredFields();
            return new SinglePicInfo(this);
        }
    }
}
