/*
 * A Wire protobuf message with three optional fields: a 64-bit game_id and two 32-bit paging
 * values, start_index and page_size. Built instances never change. Builder gathers the values, and
 * build() passes them with any buffered unknown fields to the four-argument constructor. The
 * nested adapter encodes each non-null field under its tag, decodes tag by tag into a fresh
 * Builder, and reports sizes that must match encode byte for byte. A null field means unset, so it
 * is not encoded, hashed or printed.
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

public final class GetPlatformGiftListReq extends Message<GetPlatformGiftListReq, GetPlatformGiftListReq.Builder> {
    /**
     * This one shared adapter is handed to the superclass by every constructor, so Message encodes
     * and redacts through it.
     */
    public static final ProtoAdapter<GetPlatformGiftListReq> ADAPTER = new ProtoAdapter_GetPlatformGiftListReq();

    public static final Long DEFAULT_GAME_ID = 0L;

    public static final Integer DEFAULT_START_INDEX = 0;

    public static final Integer DEFAULT_PAGE_SIZE = 0;

    private static final long serialVersionUID = 0L;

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

    public GetPlatformGiftListReq(Long game_id, Integer start_index, Integer page_size) {
        this(game_id, start_index, page_size, ByteString.EMPTY);
    }

    public GetPlatformGiftListReq(Long game_id, Integer start_index, Integer page_size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.start_index = start_index;
        this.page_size = page_size;
    }

    public Builder newBuilder() {
        GetPlatformGiftListReq.Builder builder = new GetPlatformGiftListReq.Builder();
        builder.game_id = game_id;
        builder.start_index = start_index;
        builder.page_size = page_size;
        // Copying the unknown fields keeps a copy-and-modify round trip from losing tags this
        // class does not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPlatformGiftListReq)) return false;
        GetPlatformGiftListReq o = (GetPlatformGiftListReq) other;
        // Unknown fields count here, so two messages with equal known fields but different
        // unrecognised bytes are unequal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(page_size, o.page_size);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is just recomputed on every call, which gives the same
        // answer because all fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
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
        // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for
        // the prefix. With game_id=5 and page_size=20 the result is
        // "GetPlatformGiftListReq{game_id=5, page_size=20}". With every field null the builder is
        // empty, and the result is "GetPlatformGiftListReq{}".
        return builder.replace(0, 2, "GetPlatformGiftListReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetPlatformGiftListReq extends ProtoAdapter<GetPlatformGiftListReq> {
        ProtoAdapter_GetPlatformGiftListReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetPlatformGiftListReq.class);
        }

        @Override
        public int encodedSize(GetPlatformGiftListReq value) {
            // Each present field costs its tag plus a varint, so game_id 5 costs 1 + 1 = 2 bytes.
            // A start_index of 0 still costs 2 bytes, because only null is skipped. These
            // conditions must mirror encode exactly.
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0)
                    + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_size) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetPlatformGiftListReq value) throws IOException {
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
            if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_size);
            // Unknown bytes go after the known fields, so the output order can differ from the
            // order in which the fields were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetPlatformGiftListReq decode(ProtoReader reader) throws IOException {
            GetPlatformGiftListReq.Builder builder = new GetPlatformGiftListReq.Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag repeats, the later value
            // overwrites the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read by its wire encoding and kept as an unknown
                        // field, so re-encoding passes it through.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // endMessage, given the token from beginMessage, closes this message's scope so a
            // caller can continue reading the enclosing data.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetPlatformGiftListReq redact(GetPlatformGiftListReq value) {
            // Only the unknown fields are stripped. No field here is marked redacted, so all three
            // values survive.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields can be set directly or through the chaining setters. Nothing is checked before build.
     */
    public static final class Builder extends Message.Builder<GetPlatformGiftListReq, Builder> {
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
        public GetPlatformGiftListReq build() {
            return new GetPlatformGiftListReq(game_id, start_index, page_size, super.buildUnknownFields());
        }
    }
}
