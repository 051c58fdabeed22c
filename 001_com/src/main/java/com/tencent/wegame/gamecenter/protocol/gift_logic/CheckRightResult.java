/*
 * Carries two optional INT32 values, has_right and gift_id, as an immutable Wire protobuf message.
 * Callers set values on the nested Builder and call build(), and newBuilder() copies a message
 * back into a Builder for edits. The private adapter converts between the message and tag-prefixed
 * protobuf bytes. It keeps tags it does not recognise as unknown fields, so they survive a decode
 * and re-encode.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CheckRightResult extends Message<CheckRightResult, CheckRightResult.Builder> {
    /**
     * Each constructor passes this codec to the superclass, and every instance is encoded and
     * decoded through it.
     */
    public static final ProtoAdapter<CheckRightResult> ADAPTER = new ProtoAdapter_CheckRightResult();
    /**
     * Nothing here substitutes these for a null field; a field absent from the input decodes as
     * null.
     */
    public static final Integer DEFAULT_HAS_RIGHT = 0;
    public static final Integer DEFAULT_GIFT_ID = 0;
    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer has_right;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer gift_id;

    public CheckRightResult(Integer has_right, Integer gift_id) {
        this(has_right, gift_id, ByteString.EMPTY);
    }

    public CheckRightResult(Integer has_right, Integer gift_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.has_right = has_right;
        this.gift_id = gift_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.has_right = has_right;
        builder.gift_id = gift_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CheckRightResult)) return false;
        CheckRightResult o = (CheckRightResult) other;
        // Unknown fields count toward equality, and Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(has_right, o.has_right)
                && Internal.equals(gift_id, o.gift_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
        // has_right=1, gift_id=5 and an unknown-field hash h, the result is (h*37+1)*37+5.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (has_right != null ? has_right.hashCode() : 0);
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (has_right != null) builder.append(", has_right=").append(has_right);
        if (gift_id != null) builder.append(", gift_id=").append(gift_id);
        // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for
        // the prefix, giving e.g. CheckRightResult{has_right=1, gift_id=5}. With both fields null,
        // replace clamps to the empty length and gives CheckRightResult{}.
        return builder.replace(0, 2, "CheckRightResult{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CheckRightResult, Builder> {
        public Integer has_right;

        public Integer gift_id;

        public Builder() {
        }

        public Builder has_right(Integer has_right) {
            this.has_right = has_right;
            return this;
        }

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        @Override
        public CheckRightResult build() {
            return new CheckRightResult(has_right, gift_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CheckRightResult extends ProtoAdapter<CheckRightResult> {
        ProtoAdapter_CheckRightResult() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckRightResult.class);
        }

        @Override
        public int encodedSize(CheckRightResult value) {
            // This must match encode byte for byte: both skip null fields and both count the raw
            // unknown-field bytes.
            return (value.has_right != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.has_right) : 0)
                    + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CheckRightResult value) throws IOException {
            if (value.has_right != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.has_right);
            if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CheckRightResult decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message; a repeated tag overwrites the
            // earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.has_right(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.gift_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept rather than dropped.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // This closes the bounds opened by beginMessage; the token ties the two calls
            // together.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public CheckRightResult redact(CheckRightResult value) {
            // Only unknown fields are removed; both known fields are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
