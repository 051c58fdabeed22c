/*
 * Immutable protobuf request holding an optional string user_id under tag 1 and an optional int32
 * start_index under tag 2, each null when unset. Values are assembled in the mutable nested
 * Builder and frozen by build. The static ADAPTER sizes, writes and reads the wire form. Decoding
 * goes through a fresh Builder, so the same build path produces both hand-made and parsed
 * instances. Bytes under tags other than 1 and 2 travel along as unknownFields and are kept on
 * re-encode.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ScratchCardGetHistroryRecordReq extends Message<ScratchCardGetHistroryRecordReq, ScratchCardGetHistroryRecordReq.Builder> {
    public static final ProtoAdapter<ScratchCardGetHistroryRecordReq> ADAPTER = new ProtoAdapter_ScratchCardGetHistroryRecordReq();

    private static final long serialVersionUID = 0L;

    /**
     * Decode does not fall back to these defaults: an absent user_id or start_index stays null in
     * the built message.
     */
    public static final String DEFAULT_USER_ID = "";

    public static final Integer DEFAULT_START_INDEX = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_index;

    /**
     * Starts with no unknown fields; the three-argument form is what build and decode use to keep
     * them.
     */
    public ScratchCardGetHistroryRecordReq(String user_id, Integer start_index) {
        this(user_id, start_index, ByteString.EMPTY);
    }

    public ScratchCardGetHistroryRecordReq(String user_id, Integer start_index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.start_index = start_index;
    }

    /**
     * Copies both fields and the unknown bytes, so calling build on the unchanged builder yields a
     * message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.start_index = start_index;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ScratchCardGetHistroryRecordReq)) return false;
        ScratchCardGetHistroryRecordReq o = (ScratchCardGetHistroryRecordReq) other;
        // Equality needs matching unknown bytes as well as matching user_id and start_index.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(start_index, o.start_index);
    }

    public int hashCode() {
        int result = hashCode;
        // The hash folds unknown fields, then user_id, then start_index, multiplying by 37 at each
        // step, with null adding 0; since Integer 0 also hashes to 0, start_index 0 and null hash
        // alike even though equals tells them apart.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (start_index != null) builder.append(", start_index=").append(start_index);
        // With neither field set the buffer is empty, replace clamps to length zero, and the
        // result is ScratchCardGetHistroryRecordReq{}; otherwise the first ", " is replaced by the
        // class name.
        return builder.replace(0, 2, "ScratchCardGetHistroryRecordReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ScratchCardGetHistroryRecordReq, Builder> {
        public String user_id;

        public Integer start_index;

        public Builder() {
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder start_index(Integer start_index) {
            this.start_index = start_index;
            return this;
        }

        @Override
        public ScratchCardGetHistroryRecordReq build() {
            return new ScratchCardGetHistroryRecordReq(user_id, start_index, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ScratchCardGetHistroryRecordReq extends ProtoAdapter<ScratchCardGetHistroryRecordReq> {
        ProtoAdapter_ScratchCardGetHistroryRecordReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ScratchCardGetHistroryRecordReq.class);
        }

        /**
         * Sizes must match what encode writes: user_id "abc" is 1 tag + 1 length + 3 = 5 bytes,
         * start_index 20 is 1 + 1 = 2, giving 7; start_index 300 needs a 2-byte varint and so
         * costs 3.
         */
        public int encodedSize(ScratchCardGetHistroryRecordReq value) {
            return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ScratchCardGetHistroryRecordReq value) throws IOException {
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            if (value.start_index != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
            writer.writeBytes(value.unknownFields());
        }

        public ScratchCardGetHistroryRecordReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tags until nextTag returns -1 at the message end; a repeated tag 1 or 2 leaves
            // only its last value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.start_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    // The field's wire type is peeked first so its raw value can be read and
                    // stored with its tag, which keeps it for later encoding.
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

        public ScratchCardGetHistroryRecordReq redact(ScratchCardGetHistroryRecordReq value) {
            Builder builder = value.newBuilder();
            // Only the unknown bytes are dropped; user_id and start_index pass through unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
