/*
 * Represents a reply holding an int32 result (tag 1) and a string err_msg (tag 2) as an immutable
 * Wire protobuf message. The nested adapter decodes bytes through a Builder into an instance and
 * encodes an instance back, writing only non-null fields and then any unknown-field bytes kept
 * from decoding. newBuilder and Builder.build move values between the immutable message and a
 * mutable copy, and equals and hashCode both take the unknown-field bytes into account.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CancelDingMsgRsp
        extends Message<CancelDingMsgRsp, CancelDingMsgRsp.Builder> {
    public static final ProtoAdapter<CancelDingMsgRsp> ADAPTER = new ProtoAdapter_CancelDingMsgRsp();
    /**
     * Neither the constructors nor the decoder apply these defaults, so a field absent from the
     * bytes stays null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERR_MSG = "";
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String err_msg;

    public CancelDingMsgRsp(Integer result, String err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public CancelDingMsgRsp(Integer result, String err_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
    }

    public CancelDingMsgRsp.Builder newBuilder() {
        CancelDingMsgRsp.Builder builder = new CancelDingMsgRsp.Builder();
        builder.result = this.result;
        builder.err_msg = this.err_msg;
        // Copying the unknown fields means a message rebuilt from this builder without changes
        // encodes the same bytes as this one.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CancelDingMsgRsp)) {
            return false;
        } else {
            CancelDingMsgRsp o = (CancelDingMsgRsp) other;
            // Internal.equals treats two nulls as equal, and differing retained unknown fields
            // alone make two otherwise matching replies unequal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result, o.result) && Internal.equals(this.err_msg, o.err_msg);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that truly comes out 0 is recomputed on each call; each field folds in as h*37 plus
        // its hash, with null counting as 0.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (this.err_msg != null ? this.err_msg.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }

        if (this.err_msg != null) {
            builder.append(", err_msg=").append(this.err_msg);
        }

        // Every present field was prefixed with a comma and space, and this swaps those first two
        // characters for the opening: result=3, err_msg=ok gives CancelDingMsgRsp{result=3,
        // err_msg=ok}, and with both null the empty buffer becomes CancelDingMsgRsp{}.
        return builder.replace(0, 2, "CancelDingMsgRsp{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CancelDingMsgRsp, CancelDingMsgRsp.Builder> {
        public Integer result;
        public String err_msg;

        public Builder() {
        }

        public CancelDingMsgRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public CancelDingMsgRsp.Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public CancelDingMsgRsp build() {
            return new CancelDingMsgRsp(this.result, this.err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CancelDingMsgRsp extends ProtoAdapter<CancelDingMsgRsp> {
        ProtoAdapter_CancelDingMsgRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, CancelDingMsgRsp.class);
        }

        public int encodedSize(CancelDingMsgRsp value) {
            // Must match what encode writes, since it sizes the length prefix when this message is
            // nested; result 1 costs 2 bytes (tag plus one varint byte) and err_msg "ok" costs 4
            // (tag, length, two bytes), so 6 in all with no unknown fields.
            return (value.result != null ? INT32.encodedSizeWithTag(1, value.result) : 0) + (value.err_msg != null ? STRING.encodedSizeWithTag(2, value.err_msg) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CancelDingMsgRsp value) throws IOException {
            if (value.result != null) {
                INT32.encodeWithTag(writer, 1, value.result);
            }

            if (value.err_msg != null) {
                STRING.encodeWithTag(writer, 2, value.err_msg);
            }

            // Appending the unknown bytes raw keeps fields this class has no tag for intact across
            // a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        public CancelDingMsgRsp decode(ProtoReader reader) throws IOException {
            CancelDingMsgRsp.Builder builder = new CancelDingMsgRsp.Builder();
            // nextTag returns -1 once the bounds this token marks are reached, and endMessage must
            // then get the same token back.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag != -1) {
                        switch (tag) {
                            case 1:
                                builder.result(INT32.decode(reader));
                                break;
                            case 2:
                                builder.err_msg(STRING.decode(reader));
                                break;
                            default:
                                // An unrecognised tag is read with the raw adapter for its wire
                                // type and kept on the builder; a repeated known tag just
                                // overwrites, so the last value wins.
                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                                builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    } else {
                        reader.endMessage(token);
                        return builder.build();
                    }
                }
            }
        }

        public CancelDingMsgRsp redact(CancelDingMsgRsp value) {
            CancelDingMsgRsp.Builder builder = value.newBuilder();
            // No field is marked redacted, so only unknown fields are dropped and result and
            // err_msg are kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
