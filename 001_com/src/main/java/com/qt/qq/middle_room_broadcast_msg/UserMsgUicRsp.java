/*
 * Defines the Wire protobuf reply paired with the user message request: a required numeric result
 * under tag 1 and an optional raw error message under tag 2. As with the request, the nested
 * Builder enforces the required field and decoding runs through it. The private adapter writes the
 * known tags first, then any unknown fields kept from decoding.
 */
package com.qt.qq.middle_room_broadcast_msg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class UserMsgUicRsp extends Message<UserMsgUicRsp, UserMsgUicRsp.Builder> {
    public static final ProtoAdapter<UserMsgUicRsp> ADAPTER = new ProtoAdapter_UserMsgUicRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

    /**
     * u32	结果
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
    public final ByteString err_msg;

    /**
     * Creates a reply with no unknown fields and does not check that result is non-null; the
     * Builder is where that check happens.
     */
    public UserMsgUicRsp(Integer result, ByteString err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public UserMsgUicRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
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
        if (!(other instanceof UserMsgUicRsp)) return false;
        UserMsgUicRsp o = (UserMsgUicRsp) other;
        // result is compared directly because build() never lets it be null, while err_msg may be
        // null and goes through Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The local variable result shadows the field, so the field has to be reached as
            // this.result here.
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        // The leading ", " of the first part is replaced by the type name, giving for example
        // "UserMsgUicRsp{result=0}" when err_msg is null.
        return builder.replace(0, 2, "UserMsgUicRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserMsgUicRsp, Builder> {
        public Integer result;

        public ByteString err_msg;

        public Builder() {
        }

        /**
         * 结果
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误信息
         */
        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        @Override
        public UserMsgUicRsp build() {
            // Fails when result is null, which also catches a decoded reply that had no tag 1; a
            // missing err_msg is allowed.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new UserMsgUicRsp(result, err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserMsgUicRsp extends ProtoAdapter<UserMsgUicRsp> {
        ProtoAdapter_UserMsgUicRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, UserMsgUicRsp.class);
        }

        @Override
        public int encodedSize(UserMsgUicRsp value) {
            // Mirrors encode: err_msg adds bytes only when non-null, and unknown fields add their
            // raw length.
            return UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserMsgUicRsp value) throws IOException {
            UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) BYTES.encodeWithTag(writer, 2, value.err_msg);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserMsgUicRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags are read until -1. A repeated tag overwrites the earlier value, and
            // unrecognised tags are consumed by their wire type and kept as unknown fields.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(UINT32.decode(reader)); break;
                    case 2: builder.err_msg(BYTES.decode(reader)); break;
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
        public UserMsgUicRsp redact(UserMsgUicRsp value) {
            // Redaction here only strips unknown fields, leaving result and err_msg as they were,
            // and build() re-checks result.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
