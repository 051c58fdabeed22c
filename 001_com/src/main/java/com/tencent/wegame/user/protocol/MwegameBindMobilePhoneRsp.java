/*
 * Defines an immutable protobuf message with a required uint32 result code under tag 1 and an
 * optional err_msg string under tag 2. Values are made through the public constructors, through
 * Builder, whose build() rejects a missing result, or by ADAPTER.decode, which fills a Builder and
 * then calls build(). ADAPTER writes the known fields in tag order and then appends any unknown
 * fields kept from decoding, so unrecognized tags survive a decode-encode round trip. The hash
 * code is computed on first use and cached in the inherited hashCode field.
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

/**
 * 绑定手机响应。
 */
public final class MwegameBindMobilePhoneRsp extends Message<MwegameBindMobilePhoneRsp, MwegameBindMobilePhoneRsp.Builder> {
    /**
     * Single shared codec; the superclass constructor receives it so that encoding an instance
     * goes through this adapter.
     */
    public static final ProtoAdapter<MwegameBindMobilePhoneRsp> ADAPTER = new ProtoAdapter_MwegameBindMobilePhoneRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default for result only; build() does not substitute it, so a Builder with no result
     * still fails.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERR_MSG = "";

    /**
     * 错误码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    /**
     * 错误信息
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    /**
     * Starts with no unknown fields, as for a message created locally rather than decoded.
     */
    public MwegameBindMobilePhoneRsp(Integer result, String err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public MwegameBindMobilePhoneRsp(Integer result, String err_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        // Carries unknown fields over, so a message rebuilt from this builder re-encodes the same
        // extra tags.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MwegameBindMobilePhoneRsp)) return false;
        MwegameBindMobilePhoneRsp o = (MwegameBindMobilePhoneRsp) other;
        // result is compared with equals directly because it is the required field, while err_msg
        // may be null and goes through the null-safe Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Zero means not yet computed; a hash that really comes out as zero is simply recomputed
        // on each call.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        // Every field is appended with a leading ", ", and the first two characters are then
        // swapped for the class prefix, e.g. ", result=0, err_msg=ok" becomes
        // "MwegameBindMobilePhoneRsp{result=0, err_msg=ok}".
        return builder.replace(0, 2, "MwegameBindMobilePhoneRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MwegameBindMobilePhoneRsp, Builder> {
        public Integer result;

        public String err_msg;

        public Builder() {
        }

        /**
         * 错误码
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误信息
         */
        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        @Override
        public MwegameBindMobilePhoneRsp build() {
            // Enforces the REQUIRED label, so both hand-built and decoded messages must carry a
            // result.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new MwegameBindMobilePhoneRsp(result, err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MwegameBindMobilePhoneRsp extends ProtoAdapter<MwegameBindMobilePhoneRsp> {
        ProtoAdapter_MwegameBindMobilePhoneRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, MwegameBindMobilePhoneRsp.class);
        }

        @Override
        public int encodedSize(MwegameBindMobilePhoneRsp value) {
            // Must agree byte for byte with encode; e.g. result 0 takes 2 bytes (key plus varint)
            // and err_msg "ok" takes 4 (key, length, two chars), giving 6 plus unknown fields.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MwegameBindMobilePhoneRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            // Unknown fields are written raw after the known ones, in the form in which they were
            // kept while decoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MwegameBindMobilePhoneRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs with endMessage below, which closes this length-delimited message
            // after the loop.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up; a repeated tag just
            // overwrites the earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Tags not in the schema are read by their wire encoding and kept rather
                        // than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if the input never contained tag 1.
            return builder.build();
        }

        @Override
        public MwegameBindMobilePhoneRsp redact(MwegameBindMobilePhoneRsp value) {
            Builder builder = value.newBuilder();
            // No field is marked redacted, so redaction only strips unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
