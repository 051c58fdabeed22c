/*
 * Holds the reply to a voice-token request as an immutable Wire protobuf message: a numeric
 * result, optional error bytes, the token bytes, two mic positions and an optional voice type. The
 * nested Builder collects field values, and its build call refuses to produce a message while any
 * of the four required fields is null. The nested adapter writes fields in tag order 1 to 6, reads
 * them back into a Builder, and keeps unrecognised tags as unknown fields so they survive a round
 * trip. newBuilder turns a message back into a Builder for copying with changes.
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

public final class ApplyVoiceTokenRsp extends Message<ApplyVoiceTokenRsp, ApplyVoiceTokenRsp.Builder> {
    /**
     * Shared adapter that every constructor hands to Message; it is declared first among the
     * statics so it exists before any instance is made.
     */
    public static final ProtoAdapter<ApplyVoiceTokenRsp> ADAPTER = new ProtoAdapter_ApplyVoiceTokenRsp();
    /**
     * Default values named per field; nothing in this class applies them, so a field left unset in
     * the Builder stays null rather than taking these values.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;
    public static final ByteString DEFAULT_VOICE_TOKEN = ByteString.EMPTY;
    public static final Integer DEFAULT_NEW_MIC_POS = 0;
    public static final Integer DEFAULT_SRC_MIC_POS = 0;
    public static final Integer DEFAULT_VOICE_TYPE = 0;
    private static final long serialVersionUID = 0;
    /**
     * Required unsigned 32-bit varint under tag 1; the REQUIRED label matches the null check in
     * Builder.build.
     */
    @WireField(
        label = WireField.Label.REQUIRED,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        tag = 1
    )
    public final Integer result;
    /**
     * Optional raw bytes; null means absent, and encode, encodedSize, hashCode and toString all
     * skip the field then.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        tag = 2
    )
    public final ByteString err_msg;
    @WireField(
        label = WireField.Label.REQUIRED,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        tag = 3
    )
    public final ByteString voice_token;
    @WireField(
        label = WireField.Label.REQUIRED,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        tag = 4
    )
    public final Integer new_mic_pos;
    @WireField(
        label = WireField.Label.REQUIRED,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        tag = 5
    )
    public final Integer src_mic_pos;
    /**
     * Optional like err_msg: a null voice_type is neither written nor printed and hashes as 0.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        tag = 6
    )
    public final Integer voice_type;

    public ApplyVoiceTokenRsp(Integer result, ByteString err_msg, ByteString voice_token, Integer new_mic_pos, Integer src_mic_pos, Integer voice_type) {
        // Starts with no unknown fields, as for a message assembled in code rather than decoded.
        this(result, err_msg, voice_token, new_mic_pos, src_mic_pos, voice_type, ByteString.EMPTY);
    }

    public ApplyVoiceTokenRsp(Integer result, ByteString err_msg, ByteString voice_token, Integer new_mic_pos, Integer src_mic_pos, Integer voice_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.voice_token = voice_token;
        this.new_mic_pos = new_mic_pos;
        this.src_mic_pos = src_mic_pos;
        this.voice_type = voice_type;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.err_msg = this.err_msg;
        builder.voice_token = this.voice_token;
        builder.new_mic_pos = this.new_mic_pos;
        builder.src_mic_pos = this.src_mic_pos;
        builder.voice_type = this.voice_type;
        // Carries unknown fields over, so a message rebuilt from this builder still re-encodes
        // tags this class does not know.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ApplyVoiceTokenRsp)) {
            return false;
        } else {
            ApplyVoiceTokenRsp o = (ApplyVoiceTokenRsp)other;
            // Required fields are compared with equals directly, optional ones through
            // Internal.equals so two nulls count as equal; unknown fields must match too.
            return this.unknownFields().equals(o.unknownFields()) && this.result.equals(o.result) && Internal.equals(this.err_msg, o.err_msg) && this.voice_token.equals(o.voice_token) && this.new_mic_pos.equals(o.new_mic_pos) && this.src_mic_pos.equals(o.src_mic_pos) && Internal.equals(this.voice_type, o.voice_type);
        }
    }

    public int hashCode() {
        // Uses the hashCode field inherited from Message as a cache where 0 means not yet
        // computed, so a message whose hash really is 0 recomputes on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, adding
            // 0 for an absent optional field.
            result = (((((this.unknownFields().hashCode() * 37 + this.result.hashCode()) * 37 + (this.err_msg != null ? this.err_msg.hashCode() : 0)) * 37 + this.voice_token.hashCode()) * 37 + this.new_mic_pos.hashCode()) * 37 + this.src_mic_pos.hashCode()) * 37 + (this.voice_type != null ? this.voice_type.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", "; the final replace swaps the first two characters for the
        // class name and a brace, so ", result=0" becomes "ApplyVoiceTokenRsp{result=0".
        builder.append(", result=").append(this.result);
        if (this.err_msg != null) {
            builder.append(", err_msg=").append(this.err_msg);
        }
        builder.append(", voice_token=").append(this.voice_token);
        builder.append(", new_mic_pos=").append(this.new_mic_pos);
        builder.append(", src_mic_pos=").append(this.src_mic_pos);
        if (this.voice_type != null) {
            builder.append(", voice_type=").append(this.voice_type);
        }

        return builder.replace(0, 2, "ApplyVoiceTokenRsp{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ApplyVoiceTokenRsp, Builder> {
        public ByteString err_msg;
        public Integer result;
        public Integer voice_type;
        public ByteString voice_token;
        public Integer new_mic_pos;
        public Integer src_mic_pos;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder voice_token(ByteString voice_token) {
            this.voice_token = voice_token;
            return this;
        }

        public Builder new_mic_pos(Integer new_mic_pos) {
            this.new_mic_pos = new_mic_pos;
            return this;
        }

        public Builder src_mic_pos(Integer src_mic_pos) {
            this.src_mic_pos = src_mic_pos;
            return this;
        }

        public Builder voice_type(Integer voice_type) {
            this.voice_type = voice_type;
            return this;
        }

        public ApplyVoiceTokenRsp build() {
            // All four required fields must be set; missingRequiredFields builds the exception
            // naming only those still null, for example just voice_token when it alone is missing.
            if (this.result == null || this.voice_token == null || this.new_mic_pos == null || this.src_mic_pos == null) {
                throw Internal.missingRequiredFields(this.result, "result", this.voice_token, "voice_token", this.new_mic_pos, "new_mic_pos", this.src_mic_pos, "src_mic_pos");
            }
            return new ApplyVoiceTokenRsp(this.result, this.err_msg, this.voice_token, this.new_mic_pos, this.src_mic_pos, this.voice_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ApplyVoiceTokenRsp extends ProtoAdapter<ApplyVoiceTokenRsp> {
        ProtoAdapter_ApplyVoiceTokenRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, ApplyVoiceTokenRsp.class);
        }

        public int encodedSize(ApplyVoiceTokenRsp value) {
            // Must equal exactly what encode writes; for example result 0 under tag 1 takes two
            // bytes (key and varint), and a three-byte voice_token under tag 3 takes five (key,
            // length, data).
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0) + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.voice_token) + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.new_mic_pos) + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.src_mic_pos) + (value.voice_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.voice_type) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ApplyVoiceTokenRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
            }

            ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.voice_token);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.new_mic_pos);
            ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.src_mic_pos);
            if (value.voice_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.voice_type);
            }

            // Unknown fields are appended after the known ones as already-encoded bytes.
            writer.writeBytes(value.unknownFields());
        }

        public ApplyVoiceTokenRsp decode(ProtoReader reader) throws IOException {
            ApplyVoiceTokenRsp.Builder builder = new ApplyVoiceTokenRsp.Builder();
            // The token from beginMessage is needed by endMessage to close this message; nextTag
            // returns -1 once its end is reached.
            long token = reader.beginMessage();

            // The outer loop runs only once, since its body ends by returning.
            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    // A tag seen twice keeps its last value, because each case simply overwrites
                    // the builder field.
                    switch (tag) {
                        case 1:
                            builder.result(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.err_msg(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 3:
                            builder.voice_token(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 4:
                            builder.new_mic_pos(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 5:
                            builder.src_mic_pos(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 6:
                            builder.voice_type(ProtoAdapter.UINT32.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read with the raw adapter for their wire type
                            // and stored, so encode can write them back out.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                reader.endMessage(token);
                // Throws here if any required tag never arrived in the input.
                return builder.build();
            }
        }

        /**
         * No field is marked redacted, so redact only drops unknown fields; build still needs the
         * required fields, which newBuilder has copied over.
         */
        public ApplyVoiceTokenRsp redact(ApplyVoiceTokenRsp value) {
            ApplyVoiceTokenRsp.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
