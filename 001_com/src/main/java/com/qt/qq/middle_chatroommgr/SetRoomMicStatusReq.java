/*
 * Holds one immutable request made of six required numeric values and converts it to and from
 * protobuf bytes through the Wire library. Callers fill a Builder, and its build() rejects any
 * null value. The nested adapter writes the fields under tags 1 to 6. It reads them back into a
 * fresh Builder and finishes with the same build() check. Tags the adapter does not recognise are
 * kept as unknown fields, so a decode followed by an encode carries them through unchanged.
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

public final class SetRoomMicStatusReq extends Message<SetRoomMicStatusReq, SetRoomMicStatusReq.Builder> {
    private static final long serialVersionUID = 0;

    /**
     * Shared codec for this message; the constructor hands it to the Message base, so encoding an
     * instance goes through the nested adapter below.
     */
    public static final ProtoAdapter<SetRoomMicStatusReq> ADAPTER = new ProtoAdapter_SetRoomMicStatusReq();

    /**
     * The DEFAULT_ constants are zero values exposed to callers; build() does not fill them in, so
     * an unset field still fails there.
     */
    public static final Integer DEFAULT_BIZ_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    public static final Long DEFAULT_ROOM_ID = 0L;

    public static final Integer DEFAULT_ROOM_TYPE = 0;

    public static final Integer DEFAULT_MIC_POS = 0;

    public static final Integer DEFAULT_MIC_STATUS = 0;

    /**
     * Sent as an unsigned 32-bit varint, so a negative Integer is read as its unsigned value: -1
     * stands for 4294967295 on the wire.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer biz_id;

    
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Integer biz_type;

    
    /**
     * UINT64 treats the Long as unsigned, so values above Long.MAX_VALUE appear here as negative
     * numbers.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Long room_id;

    
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final Integer room_type;

    
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public final Integer mic_pos;

    
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final Integer mic_status;

    /**
     * Starts with no unknown fields; unlike Builder.build(), this constructor does not check for
     * null values.
     */
    public SetRoomMicStatusReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer mic_pos, Integer mic_status) {
        this(biz_id, biz_type, room_id, room_type, mic_pos, mic_status, ByteString.EMPTY);
    }

    public SetRoomMicStatusReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer mic_pos, Integer mic_status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_id = room_id;
        this.room_type = room_type;
        this.mic_pos = mic_pos;
        this.mic_status = mic_status;
    }

    /**
     * Copies every value and the unknown fields into a new Builder. Editing that builder and
     * building again leaves this instance untouched and keeps any tags it did not recognise.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        builder.room_id = room_id;
        builder.room_type = room_type;
        builder.mic_pos = mic_pos;
        builder.mic_status = mic_status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two requests are equal only when their unknown-field bytes and all six values match. The
     * fields are dereferenced directly, so they must be non-null, as build() ensures.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetRoomMicStatusReq)) return false;
        SetRoomMicStatusReq o = (SetRoomMicStatusReq) other;
        return unknownFields().equals(o.unknownFields())
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && room_id.equals(o.room_id)
                && room_type.equals(o.room_type)
                && mic_pos.equals(o.mic_pos)
                && mic_status.equals(o.mic_status);
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed. Each step
     * multiplies by 37 and adds the next field, so with unknown-field hash h the result is h*37^6
     * + biz_id*37^5 + ... + mic_status, wrapping on int overflow. A hash that works out to 0 is
     * recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + room_id.hashCode();
            result = result * 37 + room_type.hashCode();
            result = result * 37 + mic_pos.hashCode();
            result = result * 37 + mic_status.hashCode();
            hashCode = result;
        }
        return result;
    }

    /**
     * Every part starts with ", ", and the replace swaps those first two characters for the class
     * name. For example: SetRoomMicStatusReq{biz_id=1, biz_type=2, room_id=3, room_type=4,
     * mic_pos=5, mic_status=6}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        builder.append(", room_id=").append(room_id);
        builder.append(", room_type=").append(room_type);
        builder.append(", mic_pos=").append(mic_pos);
        builder.append(", mic_status=").append(mic_status);
        return builder.replace(0, 2, "SetRoomMicStatusReq{").append('}').toString();
    }

    /**
     * Mutable collector for the six values; the fields are public and start null, and each setter
     * returns this so calls can be chained before build().
     */
    public static final class Builder extends Message.Builder<SetRoomMicStatusReq, Builder> {
        public Integer biz_id;

        public Integer biz_type;

        public Long room_id;

        public Integer room_type;

        public Integer mic_pos;

        public Integer mic_status;

        public Builder() {
        }

        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        public Builder room_id(Long room_id) {
            this.room_id = room_id;
            return this;
        }

        public Builder room_type(Integer room_type) {
            this.room_type = room_type;
            return this;
        }

        public Builder mic_pos(Integer mic_pos) {
            this.mic_pos = mic_pos;
            return this;
        }

        public Builder mic_status(Integer mic_status) {
            this.mic_status = mic_status;
            return this;
        }

        /**
         * All six fields are required, so a single null value makes build() throw an exception
         * naming the missing fields instead of producing a message.
         */
        @Override
        public SetRoomMicStatusReq build() {
            if (biz_id == null
                    || biz_type == null
                    || room_id == null
                    || room_type == null
                    || mic_pos == null
                    || mic_status == null) {
                throw Internal.missingRequiredFields(biz_id, "biz_id", biz_type, "biz_type", room_id, "room_id", room_type, "room_type", mic_pos, "mic_pos", mic_status, "mic_status");
            }
            // buildUnknownFields() turns the unknown fields gathered by decode or newBuilder into
            // the bytes stored with the message.
            return new SetRoomMicStatusReq(biz_id, biz_type, room_id, room_type, mic_pos, mic_status, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED lets this message be written inside another message as a length-prefixed
     * field.
     */
    private static final class ProtoAdapter_SetRoomMicStatusReq extends ProtoAdapter<SetRoomMicStatusReq> {
        ProtoAdapter_SetRoomMicStatusReq() {
            super(FieldEncoding.LENGTH_DELIMITED, SetRoomMicStatusReq.class);
        }

        /**
         * Must total exactly the bytes encode() writes. Each tag below 16 costs one byte, so
         * biz_id = 300 takes one tag byte plus two varint bytes, three in all. The raw
         * unknown-field bytes are added as they are.
         */
        @Override
        public int encodedSize(SetRoomMicStatusReq value) {
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.mic_pos)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.mic_status)
                    + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 6 in order, then appends the unknown-field bytes verbatim; this is how
         * unrecognised fields from an earlier decode reach the output.
         */
        @Override
        public void encode(ProtoWriter writer, SetRoomMicStatusReq value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.mic_pos);
            ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.mic_status);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag by tag until nextTag() returns -1 at the end of the message. A repeated tag
         * overwrites the earlier value, and a message lacking any of the six tags fails in
         * build().
         */
        @Override
        public SetRoomMicStatusReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.mic_pos(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.mic_status(ProtoAdapter.UINT32.decode(reader)); break;
                    // An unrecognised tag is decoded by its wire type alone and stored, so a later
                    // encode writes it back.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // endMessage takes the token from beginMessage so the reader returns to the enclosing
            // message's position.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field is marked for redaction, so all six values stay and only the unknown fields are
         * removed.
         */
        @Override
        public SetRoomMicStatusReq redact(SetRoomMicStatusReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
