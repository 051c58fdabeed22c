/*
 * A response carrying a result code (tag 1), the error text for that code (tag 2) and a repeated
 * list of DingMsgItem entries (tag 3). The message keeps the list as an immutable copy, while
 * Builder and newBuilder() work on a mutable list that build() copies again, so later edits to a
 * builder's list leave a built message unchanged. ADAPTER encodes the scalars when non-null, then
 * each list item as its own tag-3 entry, then the preserved unknown bytes. Decoding appends every
 * tag-3 entry it meets to the builder's list, in arrival order.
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

public final class GetBackwordDingMsgRsp extends Message<GetBackwordDingMsgRsp, GetBackwordDingMsgRsp.Builder> {

    public static final ProtoAdapter<GetBackwordDingMsgRsp> ADAPTER = new ProtoAdapter_GetBackwordDingMsgRsp();
    /**
     * Neither default is applied by the constructors or by decode. A missing result or err_msg
     * stays null, so the caller has to substitute 0 or "" itself.
     */
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ERR_MSG = "";
    /**
     * 错误码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    /**
     * 错误码对应的文案
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    @WireField(
            tag = 3,
            adapter = "com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<DingMsgItem> msg_list;

    public GetBackwordDingMsgRsp(Integer result, String err_msg, List<DingMsgItem> msg_list) {
        this(result, err_msg, msg_list, ByteString.EMPTY);
    }

    public GetBackwordDingMsgRsp(Integer result, String err_msg, List<DingMsgItem> msg_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        // The list is copied into an unmodifiable list here, so the caller's list (often a
        // Builder's) can keep changing without affecting this message.
        this.msg_list = Internal.immutableCopyOf("msg_list", msg_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        // Gives the builder a mutable copy, so adding to or removing from the builder's list
        // leaves this message's list untouched.
        builder.msg_list = Internal.copyOf("msg_list", msg_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetBackwordDingMsgRsp)) return false;
        GetBackwordDingMsgRsp o = (GetBackwordDingMsgRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(err_msg, o.err_msg)
                && msg_list.equals(o.msg_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // this.result is needed here because the local variable named result shadows the
            // field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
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
        // An empty list is omitted in the same way as a null scalar. For example, setting only
        // result = 0 gives "GetBackwordDingMsgRsp{result=0}".
        if (!msg_list.isEmpty()) builder.append(", msg_list=").append(msg_list);
        return builder.replace(0, 2, "GetBackwordDingMsgRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetBackwordDingMsgRsp, Builder> {
        /**
         * 错误码
         */
        public Integer result;
        /**
         * 错误码对应的文案
         */
        public String err_msg;
        public List<DingMsgItem> msg_list;

        public Builder() {
            // Starts with an empty mutable list, so decode can append to it directly with add(),
            // and build() without a msg_list call yields an empty list.
            msg_list = Internal.newMutableList();
        }

        /**
         * 错误码
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误码对应的文案
         */
        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder msg_list(List<DingMsgItem> msg_list) {
            // Rejects a list containing null elements up front. The list is then held by
            // reference, so later changes the caller makes to it show up in the next build().
            Internal.checkElementsNotNull(msg_list);
            this.msg_list = msg_list;
            return this;
        }

        @Override
        public GetBackwordDingMsgRsp build() {
            return new GetBackwordDingMsgRsp(result, err_msg, msg_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetBackwordDingMsgRsp extends ProtoAdapter<GetBackwordDingMsgRsp> {
        ProtoAdapter_GetBackwordDingMsgRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetBackwordDingMsgRsp.class);
        }

        @Override
        public int encodedSize(GetBackwordDingMsgRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + DingMsgItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msg_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetBackwordDingMsgRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            DingMsgItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msg_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetBackwordDingMsgRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
                    // Each occurrence appends rather than replaces, so N tag-3 entries yield N
                    // list items, in arrival order.
                    case 3: builder.msg_list.add(DingMsgItem.ADAPTER.decode(reader)); break;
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
        public GetBackwordDingMsgRsp redact(GetBackwordDingMsgRsp value) {
            Builder builder = value.newBuilder();
            // Redacts each item through DingMsgItem's adapter, in place on the builder's copy of
            // the list, so the original message's list is left unchanged.
            Internal.redactElements(builder.msg_list, DingMsgItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
