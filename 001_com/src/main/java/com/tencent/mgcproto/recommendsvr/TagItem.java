/*
 * Holds a tag record of four optional fields (an id, a location, a byte description and a type)
 * together with a Builder that sets them through chained setters. build() goes straight to the
 * private constructor, which copies the Builder's fields onto the final fields. The public
 * constructor takes the same four values directly. Equality and the cached hash compare and
 * combine the fields in tag order.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TagItem extends Message {

    /**
     * None of these defaults is applied by the constructors; a field never set stays null.
     */
    public static final Integer DEFAULT_TAG_ID = 0;
    public static final Integer DEFAULT_TAG_LOC = 0;
    public static final ByteString DEFAULT_TAG_DESC = ByteString.EMPTY;
    public static final Integer DEFAULT_TAG_TYPE = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer tag_id;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer tag_loc;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString tag_desc;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer tag_type;

    private TagItem(Builder builder) {
        this(builder.tag_id, builder.tag_loc, builder.tag_desc, builder.tag_type);
        setBuilder(builder);
    }

    public TagItem(Integer tag_id, Integer tag_loc, ByteString tag_desc, Integer tag_type) {
        this.tag_id = tag_id;
        this.tag_loc = tag_loc;
        this.tag_desc = tag_desc;
        this.tag_type = tag_type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TagItem)) return false;
        TagItem o = (TagItem) obj;
        return equals(tag_id, o.tag_id)
                && equals(tag_loc, o.tag_loc)
                && equals(tag_desc, o.tag_desc)
                && equals(tag_type, o.tag_type);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field with 0 meaning not yet computed, so a message
        // whose hash works out to 0 recomputes on every call. Example: tag_id 2, tag_loc 3, desc
        // null and tag_type 1 give 2, then 77, then 2849, then 105414.
        int result = hashCode;
        if (result == 0) {
            result = tag_id != null ? tag_id.hashCode() : 0;
            result = result * 37 + (tag_loc != null ? tag_loc.hashCode() : 0);
            result = result * 37 + (tag_desc != null ? tag_desc.hashCode() : 0);
            result = result * 37 + (tag_type != null ? tag_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TagItem> {

        public Integer tag_id;
        public Integer tag_loc;
        public ByteString tag_desc;
        public Integer tag_type;

        public Builder() {
        }

        public Builder(TagItem message) {
            super(message);
            // With a null message the Builder starts with all four fields null.
            if (message == null) return;
            this.tag_id = message.tag_id;
            this.tag_loc = message.tag_loc;
            this.tag_desc = message.tag_desc;
            this.tag_type = message.tag_type;
        }

        public Builder tag_id(Integer tag_id) {
            this.tag_id = tag_id;
            return this;
        }

        public Builder tag_loc(Integer tag_loc) {
            this.tag_loc = tag_loc;
            return this;
        }

        public Builder tag_desc(ByteString tag_desc) {
            this.tag_desc = tag_desc;
            return this;
        }

        public Builder tag_type(Integer tag_type) {
            this.tag_type = tag_type;
            return this;
        }

        @Override
        public TagItem build() {
            return new TagItem(this);
        }
    }
}
