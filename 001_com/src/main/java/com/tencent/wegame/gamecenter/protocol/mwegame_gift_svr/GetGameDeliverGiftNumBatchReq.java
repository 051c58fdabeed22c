/*
 * Carries a request for gift counts for several games at once, as a single repeated field of
 * 64-bit game ids under protobuf tag 1. Messages are immutable and are changed through
 * newBuilder() and Builder.build(). The nested adapter reads and writes the wire form, keeping
 * unrecognised tags as unknown fields so they are written back on re-encode.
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
import java.util.List;

import okio.ByteString;

/**
 *批量获取游戏礼包数
 */
public final class GetGameDeliverGiftNumBatchReq extends Message<GetGameDeliverGiftNumBatchReq, GetGameDeliverGiftNumBatchReq.Builder> {
    /**
     * Shared codec that each instance passes to the superclass; decoding starts from here.
     */
    public static final ProtoAdapter<GetGameDeliverGiftNumBatchReq> ADAPTER = new ProtoAdapter_GetGameDeliverGiftNumBatchReq();

    private static final long serialVersionUID = 0L;

    /**
     * 游戏id列表
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    public final List<Long> game_id_list;

    public GetGameDeliverGiftNumBatchReq(List<Long> game_id_list) {
        this(game_id_list, ByteString.EMPTY);
    }

    /**
     * The ids are stored through Internal.immutableCopyOf, so the caller's list cannot change the
     * message afterwards.
     */
    public GetGameDeliverGiftNumBatchReq(List<Long> game_id_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id_list = Internal.immutableCopyOf("game_id_list", game_id_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder its own mutable copy of the ids, plus the unknown fields, so a rebuilt
        // message matches this one.
        builder.game_id_list = Internal.copyOf("game_id_list", game_id_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameDeliverGiftNumBatchReq)) return false;
        GetGameDeliverGiftNumBatchReq o = (GetGameDeliverGiftNumBatchReq) other;
        // Unknown fields take part in equality, and the id lists must match in order and length.
        return unknownFields().equals(o.unknownFields())
                && game_id_list.equals(o.game_id_list);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, where 0 means not yet computed; a hash
        // that is really 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + game_id_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!game_id_list.isEmpty()) builder.append(", game_id_list=").append(game_id_list);
        // The ", " prefix is replaced by the class name and brace. Ids [5, 300] print as
        // "GetGameDeliverGiftNumBatchReq{game_id_list=[5, 300]}", and an empty list prints
        // "GetGameDeliverGiftNumBatchReq{}".
        return builder.replace(0, 2, "GetGameDeliverGiftNumBatchReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGameDeliverGiftNumBatchReq, Builder> {
        public List<Long> game_id_list;

        public Builder() {
            // Starts empty so decode can append ids directly.
            game_id_list = Internal.newMutableList();
        }

        /**
         * 游戏id列表
         */
        public Builder game_id_list(List<Long> game_id_list) {
            // Null ids are rejected. The list is kept by reference, so later edits before build()
            // are seen.
            Internal.checkElementsNotNull(game_id_list);
            this.game_id_list = game_id_list;
            return this;
        }

        @Override
        public GetGameDeliverGiftNumBatchReq build() {
            return new GetGameDeliverGiftNumBatchReq(game_id_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameDeliverGiftNumBatchReq extends ProtoAdapter<GetGameDeliverGiftNumBatchReq> {
        ProtoAdapter_GetGameDeliverGiftNumBatchReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameDeliverGiftNumBatchReq.class);
        }

        @Override
        public int encodedSize(GetGameDeliverGiftNumBatchReq value) {
            // asRepeated writes each id as a separate tag-1 record rather than one packed block.
            // Each id costs one tag byte plus its varint, so ids 5 and 300 take (1+1)+(1+2)=5
            // bytes.
            return ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.game_id_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameDeliverGiftNumBatchReq value) throws IOException {
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.game_id_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameDeliverGiftNumBatchReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each tag-1 record appends one id in arrival order, and duplicates are kept.
                    case 1: builder.game_id_list.add(ProtoAdapter.INT64.decode(reader)); break;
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

        @Override
        public GetGameDeliverGiftNumBatchReq redact(GetGameDeliverGiftNumBatchReq value) {
            // Ids stay as they are; only unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
