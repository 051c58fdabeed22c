/*
 * Carries a response holding one optional int32 result, with the same immutable message, Builder
 * and ADAPTER arrangement as the request classes. build() or decode() creates an instance, and
 * encode() writes tag 1 only when result is non-null, followed by any unknown bytes kept from
 * decoding.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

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
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0L;

    /**
     * A null result means the field was absent on the wire; decode leaves it null and does not
     * fill in DEFAULT_RESULT.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer result;

    public SetDefaultRoleRsp(Integer result) {
        this(result, ByteString.EMPTY);
    }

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
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result);
    }

    /**
     * The local variable shadows the field named result, so the field has to be read as
     * this.result; without the prefix the local would be folded into itself. For example, with
     * running value h, a result of 4 gives h*37 + 4, and a total of 0 is recomputed on the next
     * call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * With result null the output is SetDefaultRoleRsp{}, and with result 0 it is
     * SetDefaultRoleRsp{result=0}, so absent and zero stay distinguishable.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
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
            return new SetDefaultRoleRsp(result, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetDefaultRoleRsp extends ProtoAdapter<SetDefaultRoleRsp> {
        ProtoAdapter_SetDefaultRoleRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, SetDefaultRoleRsp.class);
        }

        /**
         * A result of 0 still costs two bytes (the key plus a zero varint) because only null is
         * skipped; a result of -1 costs eleven, the key plus ten sign-extended varint bytes.
         */
        @Override
        public int encodedSize(SetDefaultRoleRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetDefaultRoleRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Empty input gives a message whose result is null, and any tag other than 1 is kept as an
         * unknown field.
         */
        @Override
        public SetDefaultRoleRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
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
         * Drops only the unknown bytes; result is kept as it was.
         */
        @Override
        public SetDefaultRoleRsp redact(SetDefaultRoleRsp value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
