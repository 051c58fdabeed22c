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

public final class GetUnexchangeGiftNumRsp extends Message<GetUnexchangeGiftNumRsp, GetUnexchangeGiftNumRsp.Builder> {
    public static final ProtoAdapter<GetUnexchangeGiftNumRsp> ADAPTER = new ProtoAdapter_GetUnexchangeGiftNumRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    public static final Integer DEFAULT_UNEXCHANGE_GIFT_NUM = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer unexchange_gift_num;

    public GetUnexchangeGiftNumRsp(Integer result, Integer unexchange_gift_num) {
        this(result, unexchange_gift_num, ByteString.EMPTY);
    }

    public GetUnexchangeGiftNumRsp(Integer result, Integer unexchange_gift_num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.unexchange_gift_num = unexchange_gift_num;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.unexchange_gift_num = unexchange_gift_num;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetUnexchangeGiftNumRsp)) return false;
        GetUnexchangeGiftNumRsp o = (GetUnexchangeGiftNumRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(unexchange_gift_num, o.unexchange_gift_num);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (unexchange_gift_num != null ? unexchange_gift_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) builder.append(", result=").append(this.result);
        if (unexchange_gift_num != null) builder.append(", unexchange_gift_num=").append(unexchange_gift_num);
        return builder.replace(0, 2, "GetUnexchangeGiftNumRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetUnexchangeGiftNumRsp, Builder> {
        public Integer result;

        public Integer unexchange_gift_num;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder unexchange_gift_num(Integer unexchange_gift_num) {
            this.unexchange_gift_num = unexchange_gift_num;
            return this;
        }

        @Override
        public GetUnexchangeGiftNumRsp build() {
            return new GetUnexchangeGiftNumRsp(result, unexchange_gift_num, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetUnexchangeGiftNumRsp extends ProtoAdapter<GetUnexchangeGiftNumRsp> {
        ProtoAdapter_GetUnexchangeGiftNumRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUnexchangeGiftNumRsp.class);
        }

        public int encodedSize(GetUnexchangeGiftNumRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.unexchange_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.unexchange_gift_num) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetUnexchangeGiftNumRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.unexchange_gift_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unexchange_gift_num);
            writer.writeBytes(value.unknownFields());
        }

        public GetUnexchangeGiftNumRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.unexchange_gift_num(ProtoAdapter.INT32.decode(reader)); break;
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

        public GetUnexchangeGiftNumRsp redact(GetUnexchangeGiftNumRsp value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
