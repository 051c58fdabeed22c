package com.qt.qq.middle_roommsgsvr;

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

public final class GetHisMsgByRangeRsp extends Message<GetHisMsgByRangeRsp, GetHisMsgByRangeRsp.Builder> {
    public static final ProtoAdapter<GetHisMsgByRangeRsp> ADAPTER = new ProtoAdapter_GetHisMsgByRangeRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    public static final Integer DEFAULT_UNREAD_COUNT = 0;

    public static final Long DEFAULT_NEXT_START_ID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.qt.qq.middle_roommsgsvr.MsgInfoItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MsgInfoItem> msg_list;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer unread_count;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long next_start_id;

    public GetHisMsgByRangeRsp(Integer result, List<MsgInfoItem> msg_list, Integer unread_count, Long next_start_id) {
        this(result, msg_list, unread_count, next_start_id, ByteString.EMPTY);
    }

    public GetHisMsgByRangeRsp(Integer result, List<MsgInfoItem> msg_list, Integer unread_count, Long next_start_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.msg_list = Internal.immutableCopyOf("msg_list", msg_list);
        this.unread_count = unread_count;
        this.next_start_id = next_start_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.msg_list = Internal.copyOf("msg_list", msg_list);
        builder.unread_count = unread_count;
        builder.next_start_id = next_start_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetHisMsgByRangeRsp)) return false;
        GetHisMsgByRangeRsp o = (GetHisMsgByRangeRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && msg_list.equals(o.msg_list)
                && Internal.equals(unread_count, o.unread_count)
                && Internal.equals(next_start_id, o.next_start_id);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + msg_list.hashCode();
            result = result * 37 + (unread_count != null ? unread_count.hashCode() : 0);
            result = result * 37 + (next_start_id != null ? next_start_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) builder.append(", result=").append(this.result);
        if (!msg_list.isEmpty()) builder.append(", msg_list=").append(msg_list);
        if (unread_count != null) builder.append(", unread_count=").append(unread_count);
        if (next_start_id != null) builder.append(", next_start_id=").append(next_start_id);
        return builder.replace(0, 2, "GetHisMsgByRangeRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetHisMsgByRangeRsp, Builder> {
        public Integer result;

        public List<MsgInfoItem> msg_list;

        public Integer unread_count;

        public Long next_start_id;

        public Builder() {
            msg_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder msg_list(List<MsgInfoItem> msg_list) {
            Internal.checkElementsNotNull(msg_list);
            this.msg_list = msg_list;
            return this;
        }

        public Builder unread_count(Integer unread_count) {
            this.unread_count = unread_count;
            return this;
        }

        public Builder next_start_id(Long next_start_id) {
            this.next_start_id = next_start_id;
            return this;
        }

        @Override
        public GetHisMsgByRangeRsp build() {
            return new GetHisMsgByRangeRsp(result, msg_list, unread_count, next_start_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetHisMsgByRangeRsp extends ProtoAdapter<GetHisMsgByRangeRsp> {
        ProtoAdapter_GetHisMsgByRangeRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetHisMsgByRangeRsp.class);
        }

        public int encodedSize(GetHisMsgByRangeRsp value) {
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + MsgInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.msg_list)
                    + (value.unread_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.unread_count) : 0)
                    + (value.next_start_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(4, value.next_start_id) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetHisMsgByRangeRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            MsgInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.msg_list);
            if (value.unread_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.unread_count);
            if (value.next_start_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.next_start_id);
            writer.writeBytes(value.unknownFields());
        }

        public GetHisMsgByRangeRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.msg_list.add(MsgInfoItem.ADAPTER.decode(reader)); break;
                    case 3: builder.unread_count(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.next_start_id(ProtoAdapter.UINT64.decode(reader)); break;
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

        public GetHisMsgByRangeRsp redact(GetHisMsgByRangeRsp value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.msg_list, MsgInfoItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
