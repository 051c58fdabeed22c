/*
 * Holds a protobuf message whose four fields, room_id (tag 1, UINT64) and room_type, voice_ip and
 * voice_port (tags 2–4, UINT32), are all required, plus any unknown fields kept from decoding.
 * Builder.build() throws unless all four are set, so a message made through the Builder or the
 * decoder never has a null field. The methods below use these fields without null checks. The
 * nested adapter, exposed as ADAPTER, sizes, writes and reads the fields in tag order and carries
 * unknown bytes through unchanged.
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

public final class VoiceRoomInfo extends Message<VoiceRoomInfo, VoiceRoomInfo.Builder> {
    /**
     * Zero defaults set in the static block; the boxed Integer zero is shared by three constants.
     */
    public static final Long DEFAULT_ROOM_ID;
    public static final Integer DEFAULT_ROOM_TYPE;
    public static final Integer DEFAULT_VOICE_IP;
    public static final Integer DEFAULT_VOICE_PORT;
    private static final long serialVersionUID = 0;
    /**
     * Required like the other three fields; build() names each missing one when it throws.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long room_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 2)
    public final Integer room_type;
    /**
     * Decoded from a UINT32 varint into a signed Integer, so values at or above 2^31 come back
     * negative.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 3)
    public final Integer voice_ip;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 4)
    public final Integer voice_port;
    public static final ProtoAdapter<VoiceRoomInfo> ADAPTER = new ProtoAdapter_VoiceRoomInfo();

    static {
        Long l = 0L;
        DEFAULT_ROOM_ID = l;
        Integer num = 0;
        DEFAULT_ROOM_TYPE = num;
        DEFAULT_VOICE_IP = num;
        DEFAULT_VOICE_PORT = num;
    }

    public VoiceRoomInfo(Long room_id, Integer room_type, Integer voice_ip, Integer voice_port) {
        this(room_id, room_type, voice_ip, voice_port, ByteString.EMPTY);
    }

    /**
     * Stores the values as given; the required-field check happens only in Builder.build().
     */
    public VoiceRoomInfo(Long room_id, Integer room_type, Integer voice_ip, Integer voice_port, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.room_id = room_id;
        this.room_type = room_type;
        this.voice_ip = voice_ip;
        this.voice_port = voice_port;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.room_id = this.room_id;
        builder.room_type = this.room_type;
        builder.voice_ip = this.voice_ip;
        builder.voice_port = this.voice_port;
        // Copies unknown fields so that bytes from unrecognized tags are not lost when a message
        // is rebuilt.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VoiceRoomInfo)) {
            return false;
        }
        VoiceRoomInfo o = (VoiceRoomInfo) other;
        // Unknown fields are compared first, then each required field with plain equals, which
        // relies on all four being non-null as build() ensures.
        return unknownFields().equals(o.unknownFields()) && this.room_id.equals(o.room_id) && this.room_type.equals(o.room_type) && this.voice_ip.equals(o.voice_ip) && this.voice_port.equals(o.voice_port);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A cached value of 0 means not yet computed. With unknown-field hash h and fields 1, 2, 3
        // and 4, the result is (((h*37+1)*37+2)*37+3)*37+4.
        int result = this.hashCode;
        if (result == 0) {
            int result2 = (((((((unknownFields().hashCode() * 37) + this.room_id.hashCode()) * 37) + this.room_type.hashCode()) * 37) + this.voice_ip.hashCode()) * 37) + this.voice_port.hashCode();
            this.hashCode = result2;
            return result2;
        }
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // All four fields print unconditionally; the leading ", " becomes "VoiceRoomInfo{", giving
        // for example VoiceRoomInfo{room_id=1, room_type=2, voice_ip=3, voice_port=4}.
        builder.append(", room_id=").append(this.room_id);
        builder.append(", room_type=").append(this.room_type);
        builder.append(", voice_ip=").append(this.voice_ip);
        builder.append(", voice_port=").append(this.voice_port);
        return builder.replace(0, 2, "VoiceRoomInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_VoiceRoomInfo extends ProtoAdapter<VoiceRoomInfo> {
        ProtoAdapter_VoiceRoomInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, VoiceRoomInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(VoiceRoomInfo value) {
            // No null guards are needed here because every field is required. The total is the
            // four tagged varint sizes plus the unknown-field byte count.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.room_id) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.room_type) + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.voice_ip) + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.voice_port) + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, VoiceRoomInfo value) throws IOException {
            // Writes the fields in tag order followed by the unknown bytes, which is the same
            // layout encodedSize measures.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.room_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.room_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.voice_ip);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.voice_port);
            writer.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public VoiceRoomInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessage when nextTag reports -1 at the end of
            // this message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // Tags may arrive in any order; a repeated tag keeps its last value.
                            builder.room_id(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 2:
                            builder.room_type(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 3:
                            builder.voice_ip(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 4:
                            builder.voice_port(ProtoAdapter.UINT32.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are decoded by their wire encoding and stored as
                            // unknown fields, so re-encoding reproduces them.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    // Throws listing every required tag that never arrived.
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public VoiceRoomInfo redact(VoiceRoomInfo value) {
            Builder builder = value.newBuilder();
            // Redaction strips only the unknown fields; the four required fields are copied
            // unchanged, so build() cannot fail here.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder whose fields may stay null until build() checks them all.
     */
    public static final class Builder extends Message.Builder<VoiceRoomInfo, Builder> {
        public Long room_id;
        public Integer room_type;
        public Integer voice_ip;
        public Integer voice_port;

        public Builder room_id(Long room_id) {
            this.room_id = room_id;
            return this;
        }

        public Builder room_type(Integer room_type) {
            this.room_type = room_type;
            return this;
        }

        public Builder voice_ip(Integer voice_ip) {
            this.voice_ip = voice_ip;
            return this;
        }

        public Builder voice_port(Integer voice_port) {
            this.voice_port = voice_port;
            return this;
        }

        public Builder() {
        }

        @Override // com.squareup.wire.Message.Builder
        public VoiceRoomInfo build() {
            Long l = this.room_id;
            // All four are checked together so one exception names every missing field. For
            // example, if only room_id is set, it names room_type, voice_ip and voice_port.
            if (l == null || this.room_type == null || this.voice_ip == null || this.voice_port == null) {
                throw Internal.missingRequiredFields(l, "room_id", this.room_type, "room_type", this.voice_ip, "voice_ip", this.voice_port, "voice_port");
            }
            return new VoiceRoomInfo(this.room_id, this.room_type, this.voice_ip, this.voice_port, super.buildUnknownFields());
        }
    }
}
