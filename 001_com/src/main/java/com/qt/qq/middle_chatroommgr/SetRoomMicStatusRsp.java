/*
 * Holds an immutable response made of a required unsigned result code and an optional err_msg byte
 * string, and converts it to and from protobuf bytes with Wire. A Builder collects both values,
 * and its build() rejects only a missing result. The nested adapter always writes tag 1 but writes
 * tag 2 only when err_msg is present. Decode rebuilds the message through the same Builder.
 * Unknown tags are kept and written back after the known fields.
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

public final class SetRoomMicStatusRsp extends Message<SetRoomMicStatusRsp, SetRoomMicStatusRsp.Builder> {
    private static final long serialVersionUID = 0;

    public static final ProtoAdapter<SetRoomMicStatusRsp> ADAPTER = new ProtoAdapter_SetRoomMicStatusRsp();

    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer result;

    
    /**
     * Optional and nullable: a null err_msg is left out of encoding, size, toString and hashing.
     * It differs from an empty byte string, which is still written as tag 2 with length 0.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 2
    )
    public final ByteString err_msg;

    public SetRoomMicStatusRsp(Integer result, ByteString err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public SetRoomMicStatusRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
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

    /**
     * Internal.equals treats two null err_msg values as equal. result is dereferenced directly
     * because build() guarantees it is set.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetRoomMicStatusRsp)) return false;
        SetRoomMicStatusRsp o = (SetRoomMicStatusRsp) other;
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    /**
     * The local variable result hides the field, so this.result is needed to read the response
     * code. A null err_msg contributes 0 in the last multiply-and-add step.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A null err_msg is skipped, giving for example SetRoomMicStatusRsp{result=0}; otherwise ",
     * err_msg=" and the byte string follow.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        return builder.replace(0, 2, "SetRoomMicStatusRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SetRoomMicStatusRsp, Builder> {
        public Integer result;

        public ByteString err_msg;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        /**
         * Only result is required; err_msg may stay null.
         */
        @Override
        public SetRoomMicStatusRsp build() {
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new SetRoomMicStatusRsp(result, err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetRoomMicStatusRsp extends ProtoAdapter<SetRoomMicStatusRsp> {
        ProtoAdapter_SetRoomMicStatusRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, SetRoomMicStatusRsp.class);
        }

        /**
         * The err_msg term is 0 when it is null, so the total matches encode(), which skips tag 2
         * in that case.
         */
        @Override
        public int encodedSize(SetRoomMicStatusRsp value) {
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetRoomMicStatusRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag() returns -1. A response without tag 1 fails in build(), while a
         * missing tag 2 leaves err_msg null.
         */
        @Override
        public SetRoomMicStatusRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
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

        /**
         * Removes only the unknown fields; result and err_msg are kept because neither is marked
         * for redaction.
         */
        @Override
        public SetRoomMicStatusRsp redact(SetRoomMicStatusRsp value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
