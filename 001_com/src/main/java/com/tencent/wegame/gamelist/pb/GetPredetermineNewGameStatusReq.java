/*
 * Describes a request carrying an int64 game_id and a bytes user_id, together with the Wire
 * adapter that serializes it. Values reach the immutable message either through Builder.build() or
 * through ADAPTER.decode, which routes tags 1 and 2 into the Builder and keeps other tags as
 * unknown bytes for re-encoding. Null fields are left out of the encoded bytes and out of
 * toString.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetPredetermineNewGameStatusReq extends Message<GetPredetermineNewGameStatusReq, GetPredetermineNewGameStatusReq.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<GetPredetermineNewGameStatusReq> ADAPTER = new ProtoAdapter_GetPredetermineNewGameStatusReq();

    /**
     * These defaults are not applied anywhere here; a message built without game_id keeps null and
     * encodes no tag 1.
     */
    public static final Long DEFAULT_GAME_ID = 0L;

    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString user_id;

    public GetPredetermineNewGameStatusReq(Long game_id, ByteString user_id) {
        this(game_id, user_id, ByteString.EMPTY);
    }

    /**
     * Both fields may be null, since nothing is checked; the unknown bytes are handed to Message
     * together with ADAPTER.
     */
    public GetPredetermineNewGameStatusReq(Long game_id, ByteString user_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.user_id = user_id;
    }

    @Override
    public Builder newBuilder() {
        // Copies both fields and the unknown bytes, so an unchanged builder rebuilds an equal
        // message.
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.user_id = user_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPredetermineNewGameStatusReq)) return false;
        GetPredetermineNewGameStatusReq o = (GetPredetermineNewGameStatusReq) other;
        // Unknown bytes take part in equality, so a decoded message carrying extra tags differs
        // from one built with the same two fields.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(user_id, o.user_id);
    }

    @Override
    public int hashCode() {
        // The cached value sits in the inherited hashCode field and 0 means not yet computed; null
        // fields add 0 after the multiply-by-37 step.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        // With only game_id=42 set this yields "GetPredetermineNewGameStatusReq{game_id=42}",
        // because replace removes the leading ", ".
        return builder.replace(0, 2, "GetPredetermineNewGameStatusReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetPredetermineNewGameStatusReq, Builder> {
        public Long game_id;

        public ByteString user_id;

        public Builder() {
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        @Override
        public GetPredetermineNewGameStatusReq build() {
            // Unknown bytes gathered on the builder are carried into the new message.
            return new GetPredetermineNewGameStatusReq(game_id, user_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetPredetermineNewGameStatusReq extends ProtoAdapter<GetPredetermineNewGameStatusReq> {
        ProtoAdapter_GetPredetermineNewGameStatusReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetPredetermineNewGameStatusReq.class);
        }

        @Override
        public int encodedSize(GetPredetermineNewGameStatusReq value) {
            // For example, game_id=300 costs 1 tag byte plus a 2-byte varint, a negative game_id
            // costs 1 plus 10 bytes, and a 16-byte user_id costs 1 tag, 1 length and 16 data
            // bytes.
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.user_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetPredetermineNewGameStatusReq value) throws IOException {
            // Tags go out in ascending order, and the unknown bytes are appended last.
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.user_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetPredetermineNewGameStatusReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1; a repeated tag 1 or tag 2 overwrites the earlier
            // value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.user_id(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // The wire type is peeked so the raw adapter can consume exactly that
                        // field's bytes and keep them.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetPredetermineNewGameStatusReq redact(GetPredetermineNewGameStatusReq value) {
            // Clears only the unknown fields; game_id and user_id are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
