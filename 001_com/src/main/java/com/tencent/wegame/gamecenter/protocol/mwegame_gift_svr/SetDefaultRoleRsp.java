/*
 * Immutable Wire protobuf response whose single integer result answers the default-role request.
 * Builder holds the value until build(). ADAPTER writes tag 1 when the value is non-null, followed
 * by any unknown bytes, and reads them back through a Builder.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetDefaultRoleRsp extends Message<SetDefaultRoleRsp, SetDefaultRoleRsp.Builder> {
    public static final ProtoAdapter<SetDefaultRoleRsp> ADAPTER = new ProtoAdapter_SetDefaultRoleRsp();

    /**
     * For callers only; decoding a response with no tag 1 leaves result null instead of using this
     * value.
     */
    public static final Integer DEFAULT_RESULT = 0;

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, varint-encoded; null means no result was sent, which stays distinct from 0 because
     * decoding fills nothing in.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    public SetDefaultRoleRsp(Integer result) {
        this(result, ByteString.EMPTY);
    }

    /**
     * unknownFields carries bytes for tags this class does not define, so they are kept when the
     * response is re-encoded.
     */
    public SetDefaultRoleRsp(Integer result, ByteString unknownFields) {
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
        if (!(other instanceof SetDefaultRoleRsp)) return false;
        SetDefaultRoleRsp o = (SetDefaultRoleRsp) other;
        // Unknown bytes count too, so two responses with the same result but different
        // unrecognized data are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The local named result shadows the field, which is why the field is reached as
        // this.result below; a cached value of 0 means the hash is not computed yet.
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
        // result=0 prints as "SetDefaultRoleRsp{result=0}"; a null result leaves the buffer empty
        // and yields "SetDefaultRoleRsp{}".
        return builder.replace(0, 2, "SetDefaultRoleRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SetDefaultRoleRsp, Builder> {
        public Integer result;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public SetDefaultRoleRsp build() {
            // Bytes added as unknown fields during decoding are included in the built response.
            return new SetDefaultRoleRsp(result, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetDefaultRoleRsp extends ProtoAdapter<SetDefaultRoleRsp> {
        ProtoAdapter_SetDefaultRoleRsp() {
            // Length-delimited, so when nested in another message the response is written with a
            // length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, SetDefaultRoleRsp.class);
        }

        @Override
        public int encodedSize(SetDefaultRoleRsp value) {
            return encodedSizeOfSetDefaultRoleRsp(value);
        }

        @Override
        public void encode(ProtoWriter writer, SetDefaultRoleRsp value) throws IOException {
            writeSetDefaultRoleRsp(writer, value);
        }

        @Override
        public SetDefaultRoleRsp decode(ProtoReader reader) throws IOException {
            return readSetDefaultRoleRsp(reader);
        }

        @Override
        public SetDefaultRoleRsp redact(SetDefaultRoleRsp value) {
            return redactSetDefaultRoleRsp(value);
        }

        public int encodedSizeOfSetDefaultRoleRsp(SetDefaultRoleRsp value) {
            // result=0 costs 2 bytes (key plus one varint byte), while result=-1 costs 11, since
            // INT32 sign-extends negatives to ten varint bytes.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + value.unknownFields().size();
        }

        public void writeSetDefaultRoleRsp(ProtoWriter writer, SetDefaultRoleRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            // Unknown bytes are appended verbatim after tag 1.
            writer.writeBytes(value.unknownFields());
        }

        public SetDefaultRoleRsp readSetDefaultRoleRsp(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag 1 keeps its last value; other tags fall to the default branch
                    // and are kept as unknown fields.
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public SetDefaultRoleRsp redactSetDefaultRoleRsp(SetDefaultRoleRsp value) {
            // result is kept as is; redaction only strips the unknown bytes from the copy.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
