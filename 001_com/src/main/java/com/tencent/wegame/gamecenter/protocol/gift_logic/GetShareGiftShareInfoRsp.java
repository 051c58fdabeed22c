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

/**
 * title and content are the UTF-8 share texts; batch_id identifies the share batch.
 */
public final class GetShareGiftShareInfoRsp extends Message<GetShareGiftShareInfoRsp, GetShareGiftShareInfoRsp.Builder> {
    public static final ProtoAdapter<GetShareGiftShareInfoRsp> ADAPTER = new ProtoAdapter_GetShareGiftShareInfoRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    public static final Long DEFAULT_BATCH_ID = 0L;

    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;

    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.tencent.wegame.gamecenter.protocol.gift_logic.GiftInfo#ADAPTER"
    )
    public final GiftInfo gift_info;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long batch_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString title;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString content;

    public GetShareGiftShareInfoRsp(Integer result, GiftInfo gift_info, Long batch_id, ByteString title, ByteString content) {
        this(result, gift_info, batch_id, title, content, ByteString.EMPTY);
    }

    public GetShareGiftShareInfoRsp(Integer result, GiftInfo gift_info, Long batch_id, ByteString title, ByteString content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.gift_info = gift_info;
        this.batch_id = batch_id;
        this.title = title;
        this.content = content;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.gift_info = gift_info;
        builder.batch_id = batch_id;
        builder.title = title;
        builder.content = content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetShareGiftShareInfoRsp)) return false;
        GetShareGiftShareInfoRsp o = (GetShareGiftShareInfoRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(gift_info, o.gift_info)
                && Internal.equals(batch_id, o.batch_id)
                && Internal.equals(title, o.title)
                && Internal.equals(content, o.content);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (gift_info != null ? gift_info.hashCode() : 0);
            result = result * 37 + (batch_id != null ? batch_id.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) builder.append(", result=").append(this.result);
        if (gift_info != null) builder.append(", gift_info=").append(gift_info);
        if (batch_id != null) builder.append(", batch_id=").append(batch_id);
        if (title != null) builder.append(", title=").append(title);
        if (content != null) builder.append(", content=").append(content);
        return builder.replace(0, 2, "GetShareGiftShareInfoRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetShareGiftShareInfoRsp, Builder> {
        public Integer result;

        public GiftInfo gift_info;

        public Long batch_id;

        public ByteString title;

        public ByteString content;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder gift_info(GiftInfo gift_info) {
            this.gift_info = gift_info;
            return this;
        }

        public Builder batch_id(Long batch_id) {
            this.batch_id = batch_id;
            return this;
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        @Override
        public GetShareGiftShareInfoRsp build() {
            return new GetShareGiftShareInfoRsp(result, gift_info, batch_id, title, content, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetShareGiftShareInfoRsp extends ProtoAdapter<GetShareGiftShareInfoRsp> {
        ProtoAdapter_GetShareGiftShareInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetShareGiftShareInfoRsp.class);
        }

        public int encodedSize(GetShareGiftShareInfoRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.gift_info != null ? GiftInfo.ADAPTER.encodedSizeWithTag(2, value.gift_info) : 0)
                    + (value.batch_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id) : 0)
                    + (value.title != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.title) : 0)
                    + (value.content != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.content) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetShareGiftShareInfoRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.gift_info != null) GiftInfo.ADAPTER.encodeWithTag(writer, 2, value.gift_info);
            if (value.batch_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id);
            if (value.title != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.title);
            if (value.content != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.content);
            writer.writeBytes(value.unknownFields());
        }

        public GetShareGiftShareInfoRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.gift_info(GiftInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.batch_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.title(ProtoAdapter.BYTES.decode(reader)); break;
                    case 5: builder.content(ProtoAdapter.BYTES.decode(reader)); break;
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

        public GetShareGiftShareInfoRsp redact(GetShareGiftShareInfoRsp value) {
            Builder builder = value.newBuilder();
            if (builder.gift_info != null) builder.gift_info = GiftInfo.ADAPTER.redact(builder.gift_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
