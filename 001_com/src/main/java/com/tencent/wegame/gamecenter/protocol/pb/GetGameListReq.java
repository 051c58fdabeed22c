/*
 * Carries a paged list request made of a byte-string user id, a start index and a page size, with
 * Wire-based protobuf encoding and decoding. The message is immutable: callers set fields on a
 * Builder and call build, or start from newBuilder to change a copy. The nested adapter reads tags
 * 1 to 3 in any order and keeps other tags as unknown fields, and encode writes the set fields in
 * tag order followed by those unknown bytes. Any of the three fields may be null, which means
 * absent: a null field is skipped when encoding and left null when decoding.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGameListReq extends Message<GetGameListReq, GetGameListReq.Builder> {
    public static final ProtoAdapter<GetGameListReq> ADAPTER = new ProtoAdapter_GetGameListReq();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants hold the protobuf zero values. Decode and build do not fill them in,
     * so a reader that finds a null field must apply them itself.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    public static final Integer DEFAULT_START_INDEX = 0;

    public static final Integer DEFAULT_PAGE_SIZE = 0;

    /**
     * Raw bytes rather than text, so equality and hashing compare byte contents through
     * ByteString.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString user_id;

    /**
     * 起始位置
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_index;

    /**
     * 每页拉取的个数
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer page_size;

    public GetGameListReq(ByteString user_id, Integer start_index, Integer page_size) {
        this(user_id, start_index, page_size, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given, with no range checks; a negative start_index or page_size is
     * accepted here and encoded as it is.
     */
    public GetGameListReq(ByteString user_id, Integer start_index, Integer page_size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.start_index = start_index;
        this.page_size = page_size;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.start_index = start_index;
        builder.page_size = page_size;
        // Copies any carried unknown fields, so a message rebuilt from this builder still
        // re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameListReq)) return false;
        GetGameListReq o = (GetGameListReq) other;
        // Unknown fields take part in equality, so two requests with the same known fields but
        // different extra tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(page_size, o.page_size);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The hash is built as prev * 37 + fieldHash for each field in tag order, with null
            // counting as 0, and then cached. The cache stays valid only because the fields are
            // final.
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
            result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (start_index != null) builder.append(", start_index=").append(start_index);
        if (page_size != null) builder.append(", page_size=").append(page_size);
        // Each part begins with ", ", and replacing the first two characters puts the class name
        // in its place. For example, start_index 0 and page_size 20 give
        // "GetGameListReq{start_index=0, page_size=20}".
        return builder.replace(0, 2, "GetGameListReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGameListReq, Builder> {
        public ByteString user_id;

        public Integer start_index;

        public Integer page_size;

        /**
         * No defaults are set, so every field starts null and is left out of the encoding unless
         * it is set.
         */
        public Builder() {
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 起始位置
         */
        public Builder start_index(Integer start_index) {
            this.start_index = start_index;
            return this;
        }

        /**
         * 每页拉取的个数
         */
        public Builder page_size(Integer page_size) {
            this.page_size = page_size;
            return this;
        }

        @Override
        public GetGameListReq build() {
            return new GetGameListReq(user_id, start_index, page_size, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameListReq extends ProtoAdapter<GetGameListReq> {
        ProtoAdapter_GetGameListReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameListReq.class);
        }

        @Override
        public int encodedSize(GetGameListReq value) {
            // The sizes must match what encode writes. A field with a tag from 1 to 15 takes one
            // key byte: an 8-byte user_id costs 1 + 1 length byte + 8 = 10, and page_size 20 costs
            // 2. A negative INT32 such as start_index -1 costs 1 + 10 bytes, because it is
            // sign-extended to 64 bits.
            return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0)
                    + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_size) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameListReq value) throws IOException {
            if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
            if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_size);
            // Unknown fields from decode are appended after the known ones so they survive a round
            // trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameListReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags are handled as they arrive, so a field that appears more than once in the input
            // ends up with its last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Tags outside 1 to 3 are read with the raw adapter for their wire type
                        // and kept in the builder's unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the message opened by beginMessage using its token, which the reader needs
            // before it can go on with the enclosing data.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetGameListReq redact(GetGameListReq value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are cleared; user_id, start_index and page_size are returned
            // unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
