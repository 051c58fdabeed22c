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

public final class GetHasStartSettlementReq extends Message<GetHasStartSettlementReq, GetHasStartSettlementReq.Builder> {
    public static final ProtoAdapter<GetHasStartSettlementReq> ADAPTER = new ProtoAdapter_GetHasStartSettlementReq();

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_GAME_ID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    public GetHasStartSettlementReq(Long game_id) {
        this(game_id, ByteString.EMPTY);
    }

    public GetHasStartSettlementReq(Long game_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetHasStartSettlementReq)) return false;
        GetHasStartSettlementReq o = (GetHasStartSettlementReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        return builder.replace(0, 2, "GetHasStartSettlementReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetHasStartSettlementReq, Builder> {
        public Long game_id;

        public Builder() {
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        @Override
        public GetHasStartSettlementReq build() {
            return new GetHasStartSettlementReq(game_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetHasStartSettlementReq extends ProtoAdapter<GetHasStartSettlementReq> {
        ProtoAdapter_GetHasStartSettlementReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetHasStartSettlementReq.class);
        }

        public int encodedSize(GetHasStartSettlementReq value) {
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetHasStartSettlementReq value) throws IOException {
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            writer.writeBytes(value.unknownFields());
        }

        public GetHasStartSettlementReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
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

        public GetHasStartSettlementReq redact(GetHasStartSettlementReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
