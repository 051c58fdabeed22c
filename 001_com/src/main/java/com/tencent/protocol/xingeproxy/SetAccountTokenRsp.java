/*
 * Immutable protobuf message carrying a required unsigned 32-bit result code (tag 1) and an
 * optional byte-string message (tag 2). Instances come from the constructors, the Builder, or
 * ADAPTER.decode, which fills a Builder tag by tag and then calls build(). Tags it does not
 * recognize are kept as unknown fields. They are written back out on encode and take part in
 * equality. The hash is computed lazily and cached in the inherited hashCode field.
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

public final class SetAccountTokenRsp extends Message<SetAccountTokenRsp, SetAccountTokenRsp.Builder> {
    /**
     * Every constructor passes ADAPTER to the Message superclass, so it must be initialized before
     * any instance exists; as the first static field it is.
     */
    public static final ProtoAdapter<SetAccountTokenRsp> ADAPTER = new ProtoAdapter_SetAccountTokenRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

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
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString errmsg;

    /**
     * Convenience form for messages built locally, which carry no unrecognized tags.
     */
    public SetAccountTokenRsp(Integer result, ByteString errmsg) {
        this(result, errmsg, ByteString.EMPTY);
    }

    /**
     * This constructor does not check result. equals, hashCode, encodedSize and encode all assume
     * result is non-null, and Builder.build is the only check in this class.
     */
    public SetAccountTokenRsp(Integer result, ByteString errmsg, ByteString unknownFields) {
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
        if (!(other instanceof SetAccountTokenRsp)) return false;
        SetAccountTokenRsp o = (SetAccountTokenRsp) other;
        // Messages that differ only in unrecognized tags compare unequal. errmsg may be null and
        // is compared null-safely, while result is dereferenced directly.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(errmsg, o.errmsg);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really evaluates to 0 is recomputed on every
        // call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Example: with unknown-field hash h and result 5, this gives h*37+5; a null errmsg
            // then adds 0 after another *37.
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
        // Each field is appended with a leading ", ", and the first two characters are then
        // swapped for the header. For example, ", result=5" becomes
        // "SetAccountTokenRsp{result=5}".
        return builder.replace(0, 2, "SetAccountTokenRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SetAccountTokenRsp, Builder> {
        public Integer result;

        public ByteString errmsg;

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
        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        @Override
        public SetAccountTokenRsp build() {
            // Decode also ends here, so bytes lacking tag 1 fail to decode instead of producing a
            // message with a null result.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new SetAccountTokenRsp(result, errmsg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetAccountTokenRsp extends ProtoAdapter<SetAccountTokenRsp> {
        ProtoAdapter_SetAccountTokenRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, SetAccountTokenRsp.class);
        }

        @Override
        public int encodedSize(SetAccountTokenRsp value) {
            // Example: result 0 costs 2 bytes (1 key, 1 varint), and a 3-byte errmsg costs 5 (1
            // key, 1 length, 3 data). That totals 7 plus the raw unknown-field bytes.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetAccountTokenRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
            // Unknown fields are appended verbatim after the known ones, so a decode followed by
            // an encode preserves them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetAccountTokenRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage to close this
            // message's length-delimited scope.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unrecognized tags are decoded only by their wire encoding and stored,
                        // which keeps them available for re-encoding.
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
        public SetAccountTokenRsp redact(SetAccountTokenRsp value) {
            // Only unknown fields are dropped; neither declared field is marked redacted, so both
            // survive and build() re-checks result.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
