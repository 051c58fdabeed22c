/*
 * Builds, compares and serializes a response holding an unsigned result code (tag 1) and a
 * repeated list of OperationPosInfo entries (tag 2). The message keeps a copied list, while its
 * Builder holds a mutable list that decode appends to and that newBuilder refills with a fresh
 * copy. Encoding writes result, then each list element as its own tag-2 field, then retained
 * unknown bytes. Decoding reverses this, gathering every tag-2 occurrence in wire order.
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

public final class GetOperationPosInfoRsp extends Message<GetOperationPosInfoRsp, GetOperationPosInfoRsp.Builder> {
    public static final ProtoAdapter<GetOperationPosInfoRsp> ADAPTER = new ProtoAdapter_GetOperationPosInfoRsp();

    private static final long serialVersionUID = 0L;

    /**
     * This default is not applied anywhere in the class; a missing result stays null and is left
     * out of the encoding.
     */
    public static final Integer DEFAULT_RESULT = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result;

    /**
     * 运营点位信息
     */
    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.mwegame_operation_pos_svr_protos.OperationPosInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<OperationPosInfo> oper_info_list;

    public GetOperationPosInfoRsp(Integer result, List<OperationPosInfo> oper_info_list) {
        this(result, oper_info_list, ByteString.EMPTY);
    }

    public GetOperationPosInfoRsp(Integer result, List<OperationPosInfo> oper_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // The list is copied here, so later edits to the Builder's list or to the caller's list do
        // not change this message.
        this.oper_info_list = Internal.immutableCopyOf("oper_info_list", oper_info_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // newBuilder hands out a separate mutable copy, so adding or removing entries on the
        // builder leaves this message's list untouched.
        builder.oper_info_list = Internal.copyOf("oper_info_list", oper_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetOperationPosInfoRsp)) return false;
        GetOperationPosInfoRsp o = (GetOperationPosInfoRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && oper_info_list.equals(o.oper_info_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // this.result is required because the local variable named result shadows the field
            // inside this method.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + oper_info_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        // An empty list is left out of the text just as null scalars are; for example, result=0
        // with no entries prints GetOperationPosInfoRsp{result=0}.
        if (!oper_info_list.isEmpty()) builder.append(", oper_info_list=").append(oper_info_list);
        return builder.replace(0, 2, "GetOperationPosInfoRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetOperationPosInfoRsp, Builder> {
        public Integer result;

        public List<OperationPosInfo> oper_info_list;

        public Builder() {
            // Starting with an empty mutable list lets decode append entries directly through
            // builder.oper_info_list.add.
            oper_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 运营点位信息
         */
        public Builder oper_info_list(List<OperationPosInfo> oper_info_list) {
            // Null elements are rejected up front. The list itself is stored without copying until
            // build, so changes the caller makes to it before build are still picked up.
            Internal.checkElementsNotNull(oper_info_list);
            this.oper_info_list = oper_info_list;
            return this;
        }

        @Override
        public GetOperationPosInfoRsp build() {
            return new GetOperationPosInfoRsp(result, oper_info_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetOperationPosInfoRsp extends ProtoAdapter<GetOperationPosInfoRsp> {
        ProtoAdapter_GetOperationPosInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetOperationPosInfoRsp.class);
        }

        @Override
        public int encodedSize(GetOperationPosInfoRsp value) {
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + OperationPosInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.oper_info_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetOperationPosInfoRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            OperationPosInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.oper_info_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetOperationPosInfoRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    // Each tag-2 field holds one element, so entries accumulate in the order they
                    // appear on the wire.
                    case 2: builder.oper_info_list.add(OperationPosInfo.ADAPTER.decode(reader)); break;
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
        public GetOperationPosInfoRsp redact(GetOperationPosInfoRsp value) {
            Builder builder = value.newBuilder();
            // Each nested entry goes through OperationPosInfo's own redact before this message's
            // unknown fields are cleared.
            Internal.redactElements(builder.oper_info_list, OperationPosInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
