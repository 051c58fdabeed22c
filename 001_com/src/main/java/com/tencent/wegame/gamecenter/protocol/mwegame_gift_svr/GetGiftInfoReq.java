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

public final class GetGiftInfoReq extends Message<GetGiftInfoReq, GetGiftInfoReq.Builder> {
    public static final ProtoAdapter<GetGiftInfoReq> ADAPTER = new ProtoAdapter_GetGiftInfoReq();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_GIFT_ID = 0;

    public static final String DEFAULT_UID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    public GetGiftInfoReq(Integer gift_id, String uid) {
        this(gift_id, uid, ByteString.EMPTY);
    }

    public GetGiftInfoReq(Integer gift_id, String uid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gift_id = gift_id;
        this.uid = uid;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.gift_id = gift_id;
        builder.uid = uid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGiftInfoReq)) return false;
        GetGiftInfoReq o = (GetGiftInfoReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(gift_id, o.gift_id)
                && Internal.equals(uid, o.uid);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (gift_id != null) builder.append(", gift_id=").append(gift_id);
        if (uid != null) builder.append(", uid=").append(uid);
        return builder.replace(0, 2, "GetGiftInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGiftInfoReq, Builder> {
        public Integer gift_id;

        public String uid;

        public Builder() {
        }

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public GetGiftInfoReq build() {
            return new GetGiftInfoReq(gift_id, uid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGiftInfoReq extends ProtoAdapter<GetGiftInfoReq> {
        ProtoAdapter_GetGiftInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGiftInfoReq.class);
        }

        public int encodedSize(GetGiftInfoReq value) {
            return (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.gift_id) : 0)
                    + (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetGiftInfoReq value) throws IOException {
            if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_id);
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid);
            writer.writeBytes(value.unknownFields());
        }

        public GetGiftInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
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

        public GetGiftInfoReq redact(GetGiftInfoReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
