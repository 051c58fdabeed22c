/*
 * Holds the reply to a request for activity gift display entries. It carries a result code, an
 * error message, the index the next fetch starts from, and a list of OutterGiftShowInfo entries,
 * bound to protobuf tags 1 to 4. Instances are immutable, so changes go through newBuilder(),
 * which copies the fields into a mutable Builder whose build() makes a new message. The nested
 * adapter turns bytes into a Builder and then into a message, and turns a message back into bytes.
 * Tags it does not know are carried as unknown fields, so they survive a decode followed by a
 * re-encode.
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

/**
 *
 *拉取活动赠品信息 相关消息结构定义
 */
public final class GetActivityGiftListRsp extends Message<GetActivityGiftListRsp, GetActivityGiftListRsp.Builder> {
    /**
     * Shared codec that every constructor hands to the superclass; callers decode with
     * GetActivityGiftListRsp.ADAPTER.decode(bytes).
     */
    public static final ProtoAdapter<GetActivityGiftListRsp> ADAPTER = new ProtoAdapter_GetActivityGiftListRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Decoding never applies this value: a message without tag 1 ends up with a null result.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERR_MSG = "";

    public static final Integer DEFAULT_NEXT_INDEX = 0;

    /**
     * 返回码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    /**
     * 错误信息
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    /**
     * 下次拉取的起始下标
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer next_index;

    /**
     * 活动赠品展示信息列表
     */
    @WireField(
            tag = 4,
            adapter = "com.tencent.protocol.mwegame_gift_svr.OutterGiftShowInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<OutterGiftShowInfo> activity_gift_infos;

    public GetActivityGiftListRsp(Integer result, String err_msg, Integer next_index, List<OutterGiftShowInfo> activity_gift_infos) {
        this(result, err_msg, next_index, activity_gift_infos, ByteString.EMPTY);
    }

    /**
     * Scalars are stored as given, nulls included, and null ones are skipped when encoding. The
     * list is stored through Internal.immutableCopyOf, so the message cannot be changed through
     * the caller's list.
     */
    public GetActivityGiftListRsp(Integer result, String err_msg, Integer next_index, List<OutterGiftShowInfo> activity_gift_infos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.next_index = next_index;
        this.activity_gift_infos = Internal.immutableCopyOf("activity_gift_infos", activity_gift_infos);
    }

    @Override
    public Builder newBuilder() {
        // The builder gets a mutable copy of the list, so adding to builder.activity_gift_infos
        // leaves this message untouched. Unknown fields are carried over so a rebuilt message
        // still writes them.
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        builder.next_index = next_index;
        builder.activity_gift_infos = Internal.copyOf("activity_gift_infos", activity_gift_infos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetActivityGiftListRsp)) return false;
        GetActivityGiftListRsp o = (GetActivityGiftListRsp) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognised tags are unequal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(err_msg, o.err_msg)
                && Internal.equals(next_index, o.next_index)
                && activity_gift_infos.equals(o.activity_gift_infos);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // which holds because the message never changes. A hash that works out to exactly 0 is
        // recomputed on every call. Each step multiplies by 37 and adds the next field, with null
        // counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
            result = result * 37 + activity_gift_infos.hashCode();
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
        if (!activity_gift_infos.isEmpty()) builder.append(", activity_gift_infos=").append(activity_gift_infos);
        // Every part starts with ", ", and replace(0, 2, ...) swaps the first prefix for the class
        // name and brace. For example, result=0 and err_msg "ok" give ", result=0, err_msg=ok",
        // which becomes "GetActivityGiftListRsp{result=0, err_msg=ok}". With nothing set, the
        // empty buffer becomes "GetActivityGiftListRsp{}".
        return builder.replace(0, 2, "GetActivityGiftListRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetActivityGiftListRsp, Builder> {
        public Integer result;

        public String err_msg;

        public Integer next_index;

        public List<OutterGiftShowInfo> activity_gift_infos;

        public Builder() {
            // Starts with an empty mutable list so decode can append entries straight into it.
            activity_gift_infos = Internal.newMutableList();
        }

        /**
         * 返回码
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误信息
         */
        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        /**
         * 下次拉取的起始下标
         */
        public Builder next_index(Integer next_index) {
            this.next_index = next_index;
            return this;
        }

        /**
         * 活动赠品展示信息列表
         */
        public Builder activity_gift_infos(List<OutterGiftShowInfo> activity_gift_infos) {
            // Null elements are rejected here. The list itself is kept by reference, so edits to
            // it before build() show up in the built message.
            Internal.checkElementsNotNull(activity_gift_infos);
            this.activity_gift_infos = activity_gift_infos;
            return this;
        }

        @Override
        public GetActivityGiftListRsp build() {
            // buildUnknownFields gathers the fields added by decode or newBuilder into the bytes
            // the message keeps.
            return new GetActivityGiftListRsp(result, err_msg, next_index, activity_gift_infos, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetActivityGiftListRsp extends ProtoAdapter<GetActivityGiftListRsp> {
        ProtoAdapter_GetActivityGiftListRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetActivityGiftListRsp.class);
        }

        @Override
        public int encodedSize(GetActivityGiftListRsp value) {
            // This must agree byte for byte with encode. Null scalars add nothing, and an INT32
            // costs one tag byte plus its varint. So result=0 takes 2 bytes, while result=-1 takes
            // 11, because a negative int32 uses a 10-byte varint. Each list entry adds its own
            // tagged record, and unknown fields add their raw size.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0)
                    + OutterGiftShowInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.activity_gift_infos)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetActivityGiftListRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
            // Each entry is written as its own length-delimited tag-4 record, and an empty list
            // writes nothing. Unknown fields go last.
            OutterGiftShowInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.activity_gift_infos);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetActivityGiftListRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop and must pair up, because the token
            // marks where this message's bytes end; nextTag returns -1 at that point.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A scalar tag that appears twice is overwritten, so the last value wins. Tag
                    // 4 appends instead, so its records build up in the order they arrive.
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.activity_gift_infos.add(OutterGiftShowInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept, so re-encoding writes them back out.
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
        public GetActivityGiftListRsp redact(GetActivityGiftListRsp value) {
            Builder builder = value.newBuilder();
            // Each nested entry is redacted with its own adapter and unknown fields are dropped.
            // result, err_msg and next_index are left as they are.
            Internal.redactElements(builder.activity_gift_infos, OutterGiftShowInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
