/*
 * Holds a protobuf response with a required unsigned 32-bit result (tag 1) and an optional
 * byte-string errmsg (tag 2), and converts it to and from wire bytes through the Wire library. The
 * nested adapter decodes by filling a Builder tag by tag and then calling build(), so input that
 * lacks tag 1 fails at that point. Encoding writes result, then errmsg if it is set, then any
 * unknown fields that were kept. Instances are immutable, and newBuilder() copies one back into a
 * Builder so it can be edited.
 */
package com.tencent.protocol.xingeproxy;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class LogoutAccountTokenNewRsp extends Message<LogoutAccountTokenNewRsp, LogoutAccountTokenNewRsp.Builder> {
    /**
     * The single codec instance, which every constructor passes to Message so the message can
     * encode itself.
     */
    public static final ProtoAdapter<LogoutAccountTokenNewRsp> ADAPTER = new ProtoAdapter_LogoutAccountTokenNewRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    /**
     * Required field: equals, hashCode and the adapter's encode use it with no null check, so
     * anyone calling the public constructors directly must pass a non-null value; the Builder
     * enforces this in build().
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    /**
     * Optional field: null means absent, so it is not encoded, it adds 0 to the hash, and it is
     * left out of toString.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString errmsg;

    public LogoutAccountTokenNewRsp(Integer result, ByteString errmsg) {
        this(result, errmsg, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags the decoder did not recognize, so encoding the message
     * again writes them back out.
     */
    public LogoutAccountTokenNewRsp(Integer result, ByteString errmsg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.errmsg = errmsg;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.errmsg = errmsg;
        // Copying the unknown fields keeps them on a message rebuilt from this builder.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LogoutAccountTokenNewRsp)) return false;
        LogoutAccountTokenNewRsp o = (LogoutAccountTokenNewRsp) other;
        // Unknown fields count toward equality, so two messages with equal result and errmsg but
        // different unrecognized tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(errmsg, o.errmsg);
    }

    @Override
    public int hashCode() {
        // The hash is cached in Message's hashCode field, with 0 meaning not yet computed.
        // Example: with unknown-fields hash h, result=5 and errmsg null, the value is (h*37+5)*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (errmsg != null) builder.append(", errmsg=").append(errmsg);
        // Each field is appended after ", ", and this swaps the first two characters for the class
        // prefix, so result=3 with no errmsg gives "LogoutAccountTokenNewRsp{result=3}".
        return builder.replace(0, 2, "LogoutAccountTokenNewRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_LogoutAccountTokenNewRsp extends ProtoAdapter<LogoutAccountTokenNewRsp> {
        ProtoAdapter_LogoutAccountTokenNewRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, LogoutAccountTokenNewRsp.class);
        }

        @Override
        public int encodedSize(LogoutAccountTokenNewRsp value) {
            // This must match exactly the bytes encode writes. Example: result=5 takes 1 tag byte
            // plus 1 varint byte, and a 3-byte errmsg takes 1 tag byte, 1 length byte and 3 data
            // bytes, so the total is 7 plus the unknown-field bytes.
            return UINT32.encodedSizeWithTag(1, value.result)
                    + (value.errmsg != null ? BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LogoutAccountTokenNewRsp value) throws IOException {
            UINT32.encodeWithTag(writer, 1, value.result);
            if (value.errmsg != null) BYTES.encodeWithTag(writer, 2, value.errmsg);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LogoutAccountTokenNewRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage, which closes this message's
            // bounded region of the input.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the message, and a tag that appears twice
            // overwrites its earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                case 1: builder.result(UINT32.decode(reader)); break;
                case 2: builder.errmsg(BYTES.decode(reader)); break;
                default: {
                    // An unrecognized tag is read with its raw encoding and kept, so it survives a
                    // decode and re-encode round trip.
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
        public LogoutAccountTokenNewRsp redact(LogoutAccountTokenNewRsp value) {
            // Redaction removes only the unknown fields; result and errmsg are kept unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields can be set directly or through the chained setters, and nothing is checked until
     * build().
     */
    public static final class Builder extends Message.Builder<LogoutAccountTokenNewRsp, Builder> {
        public Integer result;

        public ByteString errmsg;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        @Override
        public LogoutAccountTokenNewRsp build() {
            // The exception returned by missingRequiredFields names result; it is thrown here so
            // that no message exists with a null result.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new LogoutAccountTokenNewRsp(result, errmsg, super.buildUnknownFields());
        }
    }
}
