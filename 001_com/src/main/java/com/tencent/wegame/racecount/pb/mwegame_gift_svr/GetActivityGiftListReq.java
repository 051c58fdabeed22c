/*
 * Forms a request message of three optional numbers, one 64-bit game_id and two 32-bit paging
 * values, as an immutable Wire protobuf message. The nested adapter maps them to wire tags 1 to 3,
 * writes only the non-null ones, and keeps unrecognised tags as unknown bytes for re-encoding. No
 * range check is made anywhere, so zero or negative start_index and page_size values are encoded
 * as given.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetActivityGiftListReq
        extends Message<GetActivityGiftListReq, GetActivityGiftListReq.Builder> {

    public static final ProtoAdapter<GetActivityGiftListReq> ADAPTER = new ProtoAdapter_GetActivityGiftListReq();
    /**
     * These zero defaults are never substituted for missing values; a field that is not set stays
     * null and is left off the wire.
     */
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final Integer DEFAULT_START_INDEX = 0;
    public static final Integer DEFAULT_PAGE_SIZE = 0;
    private static final long serialVersionUID = 0L;
    /**
     * game_id uses INT64, so its varint can take up to 10 bytes, while the two INT32 fields use a
     * 5-byte varint for non-negative values.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_index;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer page_size;

    /**
     * A caller building a request this way gets no unknown fields.
     */
    public GetActivityGiftListReq(Long game_id, Integer start_index, Integer page_size) {
        this(game_id, start_index, page_size, ByteString.EMPTY);
    }

    public GetActivityGiftListReq(Long game_id, Integer start_index, Integer page_size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.start_index = start_index;
        this.page_size = page_size;
    }

    /**
     * Copying the unknown bytes means a decoded request can be re-paged, for example by changing
     * only start_index, without losing extra tags.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.start_index = start_index;
        builder.page_size = page_size;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetActivityGiftListReq)) return false;
        GetActivityGiftListReq o = (GetActivityGiftListReq) other;
        // All three fields and the unknown bytes must match; a null page_size differs from an
        // explicit 0.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(page_size, o.page_size);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Long.hashCode folds the high and low 32 bits with XOR, so game_id 5 adds 5 to result
            // * 37.
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
            result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (start_index != null) builder.append(", start_index=").append(start_index);
        if (page_size != null) builder.append(", page_size=").append(page_size);
        // With game_id 9 and page_size 20 set, the output is GetActivityGiftListReq{game_id=9,
        // page_size=20}.
        return builder.replace(0, 2, "GetActivityGiftListReq{").append('}').toString();
    }

    /**
     * Setters return the same builder so calls can be chained, and each call replaces the earlier
     * value.
     */
    public static final class Builder extends Message.Builder<GetActivityGiftListReq, Builder> {
        public Long game_id;
        public Integer start_index;
        public Integer page_size;

        public Builder() {
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder start_index(Integer start_index) {
            this.start_index = start_index;
            return this;
        }

        public Builder page_size(Integer page_size) {
            this.page_size = page_size;
            return this;
        }

        @Override
        public GetActivityGiftListReq build() {
            return new GetActivityGiftListReq(game_id, start_index, page_size, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetActivityGiftListReq extends ProtoAdapter<GetActivityGiftListReq> {
        ProtoAdapter_GetActivityGiftListReq() {
            // LENGTH_DELIMITED is the wire type for this message when it is nested: a length
            // prefix followed by the encoded fields.
            super(FieldEncoding.LENGTH_DELIMITED, GetActivityGiftListReq.class);
        }

        @Override
        public int encodedSize(GetActivityGiftListReq value) {
            // As an example of the sizes, game_id 300 costs 3 bytes (1 key plus a 2-byte varint,
            // because 300 is above 127), and page_size 20 costs 2.
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0) +
                    (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0) +
                    (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_size) : 0) +
                    value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetActivityGiftListReq value) throws IOException {
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            // Fields are written in ascending tag order, matching the order in which encodedSize
            // counts them.
            if (value.start_index != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
            if (value.page_size != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_size);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetActivityGiftListReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields may arrive in any order; each case sets its own field, and a repeated tag
            // keeps the value seen last.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.start_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.page_size(ProtoAdapter.INT32.decode(reader));
                        break;
                    // An unrecognised tag is read by its wire encoding and kept as an unknown
                    // field, so it is written again on encode.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetActivityGiftListReq redact(GetActivityGiftListReq value) {
            // Every field stays as it is, because none is marked for redaction; only the unknown
            // bytes are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
