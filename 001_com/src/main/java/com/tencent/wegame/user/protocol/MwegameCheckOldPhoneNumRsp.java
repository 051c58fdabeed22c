/*
 * Defines an immutable protobuf message holding a required uint32 result under tag 1 and an
 * optional err_msg string under tag 2. It can be made with the public constructors, with Builder,
 * whose build() throws when result is missing, or with ADAPTER.decode, which routes decoded tags
 * into a Builder and ends in build(), so decoded messages meet the same requirement. ADAPTER
 * encodes known fields in tag order followed by any kept unknown fields, so unknown tags
 * round-trip. The hash code is computed once and cached in the inherited hashCode field.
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
 * 验证原手机号响应。
 */
public final class MwegameCheckOldPhoneNumRsp extends Message<MwegameCheckOldPhoneNumRsp, MwegameCheckOldPhoneNumRsp.Builder> {
    /**
     * The codec for this type; it is passed to the superclass so encoding an instance uses it.
     */
    public static final ProtoAdapter<MwegameCheckOldPhoneNumRsp> ADAPTER = new ProtoAdapter_MwegameCheckOldPhoneNumRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default for result; build() does not fill it in, so result must still be set.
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
     * Gives the message no unknown fields, fitting a locally created value.
     */
    public MwegameCheckOldPhoneNumRsp(Integer result, String err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public MwegameCheckOldPhoneNumRsp(Integer result, String err_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        // Copies unknown fields too, so rebuilding from this builder keeps the extra tags when
        // re-encoded.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MwegameCheckOldPhoneNumRsp)) return false;
        MwegameCheckOldPhoneNumRsp o = (MwegameCheckOldPhoneNumRsp) other;
        // result is compared directly because build() always sets it, whereas the optional err_msg
        // uses the null-safe Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Zero marks an uncomputed hash; a hash that truly equals zero is recomputed on every
        // call.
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
        // Each part starts with ", ", and the first two characters are replaced by the class
        // prefix, e.g. result 3 without err_msg gives "MwegameCheckOldPhoneNumRsp{result=3}".
        return builder.replace(0, 2, "MwegameCheckOldPhoneNumRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MwegameCheckOldPhoneNumRsp, Builder> {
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
        public MwegameCheckOldPhoneNumRsp build() {
            // Enforces the REQUIRED label on result for both builders and decoding.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new MwegameCheckOldPhoneNumRsp(result, err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MwegameCheckOldPhoneNumRsp extends ProtoAdapter<MwegameCheckOldPhoneNumRsp> {
        ProtoAdapter_MwegameCheckOldPhoneNumRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, MwegameCheckOldPhoneNumRsp.class);
        }

        @Override
        public int encodedSize(MwegameCheckOldPhoneNumRsp value) {
            // Must agree with encode; e.g. result 3 uses 2 bytes and err_msg "bad" uses 5 (key,
            // length, three chars), 7 bytes plus unknown fields.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MwegameCheckOldPhoneNumRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            // Appends the unknown fields as raw bytes after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MwegameCheckOldPhoneNumRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token is handed to endMessage after the loop to close this length-delimited
            // message.
            long token = reader.beginMessage();
            // nextTag gives -1 at the end of the message; if a tag repeats, the later value
            // overwrites the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Tags outside the schema are read by their wire encoding and saved so
                        // they are not lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Fails if the input had no tag 1.
            return builder.build();
        }

        @Override
        public MwegameCheckOldPhoneNumRsp redact(MwegameCheckOldPhoneNumRsp value) {
            Builder builder = value.newBuilder();
            // Neither field is marked redacted, so only the unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
