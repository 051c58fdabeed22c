/*
 * Holds an immutable protobuf request of five scalar fields, two strings (user_id, helper_id), a
 * signed int32 charm and two uint32 values (add_type, total_electric), and converts it to and from
 * wire bytes. The Builder collects values, build() fixes them, and newBuilder() copies a message
 * back into a Builder. The static ADAPTER writes only the non-null fields plus any unknown fields
 * kept from decoding, and decode fills a Builder tag by tag. There are no nested messages, so
 * every field is handled by a built-in scalar adapter.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class AddCharmReq extends Message<AddCharmReq, AddCharmReq.Builder> {
    /**
     * Single shared codec for this type; every instance passes it to the superclass and is encoded
     * through it.
     */
    public static final ProtoAdapter<AddCharmReq> ADAPTER = new ProtoAdapter_AddCharmReq();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied when building or decoding: an absent field stays null, and
     * callers must substitute the constant themselves.
     */
    public static final Integer DEFAULT_CHARM = 0;

    public static final String DEFAULT_USER_ID = "";

    public static final String DEFAULT_HELPER_ID = "";

    public static final Integer DEFAULT_ADD_TYPE = 0;

    public static final Integer DEFAULT_TOTAL_ELECTRIC = 0;

    /**
     * 用户ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    /**
     * 魅力值
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer charm;

    /**
     * 助力的用户ＩＤ
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String helper_id;

    /**
     * 添加魅力的来源类型
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer add_type;

    /**
     * 累计电力值
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer total_electric;

    /**
     * Creates a message with no unknown fields, for use when the message is built in code.
     */
    public AddCharmReq(String user_id, Integer charm, String helper_id, Integer add_type, Integer total_electric) {
        this(user_id, charm, helper_id, add_type, total_electric, ByteString.EMPTY);
    }

    /**
     * Any argument may be null, which means the field is absent on the wire. Values are not
     * validated.
     */
    public AddCharmReq(String user_id, Integer charm, String helper_id, Integer add_type, Integer total_electric, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.charm = charm;
        this.helper_id = helper_id;
        this.add_type = add_type;
        this.total_electric = total_electric;
    }

    /**
     * Copies all five fields and the unknown bytes, so build() on the untouched builder returns an
     * equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.charm = charm;
        builder.helper_id = helper_id;
        builder.add_type = add_type;
        builder.total_electric = total_electric;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AddCharmReq)) return false;
        AddCharmReq o = (AddCharmReq) other;
        // Compares unknown bytes first, then each field with Internal.equals, under which null
        // matches only null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(charm, o.charm)
                && Internal.equals(helper_id, o.helper_id)
                && Internal.equals(add_type, o.add_type)
                && Internal.equals(total_electric, o.total_electric);
    }

    @Override
    public int hashCode() {
        // The inherited cache uses 0 to mean not yet computed. It combines the same values that
        // equals compares, in the same order, multiplying by 37 at each step.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (charm != null ? charm.hashCode() : 0);
            result = result * 37 + (helper_id != null ? helper_id.hashCode() : 0);
            result = result * 37 + (add_type != null ? add_type.hashCode() : 0);
            result = result * 37 + (total_electric != null ? total_electric.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (charm != null) builder.append(", charm=").append(charm);
        if (helper_id != null) builder.append(", helper_id=").append(helper_id);
        if (add_type != null) builder.append(", add_type=").append(add_type);
        if (total_electric != null) builder.append(", total_electric=").append(total_electric);
        // Example: charm -5 and add_type 2 set, everything else null, produces
        // "AddCharmReq{charm=-5, add_type=2}"; the leading ", " of the first entry is overwritten
        // by the prefix.
        return builder.replace(0, 2, "AddCharmReq{").append('}').toString();
    }

    private static final class ProtoAdapter_AddCharmReq extends ProtoAdapter<AddCharmReq> {
        ProtoAdapter_AddCharmReq() {
            // Uses length-delimited encoding, so when embedded in another message this request is
            // written as a length followed by its fields.
            super(FieldEncoding.LENGTH_DELIMITED, AddCharmReq.class);
        }

        @Override
        public int encodedSize(AddCharmReq value) {
            // charm uses INT32, so a negative amount is sign-extended to a 10-byte varint: charm
            // -5 costs 1 tag byte plus 10, 11 bytes in all. add_type and total_electric use UINT32
            // and never take more than 5 value bytes. user_id "abc" costs 1 tag byte, 1 length
            // byte and 3 UTF-8 bytes, 5 bytes in all.
            return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.charm != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.charm) : 0)
                    + (value.helper_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.helper_id) : 0)
                    + (value.add_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.add_type) : 0)
                    + (value.total_electric != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.total_electric) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AddCharmReq value) throws IOException {
            // Each check here must mirror the matching term in encodedSize, or the length prefix
            // written for a nested message would not match the bytes that follow.
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            if (value.charm != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.charm);
            if (value.helper_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.helper_id);
            if (value.add_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.add_type);
            if (value.total_electric != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.total_electric);
            // Unknown fields are appended after the known ones, exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AddCharmReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed back to endMessage so that reading stops at
            // this message's boundary.
            long token = reader.beginMessage();
            // Loops until nextTag signals the end with -1. A repeated tag overwrites the earlier
            // value through the setter.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    // charm is read as signed, so a negative value written as a 10-byte varint
                    // comes back as the same negative number.
                    case 2: builder.charm(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.helper_id(ProtoAdapter.STRING.decode(reader)); break;
                    // uint32 values land in a Java int, so 4294967295 reads back as -1. Code that
                    // needs the full range has to convert with Integer.toUnsignedLong.
                    case 4: builder.add_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.total_electric(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // An unrecognised tag is decoded raw according to its wire type and kept,
                        // so re-encoding preserves it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AddCharmReq redact(AddCharmReq value) {
        // No field here is marked for redaction, so redacting only strips unknown fields; user_id
        // and helper_id remain in the result.
        AddCharmReq.Builder builder = value.newBuilder();
        builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields can be set directly or through the chaining setters; it
     * keeps its values after build().
     */
    public static final class Builder extends Message.Builder<AddCharmReq, Builder> {
        public String user_id;

        public Integer charm;

        public String helper_id;

        public Integer add_type;

        public Integer total_electric;

        public Builder() {
        }

        /**
         * 用户ID
         */
        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 魅力值
         */
        public Builder charm(Integer charm) {
            this.charm = charm;
            return this;
        }

        /**
         * 助力的用户ＩＤ
         */
        public Builder helper_id(String helper_id) {
            this.helper_id = helper_id;
            return this;
        }

        /**
         * 添加魅力的来源类型
         */
        public Builder add_type(Integer add_type) {
            this.add_type = add_type;
            return this;
        }

        /**
         * 累计电力值
         */
        public Builder total_electric(Integer total_electric) {
            this.total_electric = total_electric;
            return this;
        }

        @Override
        public AddCharmReq build() {
            // The unknown fields added to this builder are merged into one ByteString for the new
            // message.
            return new AddCharmReq(user_id, charm, helper_id, add_type, total_electric, super.buildUnknownFields());
        }
    }
}
