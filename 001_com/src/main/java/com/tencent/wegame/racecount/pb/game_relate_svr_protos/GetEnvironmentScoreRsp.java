/*
 * Holds a response made of a required numeric result code, an optional raw-byte error message and
 * an optional score, and converts it to and from protobuf wire format through the Wire library.
 * Callers fill a Builder and call build(), which refuses a missing result. Decoding takes the same
 * path, so bytes without tag 1 fail to decode. The shared ADAPTER sizes, writes and reads fields
 * by tags 1 to 3, and it carries any unrecognised tags along as unknown fields so that re-encoding
 * keeps them.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetEnvironmentScoreRsp extends Message<GetEnvironmentScoreRsp, GetEnvironmentScoreRsp.Builder> {
    public static final ProtoAdapter<GetEnvironmentScoreRsp> ADAPTER = new ProtoAdapter_GetEnvironmentScoreRsp();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied in this class: a field absent on the wire stays null, and
     * callers must fall back to these values themselves.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

    public static final Integer DEFAULT_SCORE = 0;

    /**
     * Required tag 1; UINT32 maps onto a Java Integer, so wire values above 2^31-1 read back as
     * negative numbers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    /**
     * Kept as raw bytes rather than a String, so turning it into text is left to the caller.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString err_msg;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer score;

    public GetEnvironmentScoreRsp(Integer result, ByteString err_msg, Integer score) {
        this(result, err_msg, score, ByteString.EMPTY);
    }

    /**
     * Performs no checks, so the rule that result must be present is enforced only by
     * Builder.build() and therefore by decoding.
     */
    public GetEnvironmentScoreRsp(Integer result, ByteString err_msg, Integer score, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.score = score;
    }

    /**
     * Copies every field and the unknown bytes, so calling build() straight away gives a message
     * equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        builder.score = score;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetEnvironmentScoreRsp)) return false;
        GetEnvironmentScoreRsp o = (GetEnvironmentScoreRsp) other;
        // Unknown fields count toward equality, so two messages with the same declared fields but
        // different extra tags are unequal.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg)
                && Internal.equals(score, o.score);
    }

    @Override
    public int hashCode() {
        // Uses the inherited cache, where 0 means not yet computed; a hash that really comes to 0
        // is recomputed on each call and gives the same value.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + (score != null ? score.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        if (score != null) builder.append(", score=").append(score);
        // Each part begins with ", " and the first two characters are swapped for the class name
        // and brace; for example result=0, score=5 gives GetEnvironmentScoreRsp{result=0,
        // score=5}.
        return builder.replace(0, 2, "GetEnvironmentScoreRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetEnvironmentScoreRsp, Builder> {
        public Integer result;

        public ByteString err_msg;

        public Integer score;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder score(Integer score) {
            this.score = score;
            return this;
        }

        @Override
        public GetEnvironmentScoreRsp build() {
            // Throws Wire's missing-required-fields exception, which is also what decode raises
            // when tag 1 never arrived.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new GetEnvironmentScoreRsp(result, err_msg, score, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetEnvironmentScoreRsp extends ProtoAdapter<GetEnvironmentScoreRsp> {
        ProtoAdapter_GetEnvironmentScoreRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetEnvironmentScoreRsp.class);
        }

        @Override
        public int encodedSize(GetEnvironmentScoreRsp value) {
            // Adds each present field's tag and payload size plus the stored unknown bytes; for
            // result=0 alone that is one tag byte and one varint byte, 2 in all.
            return UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
                    + (value.score != null ? UINT32.encodedSizeWithTag(3, value.score) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetEnvironmentScoreRsp value) throws IOException {
            // result is written without a null check because it is required, then the optional
            // fields in tag order, then the unknown bytes unchanged.
            UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) BYTES.encodeWithTag(writer, 2, value.err_msg);
            if (value.score != null) UINT32.encodeWithTag(writer, 3, value.score);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetEnvironmentScoreRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; a tag that appears twice keeps its
            // last value because the setter overwrites.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(UINT32.decode(reader)); break;
                    case 2: builder.err_msg(BYTES.decode(reader)); break;
                    case 3: builder.score(UINT32.decode(reader)); break;
                    default: {
                        // Reads an unrecognised tag with the raw adapter for its wire type and
                        // stores it so it survives a later encode.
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
        public GetEnvironmentScoreRsp redact(GetEnvironmentScoreRsp value) {
            // No declared field is marked for redaction, so only the unknown fields are dropped,
            // and build() still requires result.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
