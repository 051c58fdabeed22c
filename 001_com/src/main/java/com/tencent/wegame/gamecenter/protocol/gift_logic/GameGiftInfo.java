/*
 * Holds one game's id and the GiftInfo entries tied to it as an immutable Wire protobuf message:
 * tag 1 is an int64 game_id and tag 2 a repeated GiftInfo. Instances come from Builder, either
 * filled by hand or by ProtoAdapter_GameGiftInfo.decode, which reads tags until the message ends
 * and then calls build. Encoding writes the same tags in order and then appends any unknown fields
 * kept from decoding, so unrecognised tags survive a decode-encode round trip. GetGameGiftBatchRsp
 * nests these messages and hands each one to ADAPTER.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GameGiftInfo extends Message<GameGiftInfo, GameGiftInfo.Builder> {
    public static final ProtoAdapter<GameGiftInfo> ADAPTER = new ProtoAdapter_GameGiftInfo();

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_GAME_ID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.gift_logic.GiftInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GiftInfo> gift_list;

    public GameGiftInfo(Long game_id, List<GiftInfo> gift_list) {
        this(game_id, gift_list, ByteString.EMPTY);
    }

    public GameGiftInfo(Long game_id, List<GiftInfo> gift_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        // The message keeps an immutable copy, so later edits to the caller's or the builder's
        // list do not reach it.
        this.gift_list = Internal.immutableCopyOf("gift_list", gift_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        // The builder gets its own copy of the list, so adding to it leaves this message's
        // immutable list untouched.
        builder.gift_list = Internal.copyOf("gift_list", gift_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GameGiftInfo)) return false;
        GameGiftInfo o = (GameGiftInfo) other;
        // Unknown fields count toward equality, so two messages with the same game_id and
        // gift_list but different unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && gift_list.equals(o.gift_list);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + gift_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (!gift_list.isEmpty()) builder.append(", gift_list=").append(gift_list);
        // Each field appends a leading ", ", and replace(0, 2, ...) swaps the first one for the
        // class name. For example, game_id 5 with an empty list gives "GameGiftInfo{game_id=5}",
        // and with nothing set the empty buffer becomes "GameGiftInfo{}".
        return builder.replace(0, 2, "GameGiftInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GameGiftInfo, Builder> {
        public Long game_id;

        public List<GiftInfo> gift_list;

        public Builder() {
            gift_list = Internal.newMutableList();
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder gift_list(List<GiftInfo> gift_list) {
            // Null elements are rejected here, but the list is stored by reference, so the
            // caller's later changes show up until build copies it.
            Internal.checkElementsNotNull(gift_list);
            this.gift_list = gift_list;
            return this;
        }

        @Override
        public GameGiftInfo build() {
            return new GameGiftInfo(game_id, gift_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GameGiftInfo extends ProtoAdapter<GameGiftInfo> {
        ProtoAdapter_GameGiftInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GameGiftInfo.class);
        }

        @Override
        public int encodedSize(GameGiftInfo value) {
            // A null game_id adds nothing; otherwise it costs a one-byte key plus a varint, so 300
            // takes 1 + 2 = 3 bytes. Each GiftInfo costs its own key and length prefix.
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + GiftInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.gift_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GameGiftInfo value) throws IOException {
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            GiftInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.gift_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GameGiftInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the bounds opened by beginMessage, and endMessage
            // must receive that same token.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
                    // Each tag-2 field appends one element, so the list keeps wire order.
                    case 2: builder.gift_list.add(GiftInfo.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so encode can write it back.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GameGiftInfo redact(GameGiftInfo value) {
            Builder builder = value.newBuilder();
            // Each GiftInfo is redacted through its own adapter, game_id is kept, and unknown
            // fields are dropped.
            Internal.redactElements(builder.gift_list, GiftInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
