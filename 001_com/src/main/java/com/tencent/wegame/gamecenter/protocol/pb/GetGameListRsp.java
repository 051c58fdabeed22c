/*
 * Holds a page of game list results: a numeric result code, the GameSimpleInfo entries for this
 * page and an index called next_index, with Wire-based protobuf conversion. Objects are immutable:
 * newBuilder copies the fields into a mutable Builder, and build makes a fresh message with an
 * immutable copy of the list. The nested adapter decodes tags 1 to 3 into a Builder, appending one
 * list element per tag-2 entry, and keeps other tags as unknown fields. Encode writes those
 * unknown fields back after the known ones.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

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

public final class GetGameListRsp extends Message<GetGameListRsp, GetGameListRsp.Builder> {
    public static final ProtoAdapter<GetGameListRsp> ADAPTER = new ProtoAdapter_GetGameListRsp();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are the protobuf zero values. A null result or next_index after decode means
     * the tag was absent, and the code does not replace it with these constants.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final Integer DEFAULT_NEXT_INDEX = 0;

    /**
     * An unsigned wire value held in a signed Integer, so wire values above 2147483647 read back
     * as negative.
     */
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

    /**
     * Unlike result, this is a signed INT32, so a negative value takes ten bytes on the wire plus
     * the key byte.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer next_index;

    public GetGameListRsp(Integer result, List<GameSimpleInfo> game_info_list, Integer next_index) {
        this(result, game_info_list, next_index, ByteString.EMPTY);
    }

    public GetGameListRsp(Integer result, List<GameSimpleInfo> game_info_list, Integer next_index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // The immutable copy keeps the list from changing through a Builder or the caller after
        // construction; the other fields are immutable boxed values stored directly.
        this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
        this.next_index = next_index;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // A mutable copy lets the builder add or remove entries without touching this message.
        builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
        builder.next_index = next_index;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameListRsp)) return false;
        GetGameListRsp o = (GetGameListRsp) other;
        // Unknown fields count toward equality, and the list is compared element by element in
        // order.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && game_info_list.equals(o.game_info_list)
                && Internal.equals(next_index, o.next_index);
    }

    @Override
    public int hashCode() {
        int result2 = hashCode;
        // A cached hashCode of 0 means not computed yet. The hash is then rebuilt as prev * 37 +
        // fieldHash over unknown fields, result, the list and next_index in that order, with null
        // counting as 0.
        if (result2 == 0) {
            result2 = unknownFields().hashCode();
            result2 = result2 * 37 + (result != null ? result.hashCode() : 0);
            result2 = result2 * 37 + game_info_list.hashCode();
            result2 = result2 * 37 + (next_index != null ? next_index.hashCode() : 0);
            hashCode = result2;
        }
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
        if (next_index != null) builder.append(", next_index=").append(next_index);
        // Every part starts with ", ", and the first two characters are replaced by the class
        // name. Result 0 and next_index 20 with no entries give "GetGameListRsp{result=0,
        // next_index=20}"; an empty list is left out entirely.
        return builder.replace(0, 2, "GetGameListRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGameListRsp, Builder> {
        public Integer result;

        public List<GameSimpleInfo> game_info_list;

        public Integer next_index;

        public Builder() {
            // The list starts empty rather than null because decode calls add on it directly.
            game_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
            // The given list is kept by reference until build, so changes the caller makes to it
            // before build show up in the built message.
            Internal.checkElementsNotNull(game_info_list);
            this.game_info_list = game_info_list;
            return this;
        }

        /**
         * 下标
         */
        public Builder next_index(Integer next_index) {
            this.next_index = next_index;
            return this;
        }

        @Override
        public GetGameListRsp build() {
            return new GetGameListRsp(result, game_info_list, next_index, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameListRsp extends ProtoAdapter<GetGameListRsp> {
        ProtoAdapter_GetGameListRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameListRsp.class);
        }

        @Override
        public int encodedSize(GetGameListRsp value) {
            // This sum must equal the bytes encode writes. For example, result 0 costs 2 bytes and
            // next_index 20 costs 2, while each list entry costs one key byte, its length varint
            // and its encoded size.
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
                    + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameListRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            // The list is written as one tagged, length-delimited entry per element, not packed,
            // so decode receives tag 2 once for each element.
            GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
            if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameListRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at the end of this message. A repeated tag 1
            // or 3 overwrites the earlier value, while each tag 2 adds another element.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Other tags are read raw according to their wire type and stored as
                        // unknown fields, so a re-encode keeps them.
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
        public GetGameListRsp redact(GetGameListRsp value) {
            Builder builder = value.newBuilder();
            // Redaction runs each list element through GameSimpleInfo's adapter and drops unknown
            // fields; result and next_index are kept.
            Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
