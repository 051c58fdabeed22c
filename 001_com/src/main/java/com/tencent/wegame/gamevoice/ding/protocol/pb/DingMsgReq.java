package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DingMsgReq extends Message<DingMsgReq, DingMsgReq.Builder> {
    public static final ProtoAdapter<DingMsgReq> ADAPTER = new ProtoAdapter_DingMsgReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USER_ID = "";

    public static final Integer DEFAULT_CHANNEL_ID = 0;

    public static final Long DEFAULT_MSG_ID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer channel_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long msg_id;

    public DingMsgReq(String user_id, Integer channel_id, Long msg_id) {
        this(user_id, channel_id, msg_id, ByteString.EMPTY);
    }

    public DingMsgReq(String user_id, Integer channel_id, Long msg_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.channel_id = channel_id;
        this.msg_id = msg_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.channel_id = channel_id;
        builder.msg_id = msg_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DingMsgReq)) return false;
        DingMsgReq o = (DingMsgReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(channel_id, o.channel_id)
                && Internal.equals(msg_id, o.msg_id);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (channel_id != null) builder.append(", channel_id=").append(channel_id);
        if (msg_id != null) builder.append(", msg_id=").append(msg_id);
        return builder.replace(0, 2, "DingMsgReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DingMsgReq, Builder> {
        public String user_id;

        public Integer channel_id;

        public Long msg_id;

        public Builder() {
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder channel_id(Integer channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder msg_id(Long msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        @Override
        public DingMsgReq build() {
            return new DingMsgReq(user_id, channel_id, msg_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DingMsgReq extends ProtoAdapter<DingMsgReq> {
        ProtoAdapter_DingMsgReq() {
            super(FieldEncoding.LENGTH_DELIMITED, DingMsgReq.class);
        }

        public int encodedSize(DingMsgReq value) {
            return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.channel_id) : 0)
                    + (value.msg_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.msg_id) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, DingMsgReq value) throws IOException {
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.channel_id);
            if (value.msg_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.msg_id);
            writer.writeBytes(value.unknownFields());
        }

        public DingMsgReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.msg_id(ProtoAdapter.INT64.decode(reader)); break;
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

        public DingMsgReq redact(DingMsgReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
