/*
 * Holds a protobuf request message in the Wire library's format, with a single optional int64 game
 * id at tag 1. It follows the same pattern of an unchangeable message, a Builder used through
 * newBuilder() and build(), and a private ProtoAdapter exposed as ADAPTER that handles sizing,
 * encoding, decoding and redaction.
 */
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

public final class GetGameGiftSelectInfoReq extends Message<GetGameGiftSelectInfoReq, GetGameGiftSelectInfoReq.Builder> {
    public static final ProtoAdapter<GetGameGiftSelectInfoReq> ADAPTER;
    /**
     * The protobuf default for game_id. The constructor does not apply it, so an unset game id
     * stays null instead of becoming 0.
     */
    public static final Long DEFAULT_GAME_ID;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long game_id;

    static {
        ProtoAdapter<GetGameGiftSelectInfoReq> adapter = new ProtoAdapter_GetGameGiftSelectInfoReq();
        ADAPTER = adapter;
        DEFAULT_GAME_ID = 0L;
    }

    public GetGameGiftSelectInfoReq(Long game_id) {
        this(game_id, ByteString.EMPTY);
    }

    public GetGameGiftSelectInfoReq(Long game_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = this.game_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGameGiftSelectInfoReq)) {
            return false;
        }
        GetGameGiftSelectInfoReq o = (GetGameGiftSelectInfoReq) other;
        // Unknown fields are part of equality, and game_id is compared null-safely.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.game_id, o.game_id)) {
            return false;
        }
        return true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. The value is
        // u*37 + g, where u is the unknown-field hash and g is the game id hash, or 0 when the id
        // is null.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int result = (unknownFields().hashCode() * 37) + (this.game_id != null ? this.game_id.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Produces "GetGameGiftSelectInfoReq{game_id=7}" for id 7 and "GetGameGiftSelectInfoReq{}"
        // when the id is null, because replace drops the leading ", " or does nothing on an empty
        // builder.
        StringBuilder builder = new StringBuilder();
        if (this.game_id != null) {
            builder.append(", game_id=");
            builder.append(this.game_id);
        }
        StringBuilder replace = builder.replace(0, 2, "GetGameGiftSelectInfoReq{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<GetGameGiftSelectInfoReq, Builder> {
        public Long game_id;

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetGameGiftSelectInfoReq build() {
            return new GetGameGiftSelectInfoReq(this.game_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameGiftSelectInfoReq extends ProtoAdapter<GetGameGiftSelectInfoReq> {
        ProtoAdapter_GetGameGiftSelectInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameGiftSelectInfoReq.class);
        }

        public int encodedSize(GetGameGiftSelectInfoReq value) {
            // An absent game id adds no bytes. Id 7 costs one tag byte plus one varint byte, so 2
            // bytes in total.
            int i2 = value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0;
            int i = value.unknownFields().size();
            return i2 + i;
        }

        public void encode(ProtoWriter writer, GetGameGiftSelectInfoReq value) throws IOException {
            if (value.game_id != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            }
            writer.writeBytes(value.unknownFields());
        }

        public GetGameGiftSelectInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag of -1 marks the end of the message body. Any tag other than 1 is kept raw
                // as an unknown field.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // If tag 1 appears more than once, the last value wins.
                    builder.game_id(ProtoAdapter.INT64.decode(reader));
                }
            }
        }

        /**
         * Redaction only removes unknown fields and keeps game_id as it is.
         */
        public GetGameGiftSelectInfoReq redact(GetGameGiftSelectInfoReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
