/*
 * Defines an immutable protobuf message with four optional fields (batch_id, applyor_uid,
 * timestamp and gift_id), its Builder and the ProtoAdapter that converts it to and from bytes.
 * Builder setters fill the fields, and build() combines them with any unknown fields the builder
 * has gathered. The adapter writes each non-null field in tag order 1 to 4, then the retained
 * unknown bytes. Decoding reads tags into a fresh Builder and finishes with build().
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

public final class GiftBatchInfo extends Message<GiftBatchInfo, GiftBatchInfo.Builder> {
    /**
     * This single adapter instance is passed to the Message base constructor, which uses it when
     * the message is encoded.
     */
    public static final ProtoAdapter<GiftBatchInfo> ADAPTER = new ProtoAdapter_GiftBatchInfo();

    /**
     * None of these DEFAULT_ constants is applied in this class: an unset field stays null and is
     * skipped when encoding.
     */
    public static final Long DEFAULT_BATCH_ID = 0L;

    public static final String DEFAULT_APPLYOR_UID = "";

    public static final Long DEFAULT_TIMESTAMP = 0L;

    public static final Integer DEFAULT_GIFT_ID = 0;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long batch_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String applyor_uid;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    /**
     * 礼包id
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_id;

    /**
     * Use this constructor for messages built in code; it carries no unknown fields.
     */
    public GiftBatchInfo(Long batch_id, String applyor_uid, Long timestamp, Integer gift_id) {
        this(batch_id, applyor_uid, timestamp, gift_id, ByteString.EMPTY);
    }

    /**
     * Each field is stored exactly as given, and null means the field is absent on the wire.
     */
    public GiftBatchInfo(Long batch_id, String applyor_uid, Long timestamp, Integer gift_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.batch_id = batch_id;
        this.applyor_uid = applyor_uid;
        this.timestamp = timestamp;
        this.gift_id = gift_id;
    }

    @Override
    public Builder newBuilder() {
        // Copying the unknown fields as well means that calling build() on the unchanged builder
        // gives back an equal message.
        Builder builder = new Builder();
        builder.batch_id = batch_id;
        builder.applyor_uid = applyor_uid;
        builder.timestamp = timestamp;
        builder.gift_id = gift_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GiftBatchInfo)) return false;
        GiftBatchInfo o = (GiftBatchInfo) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different retained unknown bytes are not equal. Internal.equals treats two nulls as
        // equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(batch_id, o.batch_id)
                && Internal.equals(applyor_uid, o.applyor_uid)
                && Internal.equals(timestamp, o.timestamp)
                && Internal.equals(gift_id, o.gift_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
        // yet. A message whose hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds one field's hash, and a null field adds 0. For
            // example, with only batch_id=5 set and unknown-field hash u, the result is u*1874161
            // + 5*50653 = u*1874161 + 253265, with int overflow wrapping.
            result = result * 37 + (batch_id != null ? batch_id.hashCode() : 0);
            result = result * 37 + (applyor_uid != null ? applyor_uid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every present field is appended with a leading ", ", and replace(0, 2, ...) turns the
        // first separator into the prefix. For example, gift_id=7 alone gives
        // "GiftBatchInfo{gift_id=7}", and a message with no fields set gives "GiftBatchInfo{}".
        if (batch_id != null) builder.append(", batch_id=").append(batch_id);
        if (applyor_uid != null) builder.append(", applyor_uid=").append(applyor_uid);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        if (gift_id != null) builder.append(", gift_id=").append(gift_id);
        return builder.replace(0, 2, "GiftBatchInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GiftBatchInfo, Builder> {
        /**
         * The Builder fields are public and mutable, and nothing is checked until build().
         */
        public Long batch_id;

        public String applyor_uid;

        public Long timestamp;

        public Integer gift_id;

        public Builder() {
        }

        public Builder batch_id(Long batch_id) {
            this.batch_id = batch_id;
            return this;
        }

        public Builder applyor_uid(String applyor_uid) {
            this.applyor_uid = applyor_uid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * 礼包id
         */
        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        @Override
        public GiftBatchInfo build() {
            // Passing buildUnknownFields() keeps any tags that decode did not recognise.
            return new GiftBatchInfo(batch_id, applyor_uid, timestamp, gift_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GiftBatchInfo extends ProtoAdapter<GiftBatchInfo> {
        ProtoAdapter_GiftBatchInfo() {
            // LENGTH_DELIMITED is used because, when nested in another message, this message is
            // written as length-prefixed bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GiftBatchInfo.class);
        }

        @Override
        public int encodedSize(GiftBatchInfo value) {
            // This size must match exactly what encode writes. A null field adds 0 bytes, and the
            // unknown fields are added as a raw byte count because they are already encoded with
            // their tags.
            return (value.batch_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id) : 0)
                    + (value.applyor_uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.applyor_uid) : 0)
                    + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp) : 0)
                    + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.gift_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GiftBatchInfo value) throws IOException {
            // Known fields are written in ascending tag order and the unknown bytes last, so
            // re-encoding moves any unknown fields after the known ones.
            if (value.batch_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id);
            if (value.applyor_uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.applyor_uid);
            if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp);
            if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GiftBatchInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage. nextTag returns -1
            // once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag repeats, the setter overwrites the earlier value, so the last one
                    // read wins.
                    case 1: builder.batch_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.applyor_uid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read raw by its wire type and kept rather than
                        // dropped, so encode can write it back out.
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
        public GiftBatchInfo redact(GiftBatchInfo value) {
            // No field here is marked for redaction, so redacting only drops the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
