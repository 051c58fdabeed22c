/*
 * Holds a response made of an int32 result code (tag 1) and one nested GameGiftInfoOutput message
 * (tag 2), and converts it to and from protobuf bytes with Wire. The Builder gathers values and
 * build() creates the message, while newBuilder() copies the fields back into a Builder. The
 * nested adapter reads tags into a Builder and writes set fields in tag order, passing the nested
 * message through that message's own ADAPTER. Unrecognised tags are kept as unknown fields and
 * count in equality, hashing and re-encoding.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGiftInfoRsp extends Message<GetGiftInfoRsp, GetGiftInfoRsp.Builder> {
    public static final ProtoAdapter<GetGiftInfoRsp> ADAPTER = new ProtoAdapter_GetGiftInfoRsp();
    /**
     * This class never substitutes the default for a null result; a response without tag 1 keeps
     * result null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.tencent.protocol.mwegame_gift_svr.GameGiftInfoOutput#ADAPTER",
            tag = 2
    )
    public final GameGiftInfoOutput gift_info;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;

    public GetGiftInfoRsp(Integer result, GameGiftInfoOutput gift_info) {
        this(result, gift_info, ByteString.EMPTY);
    }

    public GetGiftInfoRsp(Integer result, GameGiftInfoOutput gift_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.gift_info = gift_info;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.gift_info = this.gift_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGiftInfoRsp)) {
            return false;
        }
        GetGiftInfoRsp o = (GetGiftInfoRsp) other;
        // Internal.equals treats two nulls as equal, so two responses that both lack gift_info
        // still match if result and the unknown fields match.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.result, o.result) || !Internal.equals(this.gift_info, o.gift_info)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Zero in the inherited hashCode field means not yet computed, so a hash that is zero is
        // recomputed on each call.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        int unknownHash = unknownFields().hashCode();
        int i = 0;
        // Example: result 2 and unknown-field hash u give u*37+2, which is multiplied by 37 before
        // gift_info's hash is added; a null field counts as 0.
        int withResult = (unknownHash * 37) + (this.result != null ? this.result.hashCode() : 0);
        int shifted = withResult * 37;
        if (this.gift_info != null) {
            i = this.gift_info.hashCode();
        }
        int combined = shifted + i;
        this.hashCode = combined;
        return combined;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only set fields are appended, each with a leading ", " that the replace below turns into
        // the class name and brace; the nested message is printed with its own toString.
        if (this.result != null) {
            builder.append(", result=");
            builder.append(this.result);
        }
        if (this.gift_info != null) {
            builder.append(", gift_info=");
            builder.append(this.gift_info);
        }
        StringBuilder replace = builder.replace(0, 2, "GetGiftInfoRsp{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GetGiftInfoRsp extends ProtoAdapter<GetGiftInfoRsp> {
        ProtoAdapter_GetGiftInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGiftInfoRsp.class);
        }

        public int encodedSize(GetGiftInfoRsp value) {
            int i = 0;
            // The nested message's size comes from its own adapter, so this total stays equal to
            // what encode writes, plus the raw unknown bytes.
            int encodedSizeWithTag = (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0) + (value.gift_info != null ? GameGiftInfoOutput.ADAPTER.encodedSizeWithTag(2, value.gift_info) : 0);
            if (value != null) {
                i = value.unknownFields().size();
            }
            return encodedSizeWithTag + i;
        }

        public void encode(ProtoWriter writer, GetGiftInfoRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }
            // The nested message is written only when present, after tag 1 and before the unknown
            // bytes.
            if (value.gift_info != null) {
                GameGiftInfoOutput.ADAPTER.encodeWithTag(writer, 2, value.gift_info);
            }
            if (value != null) {
                writer.writeBytes(value.unknownFields());
            }
        }

        public GetGiftInfoRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int i = nextTag;
                // A tag of -1 marks the end of this message, so the scope opened by beginMessage
                // is closed and the builder is built.
                if (nextTag != -1) {
                    switch (i) {
                        case 1:
                            builder.result((Integer) ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            // A second tag-2 record replaces the first one instead of merging with
                            // it, since the setter assigns.
                            builder.gift_info((GameGiftInfoOutput) GameGiftInfoOutput.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read with their own wire encoding and kept as
                            // unknown fields so that re-encoding reproduces them.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(i, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public GetGiftInfoRsp redact(GetGiftInfoRsp value) {
            Builder builder = value.newBuilder();
            // The nested message is redacted through its own adapter only when present; result is
            // kept, and the unknown fields are dropped.
            if (builder.gift_info != null) {
                builder.gift_info = (GameGiftInfoOutput) GameGiftInfoOutput.ADAPTER.redact(builder.gift_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetGiftInfoRsp, Builder> {
        public GameGiftInfoOutput gift_info;
        public Integer result;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder gift_info(GameGiftInfoOutput gift_info) {
            this.gift_info = gift_info;
            return this;
        }

        /**
         * No check is made here, so result and gift_info may both be null.
         */
        public GetGiftInfoRsp build() {
            return new GetGiftInfoRsp(this.result, this.gift_info, super.buildUnknownFields());
        }
    }
}
