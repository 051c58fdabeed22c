/*
 * Immutable protobuf message, built on the Wire library, that holds an int32 result under tag 1
 * and a string err_msg under tag 2. Builder collects the values and ADAPTER encodes them, decoding
 * back through a fresh Builder. Null marks an absent field: encode does not write it, and decode
 * does not replace it with the DEFAULT_ constants. Unrecognized tags survive a decode and
 * re-encode as unknownFields bytes.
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

public final class GetGiftRightRsp extends Message<GetGiftRightRsp, GetGiftRightRsp.Builder> {
    public static final ProtoAdapter<GetGiftRightRsp> ADAPTER = new ProtoAdapter_GetGiftRightRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERR_MSG = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    /**
     * Leaves no unknown fields attached.
     */
    public GetGiftRightRsp(Integer result, String err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public GetGiftRightRsp(Integer result, String err_msg, ByteString unknownFields) {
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
        if (!(other instanceof GetGiftRightRsp)) return false;
        GetGiftRightRsp o = (GetGiftRightRsp) other;
        // Unknown bytes take part in equality, so messages with matching result and err_msg can
        // still differ.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    @Override
    public int hashCode() {
        // The local named result shadows the field, so the field is read as this.result below;
        // hashCode itself is a base-class cache where 0 means not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        // Strips the leading ", " of the first present field; e.g. result 0 and err_msg "ok" give
        // GetGiftRightRsp{result=0, err_msg=ok}, and with no fields present the output is
        // GetGiftRightRsp{}.
        return builder.replace(0, 2, "GetGiftRightRsp{").append('}').toString();
    }

    /**
     * Mutable and unvalidated; build copies the two values plus any collected unknown fields into
     * a new immutable message.
     */
    public static final class Builder extends Message.Builder<GetGiftRightRsp, Builder> {
        public Integer result;

        public String err_msg;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        @Override
        public GetGiftRightRsp build() {
            return new GetGiftRightRsp(result, err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGiftRightRsp extends ProtoAdapter<GetGiftRightRsp> {
        ProtoAdapter_GetGiftRightRsp() {
            // Length-delimited, so when nested in another message it is written with a length
            // prefix.
            super(FieldEncoding.LENGTH_DELIMITED, GetGiftRightRsp.class);
        }

        @Override
        public int encodedSize(GetGiftRightRsp value) {
            // Must match encode byte for byte; e.g. result 0 costs 2 bytes, one for the tag and
            // one for the varint, while a negative result costs 11.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGiftRightRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            // Kept unknown bytes go last, after the two known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGiftRightRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag reports -1; a repeated tag keeps its last value, and other tags
            // go to the unknown-field buffer according to their wire type.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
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
        public GetGiftRightRsp redact(GetGiftRightRsp value) {
            // Only unknown fields are removed; result and err_msg are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
