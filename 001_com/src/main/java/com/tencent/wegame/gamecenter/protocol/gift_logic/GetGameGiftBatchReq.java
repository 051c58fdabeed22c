/*
 * Request message carrying a uid string at tag 1 and a repeated list of int64 game ids at tag 2.
 * It is made through Builder, or by ProtoAdapter_GetGameGiftBatchReq.decode, which adds one id per
 * tag-2 field and builds at the end of the message. Encoding writes uid when present, then each id
 * with its own key, then any preserved unknown bytes. The message holds its list immutably while
 * the builder holds a mutable one, and newBuilder and build copy between them.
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

public final class GetGameGiftBatchReq extends Message<GetGameGiftBatchReq, GetGameGiftBatchReq.Builder> {
    public static final ProtoAdapter<GetGameGiftBatchReq> ADAPTER = new ProtoAdapter_GetGameGiftBatchReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    public final List<Long> game_list;

    public GetGameGiftBatchReq(String uid, List<Long> game_list) {
        this(uid, game_list, ByteString.EMPTY);
    }

    public GetGameGiftBatchReq(String uid, List<Long> game_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        // The id list is stored as an immutable copy and cannot be changed through the message
        // afterwards.
        this.game_list = Internal.immutableCopyOf("game_list", game_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        // The builder's list is separate from the message's, so builder edits do not touch this
        // message.
        builder.game_list = Internal.copyOf("game_list", game_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameGiftBatchReq)) return false;
        GetGameGiftBatchReq o = (GetGameGiftBatchReq) other;
        // Unrecognised bytes count toward equality as well as uid and game_list.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && game_list.equals(o.game_list);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and stored in the inherited field; a computed hash of 0 is
        // indistinguishable from "not cached" and is recomputed each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + game_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (!game_list.isEmpty()) builder.append(", game_list=").append(game_list);
        // The first ", " is replaced by the class name; uid "u" with ids [7, 8] prints
        // "GetGameGiftBatchReq{uid=u, game_list=[7, 8]}".
        return builder.replace(0, 2, "GetGameGiftBatchReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGameGiftBatchReq, Builder> {
        public String uid;

        public List<Long> game_list;

        public Builder() {
            game_list = Internal.newMutableList();
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder game_list(List<Long> game_list) {
            // Only null elements are refused; the list object is kept as given until build copies
            // it.
            Internal.checkElementsNotNull(game_list);
            this.game_list = game_list;
            return this;
        }

        @Override
        public GetGameGiftBatchReq build() {
            return new GetGameGiftBatchReq(uid, game_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameGiftBatchReq extends ProtoAdapter<GetGameGiftBatchReq> {
        ProtoAdapter_GetGameGiftBatchReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameGiftBatchReq.class);
        }

        @Override
        public int encodedSize(GetGameGiftBatchReq value) {
            // A string costs a key, a length varint and its UTF-8 bytes, so "abc" is 1 + 1 + 3 =
            // 5. The ids are sized unpacked, one key per id, so [7, 8] is 2 + 2 = 4 bytes, and an
            // empty list adds 0.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.game_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameGiftBatchReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            // asRepeated, not asPacked, so every id goes out as its own tagged varint.
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.game_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameGiftBatchReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                    // The builder's list is appended to directly instead of going through the
                    // game_list setter.
                    case 2: builder.game_list.add(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // Fields this class does not know are stored on the builder, and encode
                        // later writes them after the known tags.
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetGameGiftBatchReq redact(GetGameGiftBatchReq value) {
            Builder builder = value.newBuilder();
            // uid and game_list stay as they are; only unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
