/*
 * Represents a protobuf response holding a required unsigned result code, optional raw error bytes
 * and an optional unsigned score, and converts it to and from the wire format through Wire.
 * Messages are made either by a Builder, whose build() requires result, or by ADAPTER.decode,
 * which also ends in build(). encodedSize and encode visit the same fields under the same null
 * checks. Tags not defined here are carried along as unknown fields until redact clears them.
 */
package com.tencent.wegame.gamelist.pb;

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

    public static final ProtoAdapter<GetEnvironmentScoreRsp> ADAPTER = (ProtoAdapter<GetEnvironmentScoreRsp>) new ProtoAdapter_GetEnvironmentScoreRsp();

    /**
     * These defaults are not applied by build or decode; unset optional fields stay null and are
     * not written.
     */
    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

    public static final Integer DEFAULT_RESULT = 0;

    public static final Integer DEFAULT_SCORE = 0;

    private static final long serialVersionUID = 0L;

    /**
     * Kept as raw bytes rather than a String, so no character decoding happens here; optional, tag
     * 2.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 2)
    public final ByteString err_msg;

    /**
     * Required tag 1; non-null in any message from Builder.build, which lets equals and hashCode
     * call its methods without a null check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer result;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    public final Integer score;

    public GetEnvironmentScoreRsp(Integer result, ByteString err_msg, Integer score) {
        this(result, err_msg, score, ByteString.EMPTY);
    }

    /**
     * Does not check that result is non-null; only Builder.build does.
     */
    public GetEnvironmentScoreRsp(Integer result, ByteString err_msg, Integer score, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.score = score;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetEnvironmentScoreRsp)) {
            return false;
        }
        GetEnvironmentScoreRsp getEnvironmentScoreRsp = (GetEnvironmentScoreRsp) obj;
        // Unknown-field bytes are part of equality, so decoding inputs that differ only in
        // unrecognised tags gives unequal messages.
        return unknownFields().equals(getEnvironmentScoreRsp.unknownFields()) && this.result.equals(getEnvironmentScoreRsp.result) && Internal.equals(this.err_msg, getEnvironmentScoreRsp.err_msg) && Internal.equals(this.score, getEnvironmentScoreRsp.score);
    }

    public int hashCode() {
        // Zero in the cached field means not yet computed; the fields are final, so the cached
        // value cannot go stale.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int scoreHash = 0;
        // Combines the unknown fields, result, err_msg and score with multiplier 37, using 0 for
        // an absent optional field.
        int hashCode = (((((unknownFields().hashCode() * 37) + this.result.hashCode()) * 37) + (this.err_msg != null ? this.err_msg.hashCode() : 0)) * 37);
        if (this.score != null) {
            scoreHash = this.score.hashCode();
        }
        int hash = hashCode + scoreHash;
        this.hashCode = hash;
        return hash;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.err_msg = this.err_msg;
        builder.score = this.score;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Entries start with a separator that the replace below swaps for the class name; result 0
        // with no optional fields prints GetEnvironmentScoreRsp{result=0}.
        stringBuilder.append(", result=");
        stringBuilder.append(this.result);
        if (this.err_msg != null) {
            stringBuilder.append(", err_msg=");
            stringBuilder.append(this.err_msg);
        }
        if (this.score != null) {
            stringBuilder.append(", score=");
            stringBuilder.append(this.score);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "GetEnvironmentScoreRsp{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GetEnvironmentScoreRsp extends ProtoAdapter<GetEnvironmentScoreRsp> {
        ProtoAdapter_GetEnvironmentScoreRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetEnvironmentScoreRsp.class);
        }

        /**
         * For result 0, a three-byte err_msg and no score, this is 2 for tag 1 plus 1 key byte, 1
         * length byte and 3 data bytes for tag 2, giving 7 before any unknown bytes.
         */
        public int encodedSize(GetEnvironmentScoreRsp getEnvironmentScoreRsp) {
            int errMsgSize;
            int encodedSizeWithTag = ProtoAdapter.UINT32.encodedSizeWithTag(1, getEnvironmentScoreRsp.result);
            if (getEnvironmentScoreRsp.err_msg != null) {
                errMsgSize = ProtoAdapter.BYTES.encodedSizeWithTag(2, getEnvironmentScoreRsp.err_msg);
            } else {
                errMsgSize = 0;
            }
            int size = encodedSizeWithTag + errMsgSize;
            if (getEnvironmentScoreRsp.score != null) {
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, getEnvironmentScoreRsp.score);
            }
            return size + getEnvironmentScoreRsp.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, GetEnvironmentScoreRsp getEnvironmentScoreRsp) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(protoWriter, 1, getEnvironmentScoreRsp.result);
            // Skipping null optional fields here must match encodedSize, or an enclosing message's
            // length prefix would not match the bytes written.
            if (getEnvironmentScoreRsp.err_msg != null) {
                ProtoAdapter.BYTES.encodeWithTag(protoWriter, 2, getEnvironmentScoreRsp.err_msg);
            }
            if (getEnvironmentScoreRsp.score != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 3, getEnvironmentScoreRsp.score);
            }
            protoWriter.writeBytes(getEnvironmentScoreRsp.unknownFields());
        }

        public GetEnvironmentScoreRsp decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // End of message; build() then throws if tag 1 never arrived.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.result((Integer) ProtoAdapter.UINT32.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.err_msg((ByteString) ProtoAdapter.BYTES.decode(protoReader));
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.score((Integer) ProtoAdapter.UINT32.decode(protoReader));
                }
            }
        }

        /**
         * Nothing is marked redacted, so every known field is kept and only the unknown fields are
         * removed.
         */
        public GetEnvironmentScoreRsp redact(GetEnvironmentScoreRsp getEnvironmentScoreRsp) {
            Builder newBuilder = getEnvironmentScoreRsp.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetEnvironmentScoreRsp, Builder> {
        public ByteString err_msg;
        public Integer result;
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

        /**
         * Only result is checked; a message with no error bytes and no score is valid.
         */
        public GetEnvironmentScoreRsp build() {
            if (this.result != null) {
                return new GetEnvironmentScoreRsp(this.result, this.err_msg, this.score, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.result, "result");
        }
    }
}
