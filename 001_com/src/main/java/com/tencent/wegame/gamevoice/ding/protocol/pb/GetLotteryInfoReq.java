/*
 * Defines an immutable protobuf message with a string field under tag 1 and a 64-bit integer field
 * under tag 2, created through its Builder and turned into bytes by the private ProtoAdapter in
 * ADAPTER. Decoding walks tags into a fresh Builder and builds the message, keeping any
 * unrecognized tags as unknown fields that encoding writes back after the known ones.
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

/**
 * 获取抽奖信息请求
 */
public final class GetLotteryInfoReq extends Message<GetLotteryInfoReq, GetLotteryInfoReq.Builder> {
    public static final ProtoAdapter<GetLotteryInfoReq> ADAPTER = new ProtoAdapter_GetLotteryInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * Neither default is applied by this class; unset or absent fields stay null.
     */
    public static final String DEFAULT_USER_ID = "";

    public static final Long DEFAULT_GAME_ID = 0L;

    /**
     * 用户id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    /**
     * 游戏id
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    public GetLotteryInfoReq(String user_id, Long game_id) {
        this(user_id, game_id, ByteString.EMPTY);
    }

    /**
     * Both fields are stored as given, null included, and a null field is simply left out when
     * encoding.
     */
    public GetLotteryInfoReq(String user_id, Long game_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.game_id = game_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.game_id = game_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetLotteryInfoReq)) return false;
        GetLotteryInfoReq o = (GetLotteryInfoReq) other;
        // Equality also compares unknown-field bytes, so two messages with the same user_id and
        // game_id can still differ.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(game_id, o.game_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached with 0 meaning not yet computed. The unknown-field hash comes first,
        // and each field is then folded in with multiplier 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (game_id != null) builder.append(", game_id=").append(game_id);
        // The first ', ' is replaced by the class name, so user_id u with no game_id prints
        // 'GetLotteryInfoReq{user_id=u}'.
        return builder.replace(0, 2, "GetLotteryInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetLotteryInfoReq, Builder> {
        public String user_id;

        public Long game_id;

        public Builder() {
        }

        /**
         * 用户id
         */
        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 游戏id
         */
        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        @Override
        public GetLotteryInfoReq build() {
            return new GetLotteryInfoReq(user_id, game_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetLotteryInfoReq extends ProtoAdapter<GetLotteryInfoReq> {
        ProtoAdapter_GetLotteryInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetLotteryInfoReq.class);
        }

        @Override
        public int encodedSize(GetLotteryInfoReq value) {
            // A string costs a tag byte, a length varint and its UTF-8 bytes, so user_id 'ab' is
            // 1+1+2 = 4 bytes. game_id is an INT64 varint of up to 10 bytes, so a value of 0 takes
            // 2 bytes with its tag.
            return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetLotteryInfoReq value) throws IOException {
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetLotteryInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop reads until nextTag() returns -1, and a repeated tag 1 or 2 overwrites the
            // earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // An unknown tag is kept along with its wire type so a later encode
                        // reproduces it.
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
        public GetLotteryInfoReq redact(GetLotteryInfoReq value) {
            // Only unknown fields are removed; user_id and game_id pass through unchanged, since
            // neither carries a redacted flag.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
