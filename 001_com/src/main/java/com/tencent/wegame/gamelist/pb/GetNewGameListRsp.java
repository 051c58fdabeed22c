/*
 * Immutable Wire protobuf message holding an unsigned result code (tag 1), a repeated list of
 * NewGameSimpleInfo messages (tag 2), and two signed 32-bit values, next_index and total_num (tags
 * 3 and 4). Decoding collects tags into a Builder whose list starts empty and grows one element
 * per tag-2 record; build then passes everything to the full constructor. Encoding writes the
 * non-null scalars, every list element and then the kept unknown bytes. List elements are encoded,
 * decoded and redacted through NewGameSimpleInfo.ADAPTER.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamelist.pb.NewGameSimpleInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetNewGameListRsp extends Message<GetNewGameListRsp, GetNewGameListRsp.Builder> {
    public static final ProtoAdapter<GetNewGameListRsp> ADAPTER = new ProtoAdapter_GetNewGameListRsp();

    /**
     * These defaults are not applied to null fields by the shown code. An unset scalar stays null
     * and is omitted on encode.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final Integer DEFAULT_NEXT_INDEX = 0;

    public static final Integer DEFAULT_TOTAL_NUM = 0;

    /**
     * UINT32 held in a signed Integer, so wire values above Integer.MAX_VALUE read back as
     * negative numbers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result;

    /**
     * equals, hashCode, toString and encode all use this list without a null check. If tag 2 is
     * absent, the list is empty.
     */
    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.gameinfo_protos.NewGameSimpleInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<NewGameSimpleInfo> game_info_list;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer next_index;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer total_num;

    private static final long serialVersionUID = 0L;

    public GetNewGameListRsp(Integer result, List<NewGameSimpleInfo> game_info_list, Integer next_index, Integer total_num) {
        this(result, game_info_list, next_index, total_num, ByteString.EMPTY);
    }

    public GetNewGameListRsp(Integer result, List<NewGameSimpleInfo> game_info_list, Integer next_index, Integer total_num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
        this.next_index = next_index;
        this.total_num = total_num;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // The builder gets a list from Internal.copyOf, and redact later rewrites elements inside
        // builder.game_info_list in place.
        builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
        builder.next_index = next_index;
        builder.total_num = total_num;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetNewGameListRsp)) return false;
        GetNewGameListRsp o = (GetNewGameListRsp) other;
        // Lists are compared element by element in order, so the same games in a different order
        // are unequal. The unknown bytes must also match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && game_info_list.equals(o.game_info_list)
                && Internal.equals(next_index, o.next_index)
                && Internal.equals(total_num, o.total_num);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. The local named
        // result shadows the message field, hence this.result. The list contributes List.hashCode,
        // so element order changes the hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + game_info_list.hashCode();
            result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
            result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
        if (next_index != null) builder.append(", next_index=").append(next_index);
        if (total_num != null) builder.append(", total_num=").append(total_num);
        // An empty list is left out like a null field. For example, result 0 and total_num 3 print
        // as GetNewGameListRsp{result=0, total_num=3}, and a message with nothing set prints
        // GetNewGameListRsp{}.
        return builder.replace(0, 2, "GetNewGameListRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetNewGameListRsp, Builder> {
        public Integer result;

        public List<NewGameSimpleInfo> game_info_list;

        public Integer next_index;

        public Integer total_num;

        public Builder() {
            // Starts with a mutable empty list so decode can add to it directly without calling
            // the setter.
            game_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_info_list(List<NewGameSimpleInfo> game_info_list) {
            // Rejects a list containing null elements, then keeps the caller's list object itself,
            // so edits made to it before build are seen by build.
            Internal.checkElementsNotNull(game_info_list);
            this.game_info_list = game_info_list;
            return this;
        }

        public Builder next_index(Integer next_index) {
            this.next_index = next_index;
            return this;
        }

        public Builder total_num(Integer total_num) {
            this.total_num = total_num;
            return this;
        }

        @Override
        public GetNewGameListRsp build() {
            // Hands the builder's current list and the accumulated unknown fields to the full
            // constructor.
            return new GetNewGameListRsp(result, game_info_list, next_index, total_num, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetNewGameListRsp extends ProtoAdapter<GetNewGameListRsp> {
        ProtoAdapter_GetNewGameListRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetNewGameListRsp.class);
        }

        @Override
        public int encodedSize(GetNewGameListRsp value) {
            // An empty list adds nothing to the size. Each element costs its tag, a length prefix
            // and its own encoded size, since NewGameSimpleInfo is a message. For example, result
            // 0 alone gives 2 bytes.
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + NewGameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
                    + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0)
                    + (value.total_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_num) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetNewGameListRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            // Every element is written as its own tag-2 record, in list order.
            NewGameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
            if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
            if (value.total_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_num);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetNewGameListRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound the loop, and nextTag gives -1 at this message's
            // end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    // Each tag-2 record appends one element, so repeated occurrences accumulate in
                    // wire order instead of overwriting as the scalar tags do.
                    case 2: builder.game_info_list.add(NewGameSimpleInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.total_num(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are kept as raw unknown fields so encode can write
                        // them back after the known ones.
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
        public GetNewGameListRsp redact(GetNewGameListRsp value) {
            Builder builder = value.newBuilder();
            // Each list element is replaced by NewGameSimpleInfo.ADAPTER's redacted form inside
            // the builder's list. The unknown bytes are then dropped, while result, next_index and
            // total_num are kept as they are.
            Internal.redactElements(builder.game_info_list, NewGameSimpleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
