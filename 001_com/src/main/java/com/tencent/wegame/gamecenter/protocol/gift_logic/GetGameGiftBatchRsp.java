/*
 * Response message with an int32 result at tag 1 and a repeated GameGiftInfo at tag 2. Decoding
 * hands each tag-2 field to GameGiftInfo.ADAPTER, which reads a length-delimited sub-message into
 * its own builder, so the nested messages are complete before this one is built. Encoding goes the
 * other way: result when present, each nested message with key and length, then preserved unknown
 * bytes. Redaction and equality descend into the nested messages through their own adapter and
 * equals.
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

public final class GetGameGiftBatchRsp extends Message<GetGameGiftBatchRsp, GetGameGiftBatchRsp.Builder> {
    public static final ProtoAdapter<GetGameGiftBatchRsp> ADAPTER = new ProtoAdapter_GetGameGiftBatchRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.gift_logic.GameGiftInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GameGiftInfo> game_gift_info_list;

    public GetGameGiftBatchRsp(Integer result, List<GameGiftInfo> game_gift_info_list) {
        this(result, game_gift_info_list, ByteString.EMPTY);
    }

    public GetGameGiftBatchRsp(Integer result, List<GameGiftInfo> game_gift_info_list,
                               ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // The nested list is copied into an immutable list, so the response cannot be changed
        // after construction.
        this.game_gift_info_list = Internal.immutableCopyOf("game_gift_info_list", game_gift_info_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // The builder receives its own list, so adding or removing entries does not alter this
        // message.
        builder.game_gift_info_list = Internal.copyOf("game_gift_info_list", game_gift_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameGiftBatchRsp)) return false;
        GetGameGiftBatchRsp o = (GetGameGiftBatchRsp) other;
        // List equality compares the nested GameGiftInfo messages element by element, in order.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && game_gift_info_list.equals(o.game_gift_info_list);
    }

    @Override
    public int hashCode() {
        // The local is named result1 because result is the message field read on the next lines.
        // The value is cached in the inherited hashCode field, with 0 meaning "not computed".
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = unknownFields().hashCode();
            result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
            result1 = result1 * 37 + game_gift_info_list.hashCode();
            hashCode = result1;
        }
        return result1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (!game_gift_info_list.isEmpty()) {
            builder.append(", game_gift_info_list=").append(game_gift_info_list);
        }
        // result 0 with an empty list prints "GetGameGiftBatchRsp{result=0}"; with neither set it
        // prints "GetGameGiftBatchRsp{}".
        return builder.replace(0, 2, "GetGameGiftBatchRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGameGiftBatchRsp, Builder> {
        public Integer result;

        public List<GameGiftInfo> game_gift_info_list;

        public Builder() {
            game_gift_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_gift_info_list(List<GameGiftInfo> game_gift_info_list) {
            // The list is rejected if it holds nulls; otherwise it is kept by reference until
            // build copies it.
            Internal.checkElementsNotNull(game_gift_info_list);
            this.game_gift_info_list = game_gift_info_list;
            return this;
        }

        @Override
        public GetGameGiftBatchRsp build() {
            return new GetGameGiftBatchRsp(result, game_gift_info_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameGiftBatchRsp extends ProtoAdapter<GetGameGiftBatchRsp> {
        ProtoAdapter_GetGameGiftBatchRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameGiftBatchRsp.class);
        }

        @Override
        public int encodedSize(GetGameGiftBatchRsp value) {
            // An INT32 is a key plus a varint, so result 0 costs 2 bytes. A negative result is
            // sign-extended to a 10-byte varint, giving 11 bytes in all.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + GameGiftInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_gift_info_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameGiftBatchRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            // Each GameGiftInfo is written under tag 2 as a length-prefixed sub-message, in list
            // order.
            GameGiftInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_gift_info_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameGiftBatchRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    // One nested message is decoded per tag-2 field, and each is appended in wire
                    // order.
                    case 2: builder.game_gift_info_list.add(GameGiftInfo.ADAPTER.decode(reader)); break;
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
        public GetGameGiftBatchRsp redact(GetGameGiftBatchRsp value) {
            Builder builder = value.newBuilder();
            // Each nested message is redacted through GameGiftInfo.ADAPTER, while result is kept.
            Internal.redactElements(builder.game_gift_info_list, GameGiftInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
