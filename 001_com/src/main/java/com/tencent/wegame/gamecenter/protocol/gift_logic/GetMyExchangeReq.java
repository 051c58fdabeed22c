/*
 * Immutable protobuf message, built on the Wire library, that holds a string uid and two int32
 * values, start_index and page_size, under tags 1 to 3. Callers fill a Builder and call build.
 * ADAPTER writes present fields in tag order followed by any kept unknown bytes, and decode reads
 * tags until the end, feeding the same Builder setters. Absent fields stay null after decode
 * because the DEFAULT_ constants are not substituted, so readers must handle null themselves.
 * Unknown tags are preserved across a decode and re-encode.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetMyExchangeReq extends Message<GetMyExchangeReq, GetMyExchangeReq.Builder> {
    /**
     * Shared adapter that every constructor passes to the base class.
     */
    public static final ProtoAdapter<GetMyExchangeReq> ADAPTER = new ProtoAdapter_GetMyExchangeReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    public static final Integer DEFAULT_START_INDEX = 0;

    public static final Integer DEFAULT_PAGE_SIZE = 0;

    /**
     * Tag numbers 1 to 3 are the wire contract; encodedSize, encode and decode repeat them, so all
     * of these must change together.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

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
     * Starts with no unknown fields.
     */
    public GetMyExchangeReq(String uid, Integer start_index, Integer page_size) {
        this(uid, start_index, page_size, ByteString.EMPTY);
    }

    public GetMyExchangeReq(String uid, Integer start_index, Integer page_size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.start_index = start_index;
        this.page_size = page_size;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.start_index = start_index;
        builder.page_size = page_size;
        // Carries unknown fields over, so edits made through this builder keep any extra tags a
        // peer sent.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetMyExchangeReq)) return false;
        GetMyExchangeReq o = (GetMyExchangeReq) other;
        // Unknown bytes are compared first, so equal uid, start_index and page_size are not enough
        // for equality.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(page_size, o.page_size);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 in the cached hashCode means not yet computed; fields are final, so the cached value
        // never goes stale.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
            result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (start_index != null) builder.append(", start_index=").append(start_index);
        if (page_size != null) builder.append(", page_size=").append(page_size);
        // The first field's ", " is overwritten by the class name; e.g. uid "u1" and page_size 20
        // with start_index null give GetMyExchangeReq{uid=u1, page_size=20}.
        return builder.replace(0, 2, "GetMyExchangeReq{").append('}').toString();
    }

    /**
     * Mutable holder that applies no checks; page values are passed through exactly as set,
     * including null or negative ones.
     */
    public static final class Builder extends Message.Builder<GetMyExchangeReq, Builder> {
        public String uid;

        public Integer start_index;

        public Integer page_size;

        public Builder() {
        }

        public Builder uid(String uid) {
            this.uid = uid;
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
        public GetMyExchangeReq build() {
            // Collected unknown fields, including those from decode, go into the new message.
            return new GetMyExchangeReq(uid, start_index, page_size, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetMyExchangeReq extends ProtoAdapter<GetMyExchangeReq> {
        ProtoAdapter_GetMyExchangeReq() {
            // Length-delimited, so the message is length-prefixed when nested inside another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, GetMyExchangeReq.class);
        }

        @Override
        public int encodedSize(GetMyExchangeReq value) {
            // Must agree with encode; e.g. start_index 300 needs 1 tag byte plus a 2-byte varint,
            // 3 in all, while a negative value needs a 10-byte varint.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0)
                    + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_size) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetMyExchangeReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
            if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_size);
            // Unknown bytes are written after the known fields, exactly as they were stored.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetMyExchangeReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token ties beginMessage to endMessage so that reading stops at this message's
            // boundary.
            long token = reader.beginMessage();
            // A tag that appears twice keeps the later value; reading ends when nextTag returns
            // -1.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unknown tags are read by wire type and stored, so they are re-encoded
                        // rather than lost.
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
        public GetMyExchangeReq redact(GetMyExchangeReq value) {
            // Only unknown fields are cleared; no field is marked redacted, so uid and both int32
            // values stay in the result.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
