/*
 * Immutable protobuf response message that carries a required unsigned result code and optional
 * error bytes, along with a Builder and a wire adapter. The nested adapter writes tag 1, then tag
 * 2, then any retained unknown bytes. It decodes by filling a Builder whose build() checks that
 * result is present. newBuilder and redact both rebuild a message through the Builder, so the
 * message, the Builder and the adapter share one field set and must change together.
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

public final class MultiPushByUuidRsp extends Message<MultiPushByUuidRsp, MultiPushByUuidRsp.Builder> {
    /**
     * Shared codec handed to the Message superclass by every constructor; encoding and decoding of
     * this type both go through it.
     */
    public static final ProtoAdapter<MultiPushByUuidRsp> ADAPTER = new ProtoAdapter_MultiPushByUuidRsp();

    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    /**
     * Marked REQUIRED: the adapter writes it unconditionally, and Builder.build() throws when it
     * is null, so a decoded message always has it.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer result;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 2
    )
    public final ByteString errmsg;

    public MultiPushByUuidRsp(Integer result, ByteString errmsg) {
        // Convenience form that keeps no unknown fields.
        this(result, errmsg, ByteString.EMPTY);
    }

    public MultiPushByUuidRsp(Integer result, ByteString errmsg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.errmsg = errmsg;
    }

    @Override
    public MultiPushByUuidRsp.Builder newBuilder() {
        MultiPushByUuidRsp.Builder builder = new MultiPushByUuidRsp.Builder();
        builder.result = result;
        builder.errmsg = errmsg;
        // Carrying the unknown fields over lets a message be edited and rebuilt without losing
        // tags this class does not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MultiPushByUuidRsp)) return false;
        MultiPushByUuidRsp o = (MultiPushByUuidRsp) other;
        // Unknown fields take part in equality, so two messages with the same result and errmsg
        // but different unrecognised tags compare unequal.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(errmsg, o.errmsg);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field inherited from Message, and 0 means not yet computed, so a
        // hash that really works out to 0 is recomputed on each call. Each step folds in the next
        // field as result*37 + fieldHash, using 0 for a null errmsg.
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
        // Every part starts with ", ", and replace(0, 2, ...) swaps the first such pair for the
        // class prefix. For example, ", result=3" becomes "MultiPushByUuidRsp{result=3}".
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (errmsg != null) builder.append(", errmsg=").append(errmsg);
        return builder.replace(0, 2, "MultiPushByUuidRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MultiPushByUuidRsp, MultiPushByUuidRsp.Builder> {
        public Integer result;

        public ByteString errmsg;

        public MultiPushByUuidRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public MultiPushByUuidRsp.Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        @Override
        public MultiPushByUuidRsp build() {
            // This required-field check is what makes decode reject input that lacks tag 1.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new MultiPushByUuidRsp(result, errmsg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MultiPushByUuidRsp extends ProtoAdapter<MultiPushByUuidRsp> {
        ProtoAdapter_MultiPushByUuidRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiPushByUuidRsp.class);
        }

        @Override
        public int encodedSize(MultiPushByUuidRsp value) {
            // Must add up exactly what encode writes: result always, errmsg only when it is set,
            // plus the raw size of the unknown fields.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MultiPushByUuidRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
            // Unknown fields go last, written as the raw bytes captured during decode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MultiPushByUuidRsp decode(ProtoReader reader) throws IOException {
            MultiPushByUuidRsp.Builder builder = new MultiPushByUuidRsp.Builder();
            long token = reader.beginMessage();
            // Reads tags until -1 marks the end of this message. A tag that appears twice
            // overwrites the earlier value through the setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.errmsg(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept with their wire encoding so that encode can
                        // write them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            // Closes the scope opened by beginMessage and must receive the token it returned.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MultiPushByUuidRsp redact(MultiPushByUuidRsp value) {
            // Redaction here only drops unknown fields; result and errmsg pass through as they
            // are.
            MultiPushByUuidRsp.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
