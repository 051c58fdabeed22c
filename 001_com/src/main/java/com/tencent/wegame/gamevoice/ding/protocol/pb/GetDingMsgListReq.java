/*
 * Defines an immutable protobuf message with three optional int32 fields, built through its
 * Builder and turned to and from wire bytes by the private ProtoAdapter held in ADAPTER. Data
 * flows from Builder through build() into a message, and from there through ADAPTER.encode.
 * Decoding runs the other way: it fills a fresh Builder tag by tag and then calls build(). Tags
 * other than 1 to 3 are kept as unknown fields so they survive a decode and re-encode, and
 * newBuilder() copies every field, unknown ones included, back into a Builder for edits.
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

import okio.ByteString;

/**
 * 获取频道消息列表
 */
public final class GetDingMsgListReq extends Message<GetDingMsgListReq, GetDingMsgListReq.Builder> {
    /**
     * Every message of this type is passed this one adapter in its constructor, and it handles
     * encode, decode, size and redaction for all of them.
     */
    public static final ProtoAdapter<GetDingMsgListReq> ADAPTER = new ProtoAdapter_GetDingMsgListReq();

    private static final long serialVersionUID = 0L;

    /**
     * None of the DEFAULT_ constants is applied by this class: a field that is absent on the wire,
     * or never set on the Builder, stays null rather than becoming 0.
     */
    public static final Integer DEFAULT_CHANNEL_ID = 0;

    public static final Integer DEFAULT_START_INDEX = 0;

    public static final Integer DEFAULT_SIZE = 0;

    /**
     * 频道id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer channel_id;

    /**
     * 起始位置
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_index;

    /**
     * 请求条数
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer size;

    public GetDingMsgListReq(Integer channel_id, Integer start_index, Integer size) {
        this(channel_id, start_index, size, ByteString.EMPTY);
    }

    /**
     * unknownFields holds raw bytes of unrecognized tags; the three-argument constructor passes
     * ByteString.EMPTY, so a message made directly carries none.
     */
    public GetDingMsgListReq(Integer channel_id, Integer start_index, Integer size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.channel_id = channel_id;
        this.start_index = start_index;
        this.size = size;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.channel_id = channel_id;
        builder.start_index = start_index;
        builder.size = size;
        // Unknown fields are carried over so a message edited through the builder still re-encodes
        // the tags this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetDingMsgListReq)) return false;
        GetDingMsgListReq o = (GetDingMsgListReq) other;
        // Unknown-field bytes take part in equality, so two requests with equal known fields but
        // different unrecognized tags are not equal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(channel_id, o.channel_id)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(size, o.size);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field with 0 meaning not yet computed, so a
        // hash that really is 0 is recomputed on each call; the fields are final, so the cache
        // cannot go stale.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
            result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
            result = result * 37 + (size != null ? size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, each with a leading ', '.
        if (channel_id != null) builder.append(", channel_id=").append(channel_id);
        if (start_index != null) builder.append(", start_index=").append(start_index);
        if (size != null) builder.append(", size=").append(size);
        // replace(0, 2, ...) swaps the first field's leading ', ' for the class name: channel_id=5
        // alone turns ', channel_id=5' into 'GetDingMsgListReq{channel_id=5}'. With no field set
        // the buffer is empty, replace clamps its end, and the result is 'GetDingMsgListReq{}'.
        return builder.replace(0, 2, "GetDingMsgListReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetDingMsgListReq, Builder> {
        public Integer channel_id;

        public Integer start_index;

        public Integer size;

        public Builder() {
        }

        /**
         * 频道id
         */
        public Builder channel_id(Integer channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        /**
         * 起始位置
         */
        public Builder start_index(Integer start_index) {
            this.start_index = start_index;
            return this;
        }

        /**
         * 请求条数
         */
        public Builder size(Integer size) {
            this.size = size;
            return this;
        }

        @Override
        public GetDingMsgListReq build() {
            // buildUnknownFields() supplies the bytes gathered by addUnknownField and
            // addUnknownFields, so tags kept during decode or newBuilder() reach the new message.
            return new GetDingMsgListReq(channel_id, start_index, size, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetDingMsgListReq extends ProtoAdapter<GetDingMsgListReq> {
        ProtoAdapter_GetDingMsgListReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDingMsgListReq.class);
        }

        @Override
        public int encodedSize(GetDingMsgListReq value) {
            // A null field adds nothing; a set int32 costs one tag byte plus its varint, so
            // channel_id=1 gives 2 bytes, while a negative value is a 10-byte varint, 11 bytes
            // with the tag.
            return (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.channel_id) : 0)
                    + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0)
                    + (value.size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.size) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDingMsgListReq value) throws IOException {
            if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.channel_id);
            if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
            if (value.size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.size);
            // Unknown fields are appended as raw bytes after the known ones, which is why
            // encodedSize adds unknownFields().size().
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetDingMsgListReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bounds, and
            // beginMessage/endMessage bracket the read. A tag seen twice overwrites the earlier
            // value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.size(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read with the raw adapter for its wire type and
                        // stored rather than dropped, so re-encoding keeps it.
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
        public GetDingMsgListReq redact(GetDingMsgListReq value) {
            Builder builder = value.newBuilder();
            // Redaction here only strips unknown fields; no field carries a redacted flag, so all
            // three values are kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
