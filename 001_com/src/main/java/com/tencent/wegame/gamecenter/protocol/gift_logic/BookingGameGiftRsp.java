/*
 * Holds a response carrying one 32-bit result code, and turns it into protobuf bytes and back
 * through Wire. Builder gathers the value, build wraps it with any collected unknown bytes, and
 * ADAPTER sizes, writes, reads and redacts instances. A null result means the field is absent and
 * nothing is written for it.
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

public final class BookingGameGiftRsp extends Message<BookingGameGiftRsp, BookingGameGiftRsp.Builder> {
    public static final ProtoAdapter<BookingGameGiftRsp> ADAPTER = new ProtoAdapter_BookingGameGiftRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Zero reference value; a decoded response that lacks tag 1 has a null result, not this
     * default.
     */
    public static final Integer DEFAULT_RESULT = 0;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        tag = 1
    )
    public final Integer result;

    public BookingGameGiftRsp(Integer result) {
        this(result, ByteString.EMPTY);
    }

    /**
     * unknownFields keeps the bytes of unrecognised tags so that they are written again on encode.
     */
    public BookingGameGiftRsp(Integer result, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // Keeps the unknown bytes, so a response rebuilt from this builder encodes them too.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BookingGameGiftRsp)) return false;
        BookingGameGiftRsp o = (BookingGameGiftRsp) other;
        // Unknown bytes are compared as well as result, so equal codes with different extra bytes
        // compare unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The local named result shadows the field, which is why the field is read as this.result;
        // a cached value of 0 means the hash has not been computed yet.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        // The leading ", " is swapped for the class name, so result 7 prints as
        // "BookingGameGiftRsp{result=7}" and a null result as "BookingGameGiftRsp{}".
        return builder.replace(0, 2, "BookingGameGiftRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BookingGameGiftRsp, Builder> {
        public Integer result;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public BookingGameGiftRsp build() {
            return new BookingGameGiftRsp(result, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BookingGameGiftRsp extends ProtoAdapter<BookingGameGiftRsp> {
        ProtoAdapter_BookingGameGiftRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, BookingGameGiftRsp.class);
        }

        @Override
        public int encodedSize(BookingGameGiftRsp value) {
            // A set result of 0 still costs two bytes, a tag byte and a one-byte varint; a
            // negative value is sign-extended to a ten-byte varint, eleven bytes with its tag.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BookingGameGiftRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BookingGameGiftRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1; a second tag-1 entry replaces the first.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are kept with their wire type, so re-encoding
                        // preserves them.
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
        public BookingGameGiftRsp redact(BookingGameGiftRsp value) {
            Builder builder = value.newBuilder();
            // Redaction keeps result and only drops the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
