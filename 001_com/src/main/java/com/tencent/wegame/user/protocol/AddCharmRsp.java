/*
 * Holds an immutable protobuf reply made of a uint32 result code and an error_msg string, and
 * converts it to and from wire bytes through ADAPTER. The Builder sets the values and build()
 * fixes them, while newBuilder() copies them back for editing. Tags that decode does not recognise
 * are kept as raw bytes and written out again by encode.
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

public final class AddCharmRsp extends Message<AddCharmRsp, AddCharmRsp.Builder> {
    public static final ProtoAdapter<AddCharmRsp> ADAPTER = new ProtoAdapter_AddCharmRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied automatically: a reply with no result on the wire decodes with result null, not
     * 0.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERROR_MSG = "";

    /**
     * 结果码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result;

    /**
     * 错误信息
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String error_msg;

    /**
     * Creates a reply with no unknown fields.
     */
    public AddCharmRsp(Integer result, String error_msg) {
        this(result, error_msg, ByteString.EMPTY);
    }

    /**
     * Either field may be null, which means absent; nothing is validated.
     */
    public AddCharmRsp(Integer result, String error_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.error_msg = error_msg;
    }

    @Override
    public Builder newBuilder() {
        // Copies both fields and the unknown bytes, so an unchanged builder rebuilds an equal
        // reply.
        Builder builder = new Builder();
        builder.result = result;
        builder.error_msg = error_msg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AddCharmRsp)) return false;
        AddCharmRsp o = (AddCharmRsp) other;
        // Unknown bytes must also match; null fields equal only null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(error_msg, o.error_msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // this.result is needed here because the local variable result shadows the field
            // inside this method. A computed hash of 0 is never cached and is recomputed on every
            // call.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (error_msg != null) builder.append(", error_msg=").append(error_msg);
        // Example: result 1 and error_msg "bad" give "AddCharmRsp{result=1, error_msg=bad}"; with
        // neither field set the output is "AddCharmRsp{}".
        return builder.replace(0, 2, "AddCharmRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_AddCharmRsp extends ProtoAdapter<AddCharmRsp> {
        ProtoAdapter_AddCharmRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, AddCharmRsp.class);
        }

        @Override
        public int encodedSize(AddCharmRsp value) {
            // Only null is omitted, so an explicit result 0 still costs 1 tag byte plus 1 value
            // byte, 2 bytes in all. This sum must stay in step with encode.
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AddCharmRsp value) throws IOException {
            // A result that is set is written even when it is 0, so a receiver can tell 0 apart
            // from a missing result.
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AddCharmRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound the read to this reply's bytes.
            long token = reader.beginMessage();
            // A repeated tag overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A uint32 code above Integer.MAX_VALUE is held as a negative int.
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unknown tags are read raw by wire type and kept for re-encoding.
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
        public AddCharmRsp redact(AddCharmRsp value) {
        // Neither field is redacted; only unknown fields are removed.
        AddCharmRsp.Builder builder = value.newBuilder();
        builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder with public fields and chaining setters, and it can be reused after build().
     */
    public static final class Builder extends Message.Builder<AddCharmRsp, Builder> {
        public Integer result;

        public String error_msg;

        public Builder() {
        }

        /**
         * 结果码
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误信息
         */
        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        @Override
        public AddCharmRsp build() {
            // Packs any unknown fields added to this builder into the new reply.
            return new AddCharmRsp(result, error_msg, super.buildUnknownFields());
        }
    }
}
