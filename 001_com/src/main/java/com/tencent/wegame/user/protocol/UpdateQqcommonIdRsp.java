/*
 * Holds a two-field protobuf reply and converts it to and from wire bytes with the Wire library: a
 * required unsigned 32-bit result and an optional error text. Instances come from the Builder,
 * which rejects a missing result, or from the nested adapter. The adapter's decode fills a Builder
 * tag by tag and then calls build. Its encodedSize and encode must cover the same fields in the
 * same order. Fields with unrecognised tags are kept in unknownFields, so encoding again writes
 * them back.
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

public final class UpdateQqcommonIdRsp extends Message<UpdateQqcommonIdRsp, UpdateQqcommonIdRsp.Builder> {
    /**
     * The single codec instance; every constructor passes it to the superclass, so encoding or
     * decoding any instance goes through it.
     */
    public static final ProtoAdapter<UpdateQqcommonIdRsp> ADAPTER = new ProtoAdapter_UpdateQqcommonIdRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERROR_MSG = "";

    /**
     * Unsigned 32-bit on the wire but held in a Java Integer, so values of 2^31 and above read as
     * negative numbers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String error_msg;

    public UpdateQqcommonIdRsp(Integer result, String error_msg) {
        this(result, error_msg, ByteString.EMPTY);
    }

    public UpdateQqcommonIdRsp(Integer result, String error_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.error_msg = error_msg;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.error_msg = error_msg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateQqcommonIdRsp)) return false;
        UpdateQqcommonIdRsp o = (UpdateQqcommonIdRsp) other;
        // result uses plain equals rather than Internal.equals, so it must be non-null here;
        // instances from build() or decode always have it set.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(error_msg, o.error_msg);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field starts at 0, meaning not yet computed; a message whose hash
        // really is 0 is recomputed on every call. Example: unknown-field hash h, result 5 and
        // null error_msg give (h*37+5)*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (error_msg != null) builder.append(", error_msg=").append(error_msg);
        // Each appended field starts with ", ", so replacing the first two characters with the
        // prefix gives e.g. UpdateQqcommonIdRsp{result=0, error_msg=ok}.
        return builder.replace(0, 2, "UpdateQqcommonIdRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpdateQqcommonIdRsp, Builder> {
        public Integer result;

        public String error_msg;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        @Override
        public UpdateQqcommonIdRsp build() {
            // Throws the exception built by Internal.missingRequiredFields when result was never
            // set; error_msg may stay null.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new UpdateQqcommonIdRsp(result, error_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UpdateQqcommonIdRsp extends ProtoAdapter<UpdateQqcommonIdRsp> {
        ProtoAdapter_UpdateQqcommonIdRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateQqcommonIdRsp.class);
        }

        @Override
        public int encodedSize(UpdateQqcommonIdRsp value) {
            // Example: result 0 costs one key byte plus one varint byte, and error_msg "ok" costs
            // one key byte, one length byte and two data bytes, so 6 bytes with no unknown fields.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateQqcommonIdRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
            // Unknown fields are written raw after the known ones, so their position relative to
            // known fields in the original input is not kept.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateQqcommonIdRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the bounds opened by beginMessage; a tag seen twice
            // overwrites the earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read by their wire type alone and stored on the
                        // builder, so a later encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if the input had no tag 1.
            return builder.build();
        }

        @Override
        public UpdateQqcommonIdRsp redact(UpdateQqcommonIdRsp value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; neither known field is marked redacted, so result
            // and error_msg pass through unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
