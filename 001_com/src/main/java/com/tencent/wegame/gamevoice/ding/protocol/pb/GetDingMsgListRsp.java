/*
 * Defines an immutable protobuf message holding a result code, an error text, two int32 values and
 * a repeated list of DingMsgItem, with a Builder for construction and a private ProtoAdapter in
 * ADAPTER for the wire format. Decoding fills a fresh Builder, appending one DingMsgItem per tag-5
 * entry, and then build() freezes the list into an immutable copy inside the message. Encoding
 * writes scalar tags 1 to 4 when they are non-null, then every list element under tag 5 through
 * DingMsgItem.ADAPTER, then the preserved unknown-field bytes. newBuilder() hands out a mutable
 * copy of the list, so edits to it never reach the original message.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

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

public final class GetDingMsgListRsp extends Message<GetDingMsgListRsp, GetDingMsgListRsp.Builder> {
    public static final ProtoAdapter<GetDingMsgListRsp> ADAPTER = new ProtoAdapter_GetDingMsgListRsp();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not substituted anywhere in this class: an absent result, err_msg,
     * next_index or is_finish reads as null.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERR_MSG = "";

    public static final Integer DEFAULT_NEXT_INDEX = 0;

    public static final Integer DEFAULT_IS_FINISH = 0;

    /**
     * 结果
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    /**
     * 错误提示
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    /**
     * 用做客户端下次加载的起始值
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer next_index;

    /**
     * 是否已结束
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer is_finish;

    /**
     * 消息列表
     */
    @WireField(
            tag = 5,
            adapter = "com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<DingMsgItem> msg_list;

    public GetDingMsgListRsp(Integer result, String err_msg, Integer next_index, Integer is_finish, List<DingMsgItem> msg_list) {
        this(result, err_msg, next_index, is_finish, msg_list, ByteString.EMPTY);
    }

    /**
     * msg_list is copied into an immutable list, so later changes to the builder's list do not
     * reach this message. equals, hashCode, toString and encoding use it without a null check, and
     * an empty list means no items.
     */
    public GetDingMsgListRsp(Integer result, String err_msg, Integer next_index, Integer is_finish, List<DingMsgItem> msg_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.next_index = next_index;
        this.is_finish = is_finish;
        this.msg_list = Internal.immutableCopyOf("msg_list", msg_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        builder.next_index = next_index;
        builder.is_finish = is_finish;
        // This is a mutable copy, so adding to builder.msg_list leaves this message's immutable
        // list untouched.
        builder.msg_list = Internal.copyOf("msg_list", msg_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetDingMsgListRsp)) return false;
        GetDingMsgListRsp o = (GetDingMsgListRsp) other;
        // List equality goes element by element in order, so the same items in a different order
        // compare unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(err_msg, o.err_msg)
                && Internal.equals(next_index, o.next_index)
                && Internal.equals(is_finish, o.is_finish)
                && msg_list.equals(o.msg_list);
    }

    @Override
    public int hashCode() {
        // The local result shadows the field of the same name, hence this.result below; the cached
        // hash uses 0 for not computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
            result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            // msg_list gets no null test; an empty list still contributes its List hash, which is
            // 1.
            result = result * 37 + msg_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        if (next_index != null) builder.append(", next_index=").append(next_index);
        if (is_finish != null) builder.append(", is_finish=").append(is_finish);
        // An empty msg_list is left out just like a null scalar, so a response holding only
        // result=0 prints 'GetDingMsgListRsp{result=0}'.
        if (!msg_list.isEmpty()) builder.append(", msg_list=").append(msg_list);
        return builder.replace(0, 2, "GetDingMsgListRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetDingMsgListRsp, Builder> {
        public Integer result;

        public String err_msg;

        public Integer next_index;

        public Integer is_finish;

        public List<DingMsgItem> msg_list;

        public Builder() {
            // The builder starts with an empty mutable list so decode can append tag-5 items
            // straight into it with msg_list.add.
            msg_list = Internal.newMutableList();
        }

        /**
         * 结果
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误提示
         */
        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        /**
         * 用做客户端下次加载的起始值
         */
        public Builder next_index(Integer next_index) {
            this.next_index = next_index;
            return this;
        }

        /**
         * 是否已结束
         */
        public Builder is_finish(Integer is_finish) {
            this.is_finish = is_finish;
            return this;
        }

        /**
         * 消息列表
         */
        public Builder msg_list(List<DingMsgItem> msg_list) {
            // The setter rejects a list with null elements up front but keeps the caller's list
            // object itself, so the caller's later changes still show until build() copies it.
            Internal.checkElementsNotNull(msg_list);
            this.msg_list = msg_list;
            return this;
        }

        @Override
        public GetDingMsgListRsp build() {
            return new GetDingMsgListRsp(result, err_msg, next_index, is_finish, msg_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetDingMsgListRsp extends ProtoAdapter<GetDingMsgListRsp> {
        ProtoAdapter_GetDingMsgListRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDingMsgListRsp.class);
        }

        @Override
        public int encodedSize(GetDingMsgListRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0)
                    + (value.is_finish != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.is_finish) : 0)
                    + DingMsgItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.msg_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDingMsgListRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
            if (value.is_finish != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.is_finish);
            // Items are written in list order, each as its own tag-5 entry, after the scalars and
            // before the unknown fields.
            DingMsgItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.msg_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetDingMsgListRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.is_finish(ProtoAdapter.INT32.decode(reader)); break;
                    // Each tag-5 occurrence appends one item instead of replacing, so wire order
                    // becomes list order. This path adds to the list directly and skips the
                    // msg_list() setter's element check.
                    case 5: builder.msg_list.add(DingMsgItem.ADAPTER.decode(reader)); break;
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
        public GetDingMsgListRsp redact(GetDingMsgListRsp value) {
            Builder builder = value.newBuilder();
            // Each item in the builder's copied list is replaced in place by its redacted form
            // using DingMsgItem's adapter, and then unknown fields are dropped. The scalar fields
            // are kept as they are, and the original message's list is not touched.
            Internal.redactElements(builder.msg_list, DingMsgItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
