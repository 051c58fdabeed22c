/*
 * Defines an immutable Wire protobuf request with two required fields, a byte-string user_id at
 * tag 1 and an INT64 game_id at tag 2. Builder.build refuses to create an instance unless both are
 * set, and the adapter's decode goes through that Builder, so bytes lacking either tag fail to
 * decode. equals, hashCode, toString and encode use both fields without null checks and so need
 * both to be non-null. Unknown tags are kept on decode and written back on encode.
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

public final class ReportGameStartReq extends Message<ReportGameStartReq, ReportGameStartReq.Builder> {
    public static final ProtoAdapter<ReportGameStartReq> ADAPTER = new ReportGameStartReq.ProtoAdapter_ReportGameStartReq();
    /**
     * Schema defaults; the constructors do not substitute them for null.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final Long DEFAULT_GAME_ID = Long.valueOf(0L);
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString user_id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long game_id;

    public ReportGameStartReq(ByteString user_id, Long game_id) {
        this(user_id, game_id, ByteString.EMPTY);
    }

    public ReportGameStartReq(ByteString user_id, Long game_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.game_id = game_id;
    }

    public ReportGameStartReq.Builder newBuilder() {
        ReportGameStartReq.Builder builder = new ReportGameStartReq.Builder();
        builder.user_id = this.user_id;
        builder.game_id = this.game_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ReportGameStartReq)) {
            return false;
        } else {
            ReportGameStartReq o = (ReportGameStartReq) other;
            // Unknown fields are compared first; the two required fields are compared with their
            // own equals, which needs both to be non-null, as build ensures.
            return this.unknownFields().equals(o.unknownFields()) && this.user_id.equals(o.user_id) && this.game_id.equals(o.game_id);
        }
    }

    public int hashCode() {
        // Zero in the base class's cached field means not yet computed, so a true hash of 0 is
        // recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.user_id.hashCode();
            result = result * 37 + this.game_id.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Both fields are appended unconditionally; replace then turns the leading ", " into
        // "ReportGameStartReq{", so the result starts with "ReportGameStartReq{user_id=".
        builder.append(", user_id=").append(this.user_id);
        builder.append(", game_id=").append(this.game_id);
        return builder.replace(0, 2, "ReportGameStartReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ReportGameStartReq extends ProtoAdapter<ReportGameStartReq> {
        ProtoAdapter_ReportGameStartReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ReportGameStartReq.class);
        }

        /**
         * Both required fields with their keys plus raw unknown bytes; a 3-byte user_id costs
         * 1+1+3 and game_id 300 costs 1+2, 8 bytes before unknown fields.
         */
        public int encodedSize(ReportGameStartReq value) {
            return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ReportGameStartReq value) throws IOException {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            // Written after user_id in tag order, with unknown fields appended last as raw bytes.
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            writer.writeBytes(value.unknownFields());
        }

        public ReportGameStartReq decode(ProtoReader reader) throws IOException {
            ReportGameStartReq.Builder builder = new ReportGameStartReq.Builder();
            // The token must be returned to endMessage when nextTag gives -1; build then runs and
            // throws if tag 1 or tag 2 never appeared.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 2:
                        // INT64 reads a varint into a Long; a repeated tag 1 or 2 overwrites the
                        // earlier value.
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Keeps both required fields and removes only unknown fields, so the redacted copy still
         * passes build's check.
         */
        public ReportGameStartReq redact(ReportGameStartReq value) {
            ReportGameStartReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ReportGameStartReq, ReportGameStartReq.Builder> {
        public ByteString user_id;
        public Long game_id;

        public Builder() {
        }

        public ReportGameStartReq.Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public ReportGameStartReq.Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        /**
         * Both fields are marked REQUIRED; missingRequiredFields builds an exception naming
         * whichever of user_id and game_id is null.
         */
        public ReportGameStartReq build() {
            if (this.user_id != null && this.game_id != null) {
                return new ReportGameStartReq(this.user_id, this.game_id, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.user_id, "user_id", this.game_id, "game_id");
            }
        }
    }
}
