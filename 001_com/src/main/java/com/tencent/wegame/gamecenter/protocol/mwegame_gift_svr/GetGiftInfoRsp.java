package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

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

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameGiftInfoOutput#ADAPTER"
    )
    public final GameGiftInfoOutput gift_info;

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
        builder.result = result;
        builder.gift_info = gift_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGiftInfoRsp)) return false;
        GetGiftInfoRsp o = (GetGiftInfoRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(gift_info, o.gift_info);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (gift_info != null ? gift_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) builder.append(", result=").append(this.result);
        if (gift_info != null) builder.append(", gift_info=").append(gift_info);
        return builder.replace(0, 2, "GetGiftInfoRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGiftInfoRsp, Builder> {
        public Integer result;

        public GameGiftInfoOutput gift_info;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder gift_info(GameGiftInfoOutput gift_info) {
            this.gift_info = gift_info;
            return this;
        }

        @Override
        public GetGiftInfoRsp build() {
            return new GetGiftInfoRsp(result, gift_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGiftInfoRsp extends ProtoAdapter<GetGiftInfoRsp> {
        ProtoAdapter_GetGiftInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGiftInfoRsp.class);
        }

        public int encodedSize(GetGiftInfoRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.gift_info != null ? GameGiftInfoOutput.ADAPTER.encodedSizeWithTag(2, value.gift_info) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetGiftInfoRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.gift_info != null) GameGiftInfoOutput.ADAPTER.encodeWithTag(writer, 2, value.gift_info);
            writer.writeBytes(value.unknownFields());
        }

        public GetGiftInfoRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.gift_info(GameGiftInfoOutput.ADAPTER.decode(reader)); break;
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

        public GetGiftInfoRsp redact(GetGiftInfoRsp value) {
            Builder builder = value.newBuilder();
            if (builder.gift_info != null) builder.gift_info = GameGiftInfoOutput.ADAPTER.redact(builder.gift_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
