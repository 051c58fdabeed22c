/*
 * Defines an immutable Wire protobuf message holding an unsigned result field, a repeated list of
 * BenefitGameSimpleInfo messages and two signed 32-bit integers. The scalars are nullable and
 * omitted when null, while the list is handled as a collection, where empty means absent. The
 * nested Builder accumulates values, starting from an empty mutable list so that decode can append
 * list entries one by one. The private adapter sizes, writes and reads the tagged fields and
 * delegates each list element to BenefitGameSimpleInfo.ADAPTER. redact() also redacts every list
 * element through that adapter.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamelist.pb.BenefitGameSimpleInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetBenefitGameRsp extends Message<GetBenefitGameRsp, GetBenefitGameRsp.Builder> {
    /**
     * Passed to the superclass by every constructor; all encode, decode and redact calls for this
     * type go through it.
     */
    public static final ProtoAdapter<GetBenefitGameRsp> ADAPTER = new ProtoAdapter_GetBenefitGameRsp();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not substituted anywhere in this class; absent scalar fields decode to
     * null.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final Integer DEFAULT_NEXT_INDEX = 0;

    public static final Integer DEFAULT_TOTAL_NUM = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.gameinfo_protos.BenefitGameSimpleInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<BenefitGameSimpleInfo> game_info_list;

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

    /**
     * For callers with no unknown fields; it delegates with an empty ByteString.
     */
    public GetBenefitGameRsp(Integer result, List<BenefitGameSimpleInfo> game_info_list, Integer next_index, Integer total_num) {
        this(result, game_info_list, next_index, total_num, ByteString.EMPTY);
    }

    /**
     * The list goes through Internal.immutableCopyOf under its field name, which equals, hashCode
     * and toString rely on when they use the list without a null check.
     */
    public GetBenefitGameRsp(Integer result, List<BenefitGameSimpleInfo> game_info_list, Integer next_index, Integer total_num, ByteString unknownFields) {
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
        // Hands the builder a list from Internal.copyOf, so builder edits such as decode-style
        // add() calls are made on the builder's list.
        builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
        builder.next_index = next_index;
        builder.total_num = total_num;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetBenefitGameRsp)) return false;
        GetBenefitGameRsp o = (GetBenefitGameRsp) other;
        // The list is compared with List.equals, so the same elements in a different order make
        // two responses unequal; unknown fields count too.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && game_info_list.equals(o.game_info_list)
                && Internal.equals(next_index, o.next_index)
                && Internal.equals(total_num, o.total_num);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not computed". The
        // local variable shadows the result field, hence this.result on the next lines.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + game_info_list.hashCode();
            result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
            result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        // An empty list is skipped like a null scalar. A response with only total_num = 3 prints
        // "GetBenefitGameRsp{total_num=3}".
        if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
        if (next_index != null) builder.append(", next_index=").append(next_index);
        if (total_num != null) builder.append(", total_num=").append(total_num);
        return builder.replace(0, 2, "GetBenefitGameRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetBenefitGameRsp, Builder> {
        public Integer result;

        public List<BenefitGameSimpleInfo> game_info_list;

        public Integer next_index;

        public Integer total_num;

        /**
         * The list starts empty rather than null, so decode can call game_info_list.add() directly
         * for each tag-2 record.
         */
        public Builder() {
            game_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * Rejects null elements up front, so the message never holds a null entry that the element
         * adapter would later have to encode.
         */
        public Builder game_info_list(List<BenefitGameSimpleInfo> game_info_list) {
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
        public GetBenefitGameRsp build() {
            // Unknown fields collected during decode are attached here through
            // buildUnknownFields().
            return new GetBenefitGameRsp(result, game_info_list, next_index, total_num, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetBenefitGameRsp extends ProtoAdapter<GetBenefitGameRsp> {
        ProtoAdapter_GetBenefitGameRsp() {
        super(FieldEncoding.LENGTH_DELIMITED, GetBenefitGameRsp.class);
    }

        @Override
        public int encodedSize(GetBenefitGameRsp value) {
            int size = 0;
            size += value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0;
            // The repeated adapter adds one tagged, length-delimited record per element. An empty
            // list adds 0, matching what encode writes.
            size += BenefitGameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list);
            size += value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0;
            size += value.total_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_num) : 0;
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, GetBenefitGameRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            // Elements are written in list order, each under tag 2, and decode appends them in the
            // same order, so list order survives a round trip.
            BenefitGameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
            if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
            if (value.total_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_num);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetBenefitGameRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    // Each tag-2 record adds one element rather than replacing the list. Scalar
                    // tags that repeat keep only their last value.
                    case 2: builder.game_info_list.add(BenefitGameSimpleInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.total_num(ProtoAdapter.INT32.decode(reader)); break;
                    // Unrecognised tags are read with the raw adapter for their wire type and
                    // kept, so re-encoding reproduces them after the known fields.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the span opened by beginMessage() so the reader returns to the enclosing
            // message at the right position.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetBenefitGameRsp redact(GetBenefitGameRsp value) {
            // Starts from a copy of the message, replaces each list element in place with its
            // redacted form, then drops unknown fields. The scalar fields stay as they are.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.game_info_list, BenefitGameSimpleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
