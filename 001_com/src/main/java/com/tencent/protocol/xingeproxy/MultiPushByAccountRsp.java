/*
 * Holds a protobuf response with a required unsigned 32-bit result (tag 1) and an optional
 * byte-string errmsg (tag 2), and converts it to and from wire bytes through the Wire library. The
 * nested adapter fills a Builder while reading tags and then calls build(), which fails when tag 1
 * never appeared. Encoding writes result, then errmsg if it is set, then any unknown fields that
 * were kept. newBuilder() turns an immutable instance back into an editable Builder.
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

public final class MultiPushByAccountRsp extends Message<MultiPushByAccountRsp, MultiPushByAccountRsp.Builder> {
    /**
     * The single codec instance, which every constructor passes to Message so the message can
     * encode itself.
     */
    public static final ProtoAdapter<MultiPushByAccountRsp> ADAPTER = new ProtoAdapter_MultiPushByAccountRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    /**
     * Required field: equals, hashCode and encode use it with no null check, so anyone calling the
     * constructors directly must pass a non-null value; build() enforces this for Builder users.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    /**
     * Optional field: null means absent, so it is skipped when encoding, adds 0 to the hash, and
     * is left out of toString.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString errmsg;

    public MultiPushByAccountRsp(Integer result, ByteString errmsg) {
        this(result, errmsg, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of unrecognized tags, so encoding the message again writes
     * them back out.
     */
    public MultiPushByAccountRsp(Integer result, ByteString errmsg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.errmsg = errmsg;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.errmsg = errmsg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MultiPushByAccountRsp)) return false;
        MultiPushByAccountRsp o = (MultiPushByAccountRsp) other;
        // Unknown fields count toward equality, so messages that differ only in unrecognized tags
        // are not equal.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(errmsg, o.errmsg);
    }

    @Override
    public int hashCode() {
        // The hash is cached with 0 meaning not yet computed. Example: with unknown-fields hash h,
        // result=2 and errmsg null, the value is (h*37+2)*37.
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
        // Replacing the leading ", " gives, for example, "MultiPushByAccountRsp{result=0}" when
        // result is 0 and errmsg is null.
        return builder.replace(0, 2, "MultiPushByAccountRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_MultiPushByAccountRsp extends ProtoAdapter<MultiPushByAccountRsp> {
        ProtoAdapter_MultiPushByAccountRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiPushByAccountRsp.class);
        }

        @Override
        public int encodedSize(MultiPushByAccountRsp value) {
            // This must equal the bytes encode writes. Example: result=300 needs a 2-byte varint
            // plus 1 tag byte, 3 bytes in all, before errmsg and unknown fields are added.
            return UINT32.encodedSizeWithTag(1, value.result)
                    + (value.errmsg != null ? BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MultiPushByAccountRsp value) throws IOException {
            UINT32.encodeWithTag(writer, 1, value.result);
            if (value.errmsg != null) BYTES.encodeWithTag(writer, 2, value.errmsg);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MultiPushByAccountRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage, which closes this message's
            // bounded region of the input.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the message, and a repeated tag overwrites the
            // earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                case 1: builder.result(UINT32.decode(reader)); break;
                case 2: builder.errmsg(BYTES.decode(reader)); break;
                default: {
                    // Unrecognized tags are read with their raw encoding and kept for the round
                    // trip.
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
        public MultiPushByAccountRsp redact(MultiPushByAccountRsp value) {
            // Redaction removes only the unknown fields; result and errmsg stay unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MultiPushByAccountRsp, Builder> {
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
        public MultiPushByAccountRsp build() {
            // The exception returned by missingRequiredFields names result; it is thrown so that
            // no instance carries a null result.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new MultiPushByAccountRsp(result, errmsg, super.buildUnknownFields());
        }
    }
}
