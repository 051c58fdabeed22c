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

public final class DeliverGiftNum extends Message<DeliverGiftNum, DeliverGiftNum.Builder> {
    public static final ProtoAdapter<DeliverGiftNum> ADAPTER = new ProtoAdapter_DeliverGiftNum();

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_GAME_ID = 0L;

    public static final Integer DEFAULT_NUM = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer num;

    public DeliverGiftNum(Long game_id, Integer num) {
        this(game_id, num, ByteString.EMPTY);
    }

    public DeliverGiftNum(Long game_id, Integer num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.num = num;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.num = num;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DeliverGiftNum)) return false;
        DeliverGiftNum o = (DeliverGiftNum) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(num, o.num);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (num != null) builder.append(", num=").append(num);
        return builder.replace(0, 2, "DeliverGiftNum{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DeliverGiftNum, Builder> {
        public Long game_id;

        public Integer num;

        public Builder() {
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        @Override
        public DeliverGiftNum build() {
            return new DeliverGiftNum(game_id, num, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DeliverGiftNum extends ProtoAdapter<DeliverGiftNum> {
        ProtoAdapter_DeliverGiftNum() {
            super(FieldEncoding.LENGTH_DELIMITED, DeliverGiftNum.class);
        }

        public int encodedSize(DeliverGiftNum value) {
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.num) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, DeliverGiftNum value) throws IOException {
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            if (value.num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num);
            writer.writeBytes(value.unknownFields());
        }

        public DeliverGiftNum decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.num(ProtoAdapter.INT32.decode(reader)); break;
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

        public DeliverGiftNum redact(DeliverGiftNum value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
