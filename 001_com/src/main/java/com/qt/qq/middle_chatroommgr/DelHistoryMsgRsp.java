/*
 * Defines the immutable Wire protobuf reply message with a required unsigned 32-bit result and
 * optional raw err_msg bytes. Its adapter writes result, then err_msg when present, then unknown
 * fields, and decodes back through Builder, whose build() rejects a missing result.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DelHistoryMsgRsp extends Message<DelHistoryMsgRsp, DelHistoryMsgRsp.Builder> {
    public static final ProtoAdapter<DelHistoryMsgRsp> ADAPTER = new ProtoAdapter_DelHistoryMsgRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by decode: a reply without tag 2 leaves err_msg null, not an empty ByteString.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    /**
     * Null and empty differ on the wire: null writes nothing, while an empty ByteString writes tag
     * 2 with length 0, which is 2 bytes.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString err_msg;

    public DelHistoryMsgRsp(Integer result, ByteString err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public DelHistoryMsgRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DelHistoryMsgRsp)) return false;
        DelHistoryMsgRsp o = (DelHistoryMsgRsp) other;
        // result is dereferenced directly, so it must be non-null, as build() ensures.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The local variable named result shadows the field, so the field must be reached
            // through this.result.
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        return builder.replace(0, 2, "DelHistoryMsgRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_DelHistoryMsgRsp extends ProtoAdapter<DelHistoryMsgRsp> {
        ProtoAdapter_DelHistoryMsgRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, DelHistoryMsgRsp.class);
        }

        @Override
        public int encodedSize(DelHistoryMsgRsp value) {
            // Example: result=0 and err_msg of three bytes gives 2 + (1 tag + 1 length + 3) = 7
            // bytes, plus unknown-field bytes.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DelHistoryMsgRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DelHistoryMsgRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    // If tag 2 repeats in the input, the last value wins.
                    case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unknown tags are kept so they survive a decode followed by an encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws when the input lacked tag 1.
            return builder.build();
        }

        @Override
        public DelHistoryMsgRsp redact(DelHistoryMsgRsp value) {
            // Keeps result and err_msg and drops only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DelHistoryMsgRsp, Builder> {
        public Integer result;

        public ByteString err_msg;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        @Override
        public DelHistoryMsgRsp build() {
            // err_msg is not checked, so a reply with only a result builds fine.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new DelHistoryMsgRsp(result, err_msg, super.buildUnknownFields());
        }
    }
}
