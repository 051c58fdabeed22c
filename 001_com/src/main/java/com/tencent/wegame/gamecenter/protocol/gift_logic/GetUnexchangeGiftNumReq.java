package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetUnexchangeGiftNumReq extends Message<GetUnexchangeGiftNumReq, GetUnexchangeGiftNumReq.Builder> {
    public static final ProtoAdapter<GetUnexchangeGiftNumReq> ADAPTER = new ProtoAdapter_GetUnexchangeGiftNumReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    public GetUnexchangeGiftNumReq(String uid) {
        this(uid, ByteString.EMPTY);
    }

    public GetUnexchangeGiftNumReq(String uid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetUnexchangeGiftNumReq)) return false;
        GetUnexchangeGiftNumReq o = (GetUnexchangeGiftNumReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        return builder.replace(0, 2, "GetUnexchangeGiftNumReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetUnexchangeGiftNumReq, Builder> {
        public String uid;

        public Builder() {
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public GetUnexchangeGiftNumReq build() {
            return new GetUnexchangeGiftNumReq(uid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetUnexchangeGiftNumReq extends ProtoAdapter<GetUnexchangeGiftNumReq> {
        ProtoAdapter_GetUnexchangeGiftNumReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUnexchangeGiftNumReq.class);
        }

        public int encodedSize(GetUnexchangeGiftNumReq value) {
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetUnexchangeGiftNumReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            writer.writeBytes(value.unknownFields());
        }

        public GetUnexchangeGiftNumReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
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

        public GetUnexchangeGiftNumReq redact(GetUnexchangeGiftNumReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
