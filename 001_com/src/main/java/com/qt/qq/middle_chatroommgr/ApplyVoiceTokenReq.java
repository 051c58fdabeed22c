/*
 * Defines an immutable protobuf message for a voice-token request. It has seven required fields
 * and two optional ones, and uses the Wire runtime. Callers fill a mutable Builder and call
 * build(), which rejects any missing required field. The nested adapter writes fields in tag order
 * and reads them back into a Builder. Tags it does not recognise are kept as unknown fields, so
 * they survive a decode and re-encode round trip. equals and hashCode include those unknown
 * fields, and the hash is cached after the first call.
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

public final class ApplyVoiceTokenReq extends Message<ApplyVoiceTokenReq, ApplyVoiceTokenReq.Builder> {
    /**
     * Single shared adapter instance; every constructor passes it to Message so that generic
     * encode and serialization calls route through ProtoAdapter_ApplyVoiceTokenReq.
     */
    public static final ProtoAdapter<ApplyVoiceTokenReq> ADAPTER = new ProtoAdapter_ApplyVoiceTokenReq();

    /**
     * These defaults are not applied by build() or decode(): a missing required field makes
     * build() throw instead of falling back to 0.
     */
    public static final Integer DEFAULT_BIZ_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    public static final Long DEFAULT_ROOM_ID = 0L;

    public static final Integer DEFAULT_ROOM_TYPE = 0;

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    public static final Integer DEFAULT_IS_ENCRYPT = 0;

    public static final ByteString DEFAULT_SIG_FOR_TOKEN = ByteString.EMPTY;

    public static final Integer DEFAULT_MIC_POS = 0;

    public static final Integer DEFAULT_VOICE_TYPE = 0;

    private static final long serialVersionUID = 0L;

    /**
     * UINT32 values are held in a signed Integer, so wire values above 2147483647 read back as
     * negative, e.g. 4294967295 becomes -1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_type;

    /**
     * UINT64 is held in a signed Long; values above Long.MAX_VALUE wrap to negative the same way.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long room_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer room_type;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer client_type;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer is_encrypt;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString sig_for_token;

    /**
     * Optional field: null means absent, and then it is neither written nor printed, and it hashes
     * as 0.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer mic_pos;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer voice_type;

    /**
     * Convenience form for messages with no unknown fields; it delegates with ByteString.EMPTY.
     */
    public ApplyVoiceTokenReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer client_type, Integer is_encrypt, ByteString sig_for_token, Integer mic_pos, Integer voice_type) {
        this(biz_id, biz_type, room_id, room_type, client_type, is_encrypt, sig_for_token, mic_pos, voice_type, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given, with no null checks; the required-field check lives only in
     * Builder.build().
     */
    public ApplyVoiceTokenReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer client_type, Integer is_encrypt, ByteString sig_for_token, Integer mic_pos, Integer voice_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_id = room_id;
        this.room_type = room_type;
        this.client_type = client_type;
        this.is_encrypt = is_encrypt;
        this.sig_for_token = sig_for_token;
        this.mic_pos = mic_pos;
        this.voice_type = voice_type;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field into a fresh Builder so a caller can change a few values and build a
        // new message; the original stays unchanged.
        Builder builder = new Builder();
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        builder.room_id = room_id;
        builder.room_type = room_type;
        builder.client_type = client_type;
        builder.is_encrypt = is_encrypt;
        builder.sig_for_token = sig_for_token;
        builder.mic_pos = mic_pos;
        builder.voice_type = voice_type;
        // Unknown fields are carried over so a rebuilt copy still re-encodes the tags this class
        // does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ApplyVoiceTokenReq)) return false;
        ApplyVoiceTokenReq o = (ApplyVoiceTokenReq) other;
        // Required fields are compared with direct equals because build() guarantees they are
        // non-null; the optional ones go through Internal.equals, which accepts nulls on either
        // side.
        return unknownFields().equals(o.unknownFields())
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && room_id.equals(o.room_id)
                && room_type.equals(o.room_type)
                && client_type.equals(o.client_type)
                && is_encrypt.equals(o.is_encrypt)
                && sig_for_token.equals(o.sig_for_token)
                && Internal.equals(mic_pos, o.mic_pos)
                && Internal.equals(voice_type, o.voice_type);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose real hash is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step folds in one field as result * 37 + fieldHash, so a hash of 5 followed by
            // a biz_id of 2 gives 5 * 37 + 2 = 187.
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + room_id.hashCode();
            result = result * 37 + room_type.hashCode();
            result = result * 37 + client_type.hashCode();
            result = result * 37 + is_encrypt.hashCode();
            result = result * 37 + sig_for_token.hashCode();
            result = result * 37 + (mic_pos != null ? mic_pos.hashCode() : 0);
            result = result * 37 + (voice_type != null ? voice_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every entry is prefixed with ", "; the final replace swaps the first two characters, so
        // ", biz_id=1, ..." becomes "ApplyVoiceTokenReq{biz_id=1, ...}".
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        builder.append(", room_id=").append(room_id);
        builder.append(", room_type=").append(room_type);
        builder.append(", client_type=").append(client_type);
        builder.append(", is_encrypt=").append(is_encrypt);
        builder.append(", sig_for_token=").append(sig_for_token);
        if (mic_pos != null) builder.append(", mic_pos=").append(mic_pos);
        if (voice_type != null) builder.append(", voice_type=").append(voice_type);
        return builder.replace(0, 2, "ApplyVoiceTokenReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ApplyVoiceTokenReq extends ProtoAdapter<ApplyVoiceTokenReq> {
        ProtoAdapter_ApplyVoiceTokenReq() {
            // LENGTH_DELIMITED is the encoding used when this message is nested inside another,
            // with a byte-length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, ApplyVoiceTokenReq.class);
        }

        @Override
        public int encodedSize(ApplyVoiceTokenReq value) {
            // The result must match exactly the bytes encode() writes, because it becomes the
            // length prefix when the message is embedded. Any field added to encode() must also be
            // added here.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.client_type)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.is_encrypt)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(7, value.sig_for_token)
                    + (value.mic_pos != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.mic_pos) : 0)
                    + (value.voice_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.voice_type) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ApplyVoiceTokenReq value) throws IOException {
            // Fields are written in ascending tag order. Required ones are written
            // unconditionally, which relies on build() having rejected nulls.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.client_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.is_encrypt);
            ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.sig_for_token);
            if (value.mic_pos != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.mic_pos);
            if (value.voice_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.voice_type);
            // Raw bytes of unrecognised tags are appended after the known fields, unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ApplyVoiceTokenReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage so the reader stops at this
            // message's boundary and restores the enclosing limit.
            long token = reader.beginMessage();
            // nextTag() returns -1 once the message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each setter replaces the previous value, so if a tag appears twice in the
                    // input, the last occurrence wins.
                    case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.is_encrypt(ProtoAdapter.UINT32.decode(reader)); break;
                    case 7: builder.sig_for_token(ProtoAdapter.BYTES.decode(reader)); break;
                    case 8: builder.mic_pos(ProtoAdapter.UINT32.decode(reader)); break;
                    case 9: builder.voice_type(ProtoAdapter.UINT32.decode(reader)); break;
                    // An unrecognised tag is decoded with the raw adapter for its wire encoding
                    // and stored with that encoding, so encode() can reproduce it byte for byte.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                    }
                }
            }
            reader.endMessage(token);
            // If the input lacked any required tag, build() throws here, so decoding fails rather
            // than returning a partial message.
            return builder.build();
        }

        @Override
        public ApplyVoiceTokenReq redact(ApplyVoiceTokenReq value) {
            // No field here is marked redacted, so redaction keeps every known value and only
            // drops unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area with public fields. Set values directly or through the chaining
     * setters, then call build() once everything required is set.
     */
    public static final class Builder extends Message.Builder<ApplyVoiceTokenReq, Builder> {
        public Integer biz_id;

        public Integer biz_type;

        public Long room_id;

        public Integer room_type;

        public Integer client_type;

        public Integer is_encrypt;

        public ByteString sig_for_token;

        public Integer mic_pos;

        public Integer voice_type;

        /**
         * Each setter returns this so calls can be chained, e.g. new
         * Builder().biz_id(1).biz_type(2).
         */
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

        public Builder is_encrypt(Integer is_encrypt) {
            this.is_encrypt = is_encrypt;
            return this;
        }

        public Builder sig_for_token(ByteString sig_for_token) {
            this.sig_for_token = sig_for_token;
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

        /**
         * mic_pos and voice_type may stay null; only the seven fields listed below are required.
         */
        @Override
        public ApplyVoiceTokenReq build() {
            if (biz_id == null
                    || biz_type == null
                    || room_id == null
                    || room_type == null
                    || client_type == null
                    || is_encrypt == null
                    || sig_for_token == null) {
                // Internal.missingRequiredFields receives value/name pairs and builds an exception
                // naming the fields that are null; the throw makes build() fail.
                throw Internal.missingRequiredFields(biz_id, "biz_id", biz_type, "biz_type", room_id, "room_id", room_type, "room_type", client_type, "client_type", is_encrypt, "is_encrypt", sig_for_token, "sig_for_token");
            }
            // buildUnknownFields() collects whatever unknown fields were added to this builder,
            // for example during decode or through newBuilder().
            return new ApplyVoiceTokenReq(biz_id, biz_type, room_id, room_type, client_type, is_encrypt, sig_for_token, mic_pos, voice_type, super.buildUnknownFields());
        }
    }
}
