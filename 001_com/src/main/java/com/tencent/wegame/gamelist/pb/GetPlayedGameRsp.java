/*
 * Models a reply holding a uint32 result and a repeated list of GameSimpleInfo entries, and
 * supplies the Wire adapter that converts it to and from protobuf bytes. The message holds an
 * immutable copy of the list, while its Builder works on a mutable list that decode appends to,
 * one element per tag-2 record. Encoding writes result if set, then every list element as its own
 * tag-2 record, then any unknown bytes kept from decoding.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetPlayedGameRsp extends Message<GetPlayedGameRsp, GetPlayedGameRsp.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<GetPlayedGameRsp> ADAPTER = new ProtoAdapter_GetPlayedGameRsp();

    public static final Integer DEFAULT_RESULT = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GameSimpleInfo> game_info_list;

    public GetPlayedGameRsp(Integer result, List<GameSimpleInfo> game_info_list) {
        this(result, game_info_list, ByteString.EMPTY);
    }

    public GetPlayedGameRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // immutableCopyOf rejects a null list and copies the elements, so later changes to the
        // builder's or caller's list do not reach this message.
        this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // The builder gets a mutable copy, so adding to or removing from it cannot alter this
        // message's immutable list.
        builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPlayedGameRsp)) return false;
        GetPlayedGameRsp o = (GetPlayedGameRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && game_info_list.equals(o.game_info_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            // No null check is needed here because the constructor guarantees a non-null list.
            result = result * 37 + game_info_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        // An empty list is omitted, so a reply with only result=0 prints
        // "GetPlayedGameRsp{result=0}".
        if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
        return builder.replace(0, 2, "GetPlayedGameRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetPlayedGameRsp, Builder> {
        public Integer result;

        public List<GameSimpleInfo> game_info_list;

        public Builder() {
            // Starting with a mutable list is required, because decode calls add on this field
            // directly.
            game_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * Rejects null elements but keeps the caller's list itself, so the caller's later edits
         * show up until build() copies it; assigning the public field directly skips this check.
         */
        public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
            Internal.checkElementsNotNull(game_info_list);
            this.game_info_list = game_info_list;
            return this;
        }

        @Override
        public GetPlayedGameRsp build() {
            return new GetPlayedGameRsp(result, game_info_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetPlayedGameRsp extends ProtoAdapter<GetPlayedGameRsp> {
        ProtoAdapter_GetPlayedGameRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetPlayedGameRsp.class);
        }

        @Override
        public int encodedSize(GetPlayedGameRsp value) {
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetPlayedGameRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            // Writes nothing for an empty list; otherwise each element becomes a separate
            // length-delimited tag-2 record, in list order.
            GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetPlayedGameRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 occurrence appends one element, so the decoded list keeps the
                        // order of the records in the stream.
                        builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetPlayedGameRsp redact(GetPlayedGameRsp value) {
            Builder builder = value.newBuilder();
            // Each GameSimpleInfo in the builder's copy is replaced by its own adapter's redacted
            // form before the unknown fields are cleared.
            Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
