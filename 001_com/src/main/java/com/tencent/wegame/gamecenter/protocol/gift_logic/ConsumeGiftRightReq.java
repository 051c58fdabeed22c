/*
 * Carries a request with three optional fields, a string uid, an INT32 gift_id and an INT64
 * got_time, as an immutable Wire protobuf message. The nested Builder collects values, and build()
 * freezes them together with any unknown fields; newBuilder() copies them back for edits. The
 * private adapter writes the present fields under tags 1 to 3 and reads them back, preserving
 * unrecognised tags as unknown fields. A null field is left out of the encoding, equality, hash
 * and text form.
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

public final class ConsumeGiftRightReq extends Message<ConsumeGiftRightReq, ConsumeGiftRightReq.Builder> {
    public static final ProtoAdapter<ConsumeGiftRightReq> ADAPTER = new ProtoAdapter_ConsumeGiftRightReq();
    /**
     * The constructor, Builder and decoder do not apply these values; callers reading a null field
     * must supply them.
     */
    public static final String DEFAULT_UID = "";
    public static final Integer DEFAULT_GIFT_ID = 0;
    public static final Long DEFAULT_GOT_TIME = 0L;
    private static final long serialVersionUID = 0;

    /**
     * The uid is encoded as a length-prefixed UTF-8 string under tag 1.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String uid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer gift_id;

    /**
     * INT64 is a plain varint, so a negative got_time takes the full ten bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long got_time;

    public ConsumeGiftRightReq(String uid, Integer gift_id, Long got_time) {
        this(uid, gift_id, got_time, ByteString.EMPTY);
    }

    /**
     * The arguments are stored as given, nulls included; the superclass keeps the unknownFields
     * bytes and re-emits them on encode.
     */
    public ConsumeGiftRightReq(String uid, Integer gift_id, Long got_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.gift_id = gift_id;
        this.got_time = got_time;
    }

    @Override
    public Builder newBuilder() {
        // All three fields plus the unknown fields are copied, so newBuilder().build() yields an
        // equal message.
        Builder builder = new Builder();
        builder.uid = uid;
        builder.gift_id = gift_id;
        builder.got_time = got_time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConsumeGiftRightReq)) return false;
        ConsumeGiftRightReq o = (ConsumeGiftRightReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(gift_id, o.gift_id)
                && Internal.equals(got_time, o.got_time);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
            // Each field is folded in, in declaration order, by multiplying the running value by
            // 37, and a null uid contributes 0.
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
            result = result * 37 + (got_time != null ? got_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (gift_id != null) builder.append(", gift_id=").append(gift_id);
        if (got_time != null) builder.append(", got_time=").append(got_time);
        // replace(0, 2, ...) turns the first ", " into the class prefix, giving e.g.
        // ConsumeGiftRightReq{uid=a, got_time=7} when gift_id is null.
        return builder.replace(0, 2, "ConsumeGiftRightReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConsumeGiftRightReq, Builder> {
        public String uid;

        public Integer gift_id;

        public Long got_time;

        public Builder() {
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder got_time(Long got_time) {
            this.got_time = got_time;
            return this;
        }

        @Override
        public ConsumeGiftRightReq build() {
            // Fields are passed as they stand, so an unset gift_id stays null rather than becoming
            // DEFAULT_GIFT_ID.
            return new ConsumeGiftRightReq(uid, gift_id, got_time, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConsumeGiftRightReq extends ProtoAdapter<ConsumeGiftRightReq> {
        ProtoAdapter_ConsumeGiftRightReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ConsumeGiftRightReq.class);
        }

        @Override
        public int encodedSize(ConsumeGiftRightReq value) {
            // This sums the same tagged sizes that encode writes, skipping nulls, plus the
            // unknown-field byte count. The two must agree, or the length prefix of an enclosing
            // message would be wrong.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
                    + (value.got_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.got_time) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConsumeGiftRightReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
            if (value.got_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.got_time);
            // Unknown fields are appended after tags 1 to 3 exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConsumeGiftRightReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag() returns -1 at the message's end. Fields may arrive in
            // any order, and a repeated tag keeps its last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.gift_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.got_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // peekFieldEncoding() reports the wire type of the unrecognised tag, so
                        // its raw adapter reads exactly that field's bytes.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ConsumeGiftRightReq redact(ConsumeGiftRightReq value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are stripped; uid, gift_id and got_time are kept because none is
            // marked redacted.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
