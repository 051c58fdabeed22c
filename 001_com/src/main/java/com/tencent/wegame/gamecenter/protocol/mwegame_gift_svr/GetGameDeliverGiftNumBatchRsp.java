/*
 * Carries the reply to a batch gift-count request: a result code under tag 1 and a repeated list
 * of DeliverGiftNum entries under tag 2. Messages are immutable; newBuilder() copies them into a
 * mutable Builder, and build() makes a new one. The nested adapter decodes bytes into a Builder
 * and encodes a message back, keeping unrecognised tags as unknown fields. Redaction also runs
 * through each nested entry.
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

public final class GetGameDeliverGiftNumBatchRsp extends Message<GetGameDeliverGiftNumBatchRsp, GetGameDeliverGiftNumBatchRsp.Builder> {
    public static final ProtoAdapter<GetGameDeliverGiftNumBatchRsp> ADAPTER = new ProtoAdapter_GetGameDeliverGiftNumBatchRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Decoding does not apply this value: a reply with no tag 1 has a null result.
     */
    public static final Integer DEFAULT_RESULT = 0;

    /**
     * 返回码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    /**
     * Each entry travels as a nested message in its own length-delimited tag-2 record, decoded in
     * arrival order.
     */
    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.mwegame_gift_svr.DeliverGiftNum#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<DeliverGiftNum> num_info_list;

    public GetGameDeliverGiftNumBatchRsp(Integer result, List<DeliverGiftNum> num_info_list) {
        this(result, num_info_list, ByteString.EMPTY);
    }

    /**
     * The result is stored as given, even when null. The entries are stored through
     * Internal.immutableCopyOf, so the message cannot be changed through the caller's list.
     */
    public GetGameDeliverGiftNumBatchRsp(Integer result, List<DeliverGiftNum> num_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.num_info_list = Internal.immutableCopyOf("num_info_list", num_info_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // The builder receives a mutable copy of the entries and the unknown fields, so editing it
        // leaves this message unchanged.
        builder.num_info_list = Internal.copyOf("num_info_list", num_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameDeliverGiftNumBatchRsp)) return false;
        GetGameDeliverGiftNumBatchRsp o = (GetGameDeliverGiftNumBatchRsp) other;
        // Unknown fields count toward equality; Internal.equals treats two null results as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && num_info_list.equals(o.num_info_list);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not computed. Each
        // step multiplies by 37 and adds the next field, with a null result counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + num_info_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (!num_info_list.isEmpty()) builder.append(", num_info_list=").append(num_info_list);
        // Prints only fields that are set. For example, result=0 with an empty list gives
        // "GetGameDeliverGiftNumBatchRsp{result=0}".
        return builder.replace(0, 2, "GetGameDeliverGiftNumBatchRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGameDeliverGiftNumBatchRsp, Builder> {
        public Integer result;

        public List<DeliverGiftNum> num_info_list;

        public Builder() {
            // Starts with an empty list so decode can add entries straight into it.
            num_info_list = Internal.newMutableList();
        }

        /**
         * 返回码
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder num_info_list(List<DeliverGiftNum> num_info_list) {
            // Null entries are rejected. The list is kept by reference, so edits before build()
            // reach the built message.
            Internal.checkElementsNotNull(num_info_list);
            this.num_info_list = num_info_list;
            return this;
        }

        @Override
        public GetGameDeliverGiftNumBatchRsp build() {
            return new GetGameDeliverGiftNumBatchRsp(result, num_info_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameDeliverGiftNumBatchRsp extends ProtoAdapter<GetGameDeliverGiftNumBatchRsp> {
        ProtoAdapter_GetGameDeliverGiftNumBatchRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameDeliverGiftNumBatchRsp.class);
        }

        @Override
        public int encodedSize(GetGameDeliverGiftNumBatchRsp value) {
            // This must match encode exactly. A null result adds nothing and result=0 adds 2
            // bytes. Each entry adds a tag, a length prefix and its own encoded size, and unknown
            // fields add their raw size.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + DeliverGiftNum.ADAPTER.asRepeated().encodedSizeWithTag(2, value.num_info_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameDeliverGiftNumBatchRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            DeliverGiftNum.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.num_info_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameDeliverGiftNumBatchRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag 1 overwrites the earlier value, while every tag-2 record
                    // appends one entry.
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.num_info_list.add(DeliverGiftNum.ADAPTER.decode(reader)); break;
                    default: {
                        // An unrecognised tag is decoded by its wire type and kept, so it is
                        // written back on re-encode.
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
        public GetGameDeliverGiftNumBatchRsp redact(GetGameDeliverGiftNumBatchRsp value) {
            Builder builder = value.newBuilder();
            // Each entry is redacted with DeliverGiftNum's adapter and unknown fields are dropped;
            // the result code is kept.
            Internal.redactElements(builder.num_info_list, DeliverGiftNum.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
