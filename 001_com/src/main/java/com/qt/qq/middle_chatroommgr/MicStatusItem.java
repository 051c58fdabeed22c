/*
 * Carries a position and a status, both optional unsigned 32-bit numbers, as an immutable protobuf
 * message. No field is required, so Builder.build() never throws and a message with neither field
 * set is valid. A null field is skipped by encode, encodedSize and toString, and it hashes as 0.
 * The nested adapter decodes tags 1 and 2 into a Builder and keeps any other tag as an unknown
 * field, which encode writes back after the known ones.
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

public final class MicStatusItem extends Message<MicStatusItem, MicStatusItem.Builder> {
    /**
     * This single adapter is handed to the Message superclass and does all serialising and parsing
     * for this type.
     */
    public static final ProtoAdapter<MicStatusItem> ADAPTER = new ProtoAdapter_MicStatusItem();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied anywhere in this class, so an absent field stays null. An
     * explicit mic_status=0 is written as two bytes and is unequal to an absent one, which writes
     * nothing.
     */
    public static final Integer DEFAULT_MIC_POS = 0;

    public static final Integer DEFAULT_MIC_STATUS = 0;
    /**
     * 麦位
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer mic_pos;
    /**
     * 麦位状态
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer mic_status;

    /**
     * Supplies an empty unknown-field set; both arguments may be null.
     */
    public MicStatusItem(Integer mic_pos, Integer mic_status) {
        this(mic_pos, mic_status, ByteString.EMPTY);
    }

    public MicStatusItem(Integer mic_pos, Integer mic_status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mic_pos = mic_pos;
        this.mic_status = mic_status;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.mic_pos = mic_pos;
        builder.mic_status = mic_status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MicStatusItem)) return false;
        MicStatusItem o = (MicStatusItem) other;
        // Both fields may be null, so both are compared with Internal.equals, which treats two
        // nulls as equal. Unknown fields also take part in the comparison.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(mic_pos, o.mic_pos)
                && Internal.equals(mic_status, o.mic_status);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not computed yet". A
        // hash that truly comes out as 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (mic_pos != null ? mic_pos.hashCode() : 0);
            result = result * 37 + (mic_status != null ? mic_status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (mic_pos != null) builder.append(", mic_pos=").append(mic_pos);
        if (mic_status != null) builder.append(", mic_status=").append(mic_status);
        // If neither field is set the StringBuilder is empty. replace(0, 2, ...) then just inserts
        // the prefix, giving "MicStatusItem{}".
        return builder.replace(0, 2, "MicStatusItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MicStatusItem, Builder> {
        public Integer mic_pos;

        public Integer mic_status;

        public Builder() {
        }

        /**
         * 麦位
         */
        public Builder mic_pos(Integer mic_pos) {
            this.mic_pos = mic_pos;
            return this;
        }

        /**
         * 麦位状态
         */
        public Builder mic_status(Integer mic_status) {
            this.mic_status = mic_status;
            return this;
        }

        @Override
        public MicStatusItem build() {
            // No required-field check is needed because every field is optional.
            return new MicStatusItem(mic_pos, mic_status, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MicStatusItem extends ProtoAdapter<MicStatusItem> {
        ProtoAdapter_MicStatusItem() {
            super(FieldEncoding.LENGTH_DELIMITED, MicStatusItem.class);
        }

        @Override
        public int encodedSize(MicStatusItem value) {
            // Must agree with encode(). For example, mic_pos=3 and mic_status=0 take 2 bytes each
            // (4), while a message with both fields null and no unknown fields takes 0.
            return (value.mic_pos != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.mic_pos) : 0)
                    + (value.mic_status != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.mic_status) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MicStatusItem value) throws IOException {
            if (value.mic_pos != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.mic_pos);
            if (value.mic_status != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.mic_status);
            // Unknown fields are appended after tags 1 and 2, unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MicStatusItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message. A repeated tag overwrites the
            // earlier value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.mic_pos(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.mic_status(ProtoAdapter.UINT32.decode(reader)); break;
                    // Any other tag is read with the raw adapter for its wire type and kept as an
                    // unknown field.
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
        public MicStatusItem redact(MicStatusItem value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are removed; mic_pos and mic_status are kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
