/*
 * Carries a request of two optional byte-string fields, uid under tag 1 and gameid under tag 2,
 * and converts it to and from protobuf wire bytes through the Wire library. The nested adapter
 * encodes the present fields in tag order, then any retained unknown bytes. It decodes by filling
 * a Builder whose build() produces the immutable message. Null fields are skipped when encoding
 * and stay null after decoding. newBuilder copies the current values and unknown fields into a
 * fresh Builder, and redact relies on it to strip only the unknown fields.
 */
package com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetStartGameDataReq extends Message<GetStartGameDataReq, GetStartGameDataReq.Builder> {
    public static final ProtoAdapter<GetStartGameDataReq> ADAPTER = new ProtoAdapter_GetStartGameDataReq();

    /**
     * Neither the constructor nor decode applies these empty defaults, so an absent uid or gameid
     * stays null rather than becoming empty.
     */
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;

    public static final ByteString DEFAULT_GAMEID = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 1)
    public final ByteString uid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 2)
    public final ByteString gameid;

    public GetStartGameDataReq(ByteString uid, ByteString gameid) {
        this(uid, gameid, ByteString.EMPTY);
    }

    public GetStartGameDataReq(ByteString uid, ByteString gameid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.gameid = gameid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.gameid = gameid;
        // Copying unknown fields keeps bytes from tags this class does not know, so a rebuilt and
        // re-encoded message still carries them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetStartGameDataReq)) return false;
        GetStartGameDataReq o = (GetStartGameDataReq) other;
        // Unknown fields take part in equality, so two requests with equal uid and gameid but
        // different retained extra tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(gameid, o.gameid);
    }

    @Override
    public int hashCode() {
        // The cached hash lives in the Message base and zero means not yet computed, so a message
        // whose real hash is zero recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (gameid != null ? gameid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (gameid != null) builder.append(", gameid=").append(gameid);
        // Each present field is prefixed by ", " and replace(0, 2, ...) swaps the first prefix for
        // the class name. With both fields null, the empty buffer becomes GetStartGameDataReq{}.
        return builder.replace(0, 2, "GetStartGameDataReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetStartGameDataReq, Builder> {
        public ByteString uid;

        public ByteString gameid;

        public Builder() {
        }

        public Builder uid(ByteString uid) {
            this.uid = uid;
            return this;
        }

        public Builder gameid(ByteString gameid) {
            this.gameid = gameid;
            return this;
        }

        @Override
        public GetStartGameDataReq build() {
            return new GetStartGameDataReq(uid, gameid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetStartGameDataReq extends ProtoAdapter<GetStartGameDataReq> {
        ProtoAdapter_GetStartGameDataReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetStartGameDataReq.class);
        }

        @Override
        public int encodedSize(GetStartGameDataReq value) {
            // Each present field costs one key byte, a varint length and the bytes themselves,
            // e.g. a 3-byte uid adds 1 + 1 + 3 = 5.
            return (value.uid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.gameid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.gameid) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetStartGameDataReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.uid);
            if (value.gameid != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.gameid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetStartGameDataReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bounds; a tag seen twice keeps its
            // last value because each setter overwrites.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.gameid(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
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
        public GetStartGameDataReq redact(GetStartGameDataReq value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are cleared, since neither field is marked redacted, so uid and
            // gameid come back unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
