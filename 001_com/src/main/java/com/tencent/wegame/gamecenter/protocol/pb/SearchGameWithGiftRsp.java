/*
 * Carries a response made of a required result code, an optional err_msg, a list of GameSimpleInfo
 * entries and an optional next_index as an immutable Wire protobuf message. Messages come from
 * Builder, which starts with an empty mutable list and insists on result; the constructor then
 * stores the list as an immutable copy. The nested adapter writes tags 1 to 4 and then unknown
 * fields, sizes them the same way in encodedSize, and decodes by appending each tag-3 entry to the
 * builder's list before calling build. newBuilder copies the list back into a mutable one, so
 * editing a builder never changes the message it came from.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class SearchGameWithGiftRsp extends Message<SearchGameWithGiftRsp, SearchGameWithGiftRsp.Builder> {
    public static final ProtoAdapter<SearchGameWithGiftRsp> ADAPTER = new ProtoAdapter_SearchGameWithGiftRsp();

    private static final long serialVersionUID = 0;

    /**
     * Neither decode nor build applies these defaults; absent scalar fields stay null in the
     * message.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERR_MSG = "";

    public static final Integer DEFAULT_NEXT_INDEX = 0;

    /**
     * 返回码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    /**
     * 错误消息
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    /**
     * 游戏的基本信息
     */
    @WireField(
            tag = 3,
            adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GameSimpleInfo> game_info_list;

    /**
     * 下次查询的起始索引
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer next_index;

    public SearchGameWithGiftRsp(Integer result, String err_msg, List<GameSimpleInfo> game_info_list, Integer next_index) {
        this(result, err_msg, game_info_list, next_index, ByteString.EMPTY);
    }

    public SearchGameWithGiftRsp(Integer result, String err_msg, List<GameSimpleInfo> game_info_list, Integer next_index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        // Storing an immutable copy means later changes to the caller's or builder's list do not
        // show in this message.
        this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
        this.next_index = next_index;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        // A fresh mutable copy, so the builder can add or remove entries without touching this
        // message's list.
        builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
        builder.next_index = next_index;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SearchGameWithGiftRsp)) return false;
        SearchGameWithGiftRsp o = (SearchGameWithGiftRsp) other;
        // The list compares element by element in order, and unknown fields also count toward
        // equality.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg)
                && game_info_list.equals(o.game_info_list)
                && Internal.equals(next_index, o.next_index);
    }

    @Override
    public int hashCode() {
        // The local named result hides the field of the same name, hence this.result below. A
        // cached 0 means not yet computed, so a hash that really equals 0 is recomputed on each
        // call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + game_info_list.hashCode();
            result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        // An empty list is left out. For example, result 0, err_msg null, no games and next_index
        // 5 gives SearchGameWithGiftRsp{result=0, next_index=5}.
        if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
        if (next_index != null) builder.append(", next_index=").append(next_index);
        return builder.replace(0, 2, "SearchGameWithGiftRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SearchGameWithGiftRsp, Builder> {
        public Integer result;

        public String err_msg;

        public List<GameSimpleInfo> game_info_list;

        public Integer next_index;

        public Builder() {
            // Starting with an empty list lets decode append entries straight to game_info_list
            // without calling the setter first.
            game_info_list = Internal.newMutableList();
        }

        /**
         * 返回码
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误消息
         */
        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        /**
         * 游戏的基本信息
         */
        public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
            // Null elements are rejected here. The list itself is kept by reference until build
            // copies it, so changes the caller makes before build still appear.
            Internal.checkElementsNotNull(game_info_list);
            this.game_info_list = game_info_list;
            return this;
        }

        /**
         * 下次查询的起始索引
         */
        public Builder next_index(Integer next_index) {
            this.next_index = next_index;
            return this;
        }

        @Override
        public SearchGameWithGiftRsp build() {
            // Only result is checked; err_msg, next_index and an empty list are all allowed.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new SearchGameWithGiftRsp(result, err_msg, game_info_list, next_index, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SearchGameWithGiftRsp extends ProtoAdapter<SearchGameWithGiftRsp> {
        ProtoAdapter_SearchGameWithGiftRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, SearchGameWithGiftRsp.class);
        }

        @Override
        public int encodedSize(SearchGameWithGiftRsp value) {
            // asRepeated sizes every element as its own tag-3 record, and an empty list adds 0.
            // Worked size: result 0 takes key 1 and varint 1, so 2 bytes. Two entries of 3 bytes
            // each take key 1, length 1 and data 3 apiece, so 10 bytes. The total is 12.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.game_info_list)
                    + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.next_index) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SearchGameWithGiftRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            // Entries go out as separate tag-3 records in list order; message elements are never
            // packed.
            GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.game_info_list);
            if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.next_index);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SearchGameWithGiftRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Scalar tags seen twice keep the last value, while each tag-3 record adds one more
            // entry. nextTag returns -1 once the message ends.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.err_msg(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.next_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    default: {
                        // Tags this class does not know are kept as raw values and written back
                        // after the known fields on the next encode.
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
        public SearchGameWithGiftRsp redact(SearchGameWithGiftRsp value) {
            Builder builder = value.newBuilder();
            // Each list entry is passed through GameSimpleInfo's own redaction and unknown fields
            // are dropped; result, err_msg and next_index stay as they were.
            Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
