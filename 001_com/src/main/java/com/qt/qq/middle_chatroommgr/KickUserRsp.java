/*
 * Holds the reply to a kick-user request as an immutable protobuf message: a required unsigned
 * 32-bit result code and optional raw-bytes error text, plus any unrecognised fields read from the
 * wire. Builder collects the values, and its build() rejects a missing result. The nested adapter
 * parses bytes into a Builder and writes instances back out. newBuilder() copies an instance into
 * a Builder for edits. encode, encodedSize and decode all use tags 1 and 2, so changing a tag in
 * one of them means changing it in the other two.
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

public final class KickUserRsp extends Message<KickUserRsp, KickUserRsp.Builder> {
    /**
     * This single adapter is handed to the Message superclass and does all serialising and parsing
     * for this type.
     */
    public static final ProtoAdapter<KickUserRsp> ADAPTER = new ProtoAdapter_KickUserRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Neither default is applied by build() or decode(), so an absent err_msg stays null rather
     * than becoming empty.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;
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
     * #可选 错误信息
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString err_msg;

    /**
     * Supplies an empty unknown-field set and does not check that result is non-null;
     * Builder.build() does check it.
     */
    public KickUserRsp(Integer result, ByteString err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public KickUserRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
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
        if (!(other instanceof KickUserRsp)) return false;
        KickUserRsp o = (KickUserRsp) other;
        // Unknown fields count toward equality, so two replies with the same result and err_msg
        // but different extra tags are unequal. result is compared without a null check because
        // build() never leaves it null.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means "not computed yet". A
        // hash that really is 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each field is written with a leading ", ", and the first two characters are then
        // replaced by the class name. For example, result=3 with no err_msg gives
        // "KickUserRsp{result=3}".
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        return builder.replace(0, 2, "KickUserRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<KickUserRsp, Builder> {
        public Integer result;

        public ByteString err_msg;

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
         * #可选 错误信息
         */
        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        @Override
        public KickUserRsp build() {
            // Because result is required, a decoded message without tag 1 fails here instead of
            // yielding a null code.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new KickUserRsp(result, err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_KickUserRsp extends ProtoAdapter<KickUserRsp> {
        ProtoAdapter_KickUserRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, KickUserRsp.class);
        }

        @Override
        public int encodedSize(KickUserRsp value) {
            // Must agree byte for byte with encode(). For example, result=0 costs a tag byte and a
            // varint byte (2), and a 5-byte err_msg costs tag, length and payload (7), giving 9
            // plus any unknown-field bytes.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, KickUserRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
            // Unknown fields are written back verbatim after the known ones, so tags this class
            // does not know survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public KickUserRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message. A tag that appears twice overwrites
            // the earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
                    // Any tag other than 1 or 2 is read with the raw adapter for its wire type and
                    // kept as an unknown field.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() runs the required-field check, so input lacking result makes decode throw.
            return builder.build();
        }

        @Override
        public KickUserRsp redact(KickUserRsp value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; result and err_msg are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
