/*
 * A request message with three optional scalar fields: a string user_id (tag 1), an int32
 * channel_id (tag 2) and an int64 msg_id (tag 3). Each is held as an immutable boxed value, where
 * null means absent. Builder collects values through chained setters, and build() hands them, with
 * any unknown fields, to the full constructor. newBuilder() copies a message back into a fresh
 * Builder for changes. ADAPTER writes only the non-null fields in tag order, followed by preserved
 * unknown bytes, and reads them back in whatever order they arrive.
 */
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

public final class GetBackwordDingMsgReq extends Message<GetBackwordDingMsgReq, GetBackwordDingMsgReq.Builder> {

    public static final ProtoAdapter<GetBackwordDingMsgReq> ADAPTER = new ProtoAdapter_GetBackwordDingMsgReq();
    /**
     * These DEFAULT_ constants are not applied anywhere below. The constructors and decode leave
     * an unset field null, so a caller wanting 0 or "" has to substitute the default itself.
     */
    public static final Integer DEFAULT_CHANNEL_ID = 0;
    public static final Long DEFAULT_MSG_ID = 0L;
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_USER_ID = "";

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

    public GetBackwordDingMsgReq(String user_id, Integer channel_id, Long msg_id) {
        this(user_id, channel_id, msg_id, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given, including nulls; no range or presence checks are made.
     */
    public GetBackwordDingMsgReq(String user_id, Integer channel_id, Long msg_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.channel_id = channel_id;
        this.msg_id = msg_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.channel_id = channel_id;
        builder.msg_id = msg_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetBackwordDingMsgReq)) return false;
        GetBackwordDingMsgReq o = (GetBackwordDingMsgReq) other;
        // Unknown fields take part in equality, so two requests with equal fields but different
        // extra tags are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(channel_id, o.channel_id)
                && Internal.equals(msg_id, o.msg_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Seeded with the unknown fields' hash, then each field is folded in as result * 37 +
            // hash, with null counting as 0. The value is cached in the inherited field, where 0
            // means not yet computed.
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (channel_id != null) builder.append(", channel_id=").append(channel_id);
        if (msg_id != null) builder.append(", msg_id=").append(msg_id);
        // With only channel_id = 5 set, the builder holds ", channel_id=5" and the result is
        // "GetBackwordDingMsgReq{channel_id=5}". With nothing set, it is
        // "GetBackwordDingMsgReq{}".
        return builder.replace(0, 2, "GetBackwordDingMsgReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetBackwordDingMsgReq, Builder> {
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
        public GetBackwordDingMsgReq build() {
            // The Builder's immutable boxed values are handed to the message, so later setter
            // calls on this Builder don't change a message already built.
            return new GetBackwordDingMsgReq(user_id, channel_id, msg_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetBackwordDingMsgReq extends ProtoAdapter<GetBackwordDingMsgReq> {
        ProtoAdapter_GetBackwordDingMsgReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetBackwordDingMsgReq.class);
        }

        @Override
        public int encodedSize(GetBackwordDingMsgReq value) {
            // Sizes follow protobuf varint rules. channel_id = 5 costs 1 tag byte + 1 value byte =
            // 2, and msg_id = 300 costs 1 + 2 = 3. A negative channel_id costs 1 + 10, because
            // INT32 sign-extends to 64 bits.
            return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.channel_id) : 0)
                    + (value.msg_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.msg_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetBackwordDingMsgReq value) throws IOException {
            // The write order matches encodedSize. Fields that are null are skipped entirely
            // rather than written as defaults.
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.channel_id);
            if (value.msg_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.msg_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetBackwordDingMsgReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields are accepted in any order. If a tag appears twice, the later value wins
            // because each setter overwrites.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.msg_id(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Any other tag is kept as an unknown field along with its wire encoding,
                        // so extra fields from a sender that knows more tags survive a re-encode.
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
        public GetBackwordDingMsgReq redact(GetBackwordDingMsgReq value) {
            // Only the unknown fields are dropped. user_id, channel_id and msg_id pass through
            // unchanged, because none of them is marked for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
