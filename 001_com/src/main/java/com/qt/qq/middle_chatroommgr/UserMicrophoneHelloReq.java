/*
 * Defines an immutable protobuf message with six required fields and five optional ones, plus a
 * Builder and a Wire ProtoAdapter that read and write it. Callers fill a Builder through its
 * chained setters and call build, which rejects any missing required field. The adapter's decode
 * goes through that same build, so a payload lacking any of tags 1 to 6 fails to decode. Encoding
 * writes the known fields in tag order, skips null optional fields and then appends the
 * unrecognized tags kept during decoding, so unknown data survives a decode-then-encode round
 * trip.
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

public final class UserMicrophoneHelloReq extends Message<UserMicrophoneHelloReq, UserMicrophoneHelloReq.Builder> {
    /**
     * The one codec handed to every instance's superclass; encodedSize, encode, decode and redact
     * for this type all run through it.
     */
    public static final ProtoAdapter<UserMicrophoneHelloReq> ADAPTER = new ProtoAdapter_UserMicrophoneHelloReq();

    public static final Long DEFAULT_USER_ID = 0L;
    public static final Integer DEFAULT_BIZ_ID = 0;
    public static final Integer DEFAULT_BIZ_TYPE = 0;
    public static final Long DEFAULT_ROOM_ID = 0L;
    public static final Integer DEFAULT_ROOM_TYPE = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Long DEFAULT_THIRD_ID = 0L;
    public static final ByteString DEFAULT_EXT_INFO = ByteString.EMPTY;
    public static final Integer DEFAULT_MIC_POS = 0;
    public static final Integer DEFAULT_VOICE_TYPE = 0;
    public static final Integer DEFAULT_TCLOUD_ID = 0;

    private static final long serialVersionUID = 0L;

    /**
     * Required tag 1, written as an unsigned varint. Build refuses to run without it, so an
     * instance made by the Builder has it non-null, and equals, hashCode and the adapter call it
     * directly without a null check.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long user_id;

    /**
     * A UINT32 held in a signed Integer, so a wire value above Integer.MAX_VALUE reads back as a
     * negative number; the same holds for the other UINT32 fields.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Integer biz_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Integer biz_type;

    /**
     * A UINT64 held in a signed Long, so values above Long.MAX_VALUE appear negative while keeping
     * the same bits on the wire.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final Long room_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public final Integer room_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final Integer client_type;

    /**
     * First of the optional fields, tags 7 to 11: null means absent, and encodedSize, encode,
     * equals, hashCode and toString all test for null before touching them.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            tag = 7
    )
    public final Long third_id;

    /**
     * Opaque length-delimited bytes. An empty ByteString is still non-null, so it is written as
     * tag 8 with a zero length rather than left out.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 8
    )
    public final ByteString ext_info;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 9
    )
    public final Integer mic_pos;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 10
    )
    public final Integer voice_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 11
    )
    public final Integer tcloud_id;

    /**
     * Starts with no unknown fields. Neither constructor checks the required fields; only
     * Builder.build enforces them.
     */
    public UserMicrophoneHelloReq(Long user_id, Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer client_type, Long third_id, ByteString ext_info, Integer mic_pos, Integer voice_type, Integer tcloud_id) {
        this(user_id, biz_id, biz_type, room_id, room_type, client_type, third_id, ext_info, mic_pos, voice_type, tcloud_id, ByteString.EMPTY);
    }

    public UserMicrophoneHelloReq(Long user_id, Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer client_type, Long third_id, ByteString ext_info, Integer mic_pos, Integer voice_type, Integer tcloud_id, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown bytes; unknownFields() returns them
        // later to equals, hashCode, newBuilder and encode.
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_id = room_id;
        this.room_type = room_type;
        this.client_type = client_type;
        this.third_id = third_id;
        this.ext_info = ext_info;
        this.mic_pos = mic_pos;
        this.voice_type = voice_type;
        this.tcloud_id = tcloud_id;
    }

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so changing one value and
     * building gives an altered copy while this instance, whose fields are final, stays as it was.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        builder.room_id = room_id;
        builder.room_type = room_type;
        builder.client_type = client_type;
        builder.third_id = third_id;
        builder.ext_info = ext_info;
        builder.mic_pos = mic_pos;
        builder.voice_type = voice_type;
        builder.tcloud_id = tcloud_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown bytes are compared first, so two messages with identical known fields but different
     * retained unknown tags are unequal. Required fields use plain equals and optional ones a
     * null-safe comparison under which two nulls match.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserMicrophoneHelloReq)) return false;
        UserMicrophoneHelloReq o = (UserMicrophoneHelloReq) other;
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && room_id.equals(o.room_id)
                && room_type.equals(o.room_type)
                && client_type.equals(o.client_type)
                && Internal.equals(third_id, o.third_id)
                && Internal.equals(ext_info, o.ext_info)
                && Internal.equals(mic_pos, o.mic_pos)
                && Internal.equals(voice_type, o.voice_type)
                && Internal.equals(tcloud_id, o.tcloud_id);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // each step multiplies by 37 and adds the next field's hash, with 0 for a null optional
        // field.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + room_id.hashCode();
            result = result * 37 + room_type.hashCode();
            result = result * 37 + client_type.hashCode();
            result = result * 37 + (third_id != null ? third_id.hashCode() : 0);
            result = result * 37 + (ext_info != null ? ext_info.hashCode() : 0);
            result = result * 37 + (mic_pos != null ? mic_pos.hashCode() : 0);
            result = result * 37 + (voice_type != null ? voice_type.hashCode() : 0);
            result = result * 37 + (tcloud_id != null ? tcloud_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", user_id=").append(user_id);
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        builder.append(", room_id=").append(room_id);
        builder.append(", room_type=").append(room_type);
        builder.append(", client_type=").append(client_type);
        if (third_id != null) builder.append(", third_id=").append(third_id);
        if (ext_info != null) builder.append(", ext_info=").append(ext_info);
        if (mic_pos != null) builder.append(", mic_pos=").append(mic_pos);
        if (voice_type != null) builder.append(", voice_type=").append(voice_type);
        if (tcloud_id != null) builder.append(", tcloud_id=").append(tcloud_id);
        return builder.replace(0, 2, "UserMicrophoneHelloReq{").append('}').toString();
    }

    /**
     * A mutable holder with public fields and setters that return this for chaining. Decode uses
     * the same setters, so a tag that repeats in the input overwrites the earlier value and the
     * last one wins.
     */
    public static final class Builder extends Message.Builder<UserMicrophoneHelloReq, Builder> {
        public Long user_id;

        public Integer biz_id;

        public Integer biz_type;

        public Long room_id;

        public Integer room_type;

        public Integer client_type;

        public Long third_id;

        public ByteString ext_info;

        public Integer mic_pos;

        public Integer voice_type;

        public Integer tcloud_id;

        public Builder() {
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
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

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder third_id(Long third_id) {
            this.third_id = third_id;
            return this;
        }

        public Builder ext_info(ByteString ext_info) {
            this.ext_info = ext_info;
            return this;
        }

        public Builder mic_pos(Integer mic_pos) {
            this.mic_pos = mic_pos;
            return this;
        }

        public Builder voice_type(Integer voice_type) {
            this.voice_type = voice_type;
            return this;
        }

        public Builder tcloud_id(Integer tcloud_id) {
            this.tcloud_id = tcloud_id;
            return this;
        }

        @Override
        public UserMicrophoneHelloReq build() {
            // All six required fields are checked together so that a single exception can name
            // each one that is missing. For example, a builder with only user_id and biz_id set
            // fails and lists biz_type, room_id, room_type and client_type.
            if (user_id == null
                    || biz_id == null
                    || biz_type == null
                    || room_id == null
                    || room_type == null
                    || client_type == null) {
                throw Internal.missingRequiredFields(user_id, "user_id",
                        biz_id, "biz_id",
                        biz_type, "biz_type",
                        room_id, "room_id",
                        room_type, "room_type",
                        client_type, "client_type");
            }
            // buildUnknownFields gathers what addUnknownField and addUnknownFields put into the
            // builder, so the tags kept by decode and newBuilder reach the new instance.
            return new UserMicrophoneHelloReq(user_id, biz_id, biz_type, room_id, room_type, client_type, third_id, ext_info, mic_pos, voice_type, tcloud_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserMicrophoneHelloReq extends ProtoAdapter<UserMicrophoneHelloReq> {
        ProtoAdapter_UserMicrophoneHelloReq() {
            // LENGTH_DELIMITED is the encoding used when this message sits inside another message
            // or is sent with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, UserMicrophoneHelloReq.class);
        }

        @Override
        public int encodedSize(UserMicrophoneHelloReq value) {
            // Must match encode byte for byte, since callers use it to size buffers and length
            // prefixes. For example, user_id 5 costs 2 bytes: one key byte for tag 1 plus a
            // one-byte varint. A 3-byte ext_info costs 5 bytes: the key, a one-byte length and the
            // three data bytes.
            int size = 0;
            size += UINT64.encodedSizeWithTag(1, value.user_id);
            size += UINT32.encodedSizeWithTag(2, value.biz_id);
            size += UINT32.encodedSizeWithTag(3, value.biz_type);
            size += UINT64.encodedSizeWithTag(4, value.room_id);
            size += UINT32.encodedSizeWithTag(5, value.room_type);
            size += UINT32.encodedSizeWithTag(6, value.client_type);
            size += value.third_id != null ? UINT64.encodedSizeWithTag(7, value.third_id) : 0;
            size += value.ext_info != null ? BYTES.encodedSizeWithTag(8, value.ext_info) : 0;
            size += value.mic_pos != null ? UINT32.encodedSizeWithTag(9, value.mic_pos) : 0;
            size += value.voice_type != null ? UINT32.encodedSizeWithTag(10, value.voice_type) : 0;
            size += value.tcloud_id != null ? UINT32.encodedSizeWithTag(11, value.tcloud_id) : 0;
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, UserMicrophoneHelloReq value) throws IOException {
            // Required fields are written unconditionally, and all fields go out in ascending tag
            // order. The unknown bytes are already encoded, so they are appended as they are after
            // the known fields.
            UINT64.encodeWithTag(writer, 1, value.user_id);
            UINT32.encodeWithTag(writer, 2, value.biz_id);
            UINT32.encodeWithTag(writer, 3, value.biz_type);
            UINT64.encodeWithTag(writer, 4, value.room_id);
            UINT32.encodeWithTag(writer, 5, value.room_type);
            UINT32.encodeWithTag(writer, 6, value.client_type);
            if (value.third_id != null) UINT64.encodeWithTag(writer, 7, value.third_id);
            if (value.ext_info != null) BYTES.encodeWithTag(writer, 8, value.ext_info);
            if (value.mic_pos != null) UINT32.encodeWithTag(writer, 9, value.mic_pos);
            if (value.voice_type != null) UINT32.encodeWithTag(writer, 10, value.voice_type);
            if (value.tcloud_id != null) UINT32.encodeWithTag(writer, 11, value.tcloud_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserMicrophoneHelloReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs with endMessage, and nextTag returns -1 once this message's bytes
            // are used up, which ends the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.user_id(UINT64.decode(reader)); break;
                    case 2: builder.biz_id(UINT32.decode(reader)); break;
                    case 3: builder.biz_type(UINT32.decode(reader)); break;
                    case 4: builder.room_id(UINT64.decode(reader)); break;
                    case 5: builder.room_type(UINT32.decode(reader)); break;
                    case 6: builder.client_type(UINT32.decode(reader)); break;
                    case 7: builder.third_id(UINT64.decode(reader)); break;
                    case 8: builder.ext_info(BYTES.decode(reader)); break;
                    case 9: builder.mic_pos(UINT32.decode(reader)); break;
                    case 10: builder.voice_type(UINT32.decode(reader)); break;
                    case 11: builder.tcloud_id(UINT32.decode(reader)); break;
                    // For a tag not listed above, the wire type is peeked and its raw adapter
                    // reads the value. The result is stored as an unknown field so that a later
                    // encode reproduces it rather than dropping it.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Build enforces the required fields, so a payload missing any of tags 1 to 6 throws
            // here instead of returning a partly filled message.
            return builder.build();
        }

        @Override
        public UserMicrophoneHelloReq redact(UserMicrophoneHelloReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
