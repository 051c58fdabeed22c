/*
 * Carries a single optional INT32 result under tag 1 as an immutable Wire protobuf message. Values
 * go through the nested Builder into build(). The private adapter encodes and decodes the message
 * and carries unrecognised tags along as unknown fields.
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

public final class ConsumeGiftRightRsp extends Message<ConsumeGiftRightRsp, ConsumeGiftRightRsp.Builder> {
    public static final ProtoAdapter<ConsumeGiftRightRsp> ADAPTER = new ProtoAdapter_ConsumeGiftRightRsp();
    /**
     * This default is not applied anywhere here, so an unset or absent result stays null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer result;

    public ConsumeGiftRightRsp(Integer result) {
        this(result, ByteString.EMPTY);
    }

    /**
     * The unknownFields are kept so that bytes of tags this class does not know are written back
     * out on encode.
     */
    public ConsumeGiftRightRsp(Integer result, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConsumeGiftRightRsp)) return false;
        ConsumeGiftRightRsp o = (ConsumeGiftRightRsp) other;
        // Two responses with the same result still differ if their unknown fields differ.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The local result shadows the field, so this.result is needed to read the message
            // value; the bare name would mix the running hash into itself. With result=3 and
            // unknown-field hash h, the hash is h*37+3, cached in the inherited hashCode field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        // With result=0 this gives ConsumeGiftRightRsp{result=0}; with result null, the empty
        // builder becomes ConsumeGiftRightRsp{}.
        return builder.replace(0, 2, "ConsumeGiftRightRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConsumeGiftRightRsp, Builder> {
        public Integer result;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public ConsumeGiftRightRsp build() {
            return new ConsumeGiftRightRsp(result, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConsumeGiftRightRsp extends ProtoAdapter<ConsumeGiftRightRsp> {
        ProtoAdapter_ConsumeGiftRightRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, ConsumeGiftRightRsp.class);
        }

        @Override
        public int encodedSize(ConsumeGiftRightRsp value) {
            // A present result of 0 is still written and costs two bytes, one for the tag and one
            // for the value, because only null is skipped.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConsumeGiftRightRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConsumeGiftRightRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags are read until -1 marks the end; a repeated tag 1 leaves the last value in the
            // builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // as an unknown field.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ConsumeGiftRightRsp redact(ConsumeGiftRightRsp value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; result is kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
