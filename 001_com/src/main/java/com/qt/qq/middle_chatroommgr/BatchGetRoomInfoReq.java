/*
 * Holds a protobuf request with two required unsigned ids, biz_id and biz_type, a list of RoomItem
 * entries and an optional unsigned rsp_type, and serializes it with the Wire library. The message
 * is immutable, and edits go through a Builder obtained from newBuilder(). The nested adapter
 * measures, writes and reads the four tags in order. Decoding routes each tag into a Builder and
 * finishes with build(), which enforces both required fields. Tags outside 1 to 4 are kept as
 * unknown fields and written back unchanged.
 */
package com.qt.qq.middle_chatroommgr;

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

public final class BatchGetRoomInfoReq extends Message<BatchGetRoomInfoReq, BatchGetRoomInfoReq.Builder> {
    /**
     * The superclass is handed this adapter, so every serialization of an instance uses it.
     */
    public static final ProtoAdapter<BatchGetRoomInfoReq> ADAPTER = new ProtoAdapter_BatchGetRoomInfoReq();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_BIZ_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    /**
     * These defaults are not substituted anywhere here: an absent rsp_type reads as null, not 0.
     */
    public static final Integer DEFAULT_RSP_TYPE = 0;

    /**
     * biz_id and biz_type are UINT32 kept in a signed Integer; wire values over 2147483647 show up
     * negative.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1,
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 2,
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_type;

    @WireField(
            adapter = "com.qt.qq.middle_chatroommgr.RoomItem#ADAPTER",
            tag = 3,
            label = WireField.Label.REPEATED
    )
    public final List<RoomItem> room_list;

    /**
     * rsp_type has no REQUIRED label, so it may be null, and a null value is left out of both size
     * and encoding.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer rsp_type;

    public BatchGetRoomInfoReq(Integer biz_id, Integer biz_type, List<RoomItem> room_list, Integer rsp_type) {
        this(biz_id, biz_type, room_list, rsp_type, ByteString.EMPTY);
    }

    public BatchGetRoomInfoReq(Integer biz_id, Integer biz_type, List<RoomItem> room_list, Integer rsp_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        // The message keeps an immutable copy of the list, so the caller's later changes do not
        // affect it.
        this.room_list = Internal.immutableCopyOf("room_list", room_list);
        this.rsp_type = rsp_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        // A fresh mutable copy lets the builder's list change without touching this message.
        builder.room_list = Internal.copyOf("room_list", room_list);
        builder.rsp_type = rsp_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BatchGetRoomInfoReq)) return false;
        BatchGetRoomInfoReq o = (BatchGetRoomInfoReq) other;
        // biz_id, biz_type and room_list are compared with equals directly, while rsp_type uses
        // Internal.equals to allow null.
        return unknownFields().equals(o.unknownFields())
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && room_list.equals(o.room_list)
                && Internal.equals(rsp_type, o.rsp_type);
    }

    @Override
    public int hashCode() {
        // The value is computed once and kept in the inherited hashCode field, and 0 marks it as
        // not computed. Example: unknown-field hash h, biz_id 1, biz_type 2, list hash L and null
        // rsp_type give (((h*37+1)*37+2)*37+L)*37+0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + room_list.hashCode();
            result = result * 37 + (rsp_type != null ? rsp_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        if (!room_list.isEmpty()) builder.append(", room_list=").append(room_list);
        if (rsp_type != null) builder.append(", rsp_type=").append(rsp_type);
        // biz_id is always appended first, so the builder always starts with ", ". Swapping those
        // two characters for the prefix yields, for example, "BatchGetRoomInfoReq{biz_id=1,
        // biz_type=2}" when the list is empty and rsp_type is null.
        return builder.replace(0, 2, "BatchGetRoomInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_BatchGetRoomInfoReq extends ProtoAdapter<BatchGetRoomInfoReq> {
        ProtoAdapter_BatchGetRoomInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, BatchGetRoomInfoReq.class);
        }

        @Override
        public int encodedSize(BatchGetRoomInfoReq value) {
            // The sum must match what encode writes, including the rsp_type null check. Example:
            // biz_id 1, biz_type 2, empty list and no rsp_type take 2+2+0+0 = 4 bytes plus unknown
            // fields.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
                    + RoomItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.room_list)
                    + (value.rsp_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.rsp_type) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BatchGetRoomInfoReq value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
            // Each RoomItem becomes a separate tag-3 length-delimited record; an empty list writes
            // no bytes.
            RoomItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.room_list);
            if (value.rsp_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.rsp_type);
            // Preserved unknown fields are appended after the known tags, so their position
            // relative to known fields is not kept.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BatchGetRoomInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage after the loop, which
            // ends when nextTag returns -1 at the message boundary.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag 1 or 2 overwrites the earlier value, so the last one wins.
                    case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
                    // Tag-3 records accumulate one element each, in arrival order.
                    case 3: builder.room_list.add(RoomItem.ADAPTER.decode(reader)); break;
                    case 4: builder.rsp_type(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // The field's wire encoding decides how the unknown value is read. It is
                        // then stored with its tag for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Input lacking tag 1 or tag 2 makes build() throw instead of returning a message.
            return builder.build();
        }

        @Override
        public BatchGetRoomInfoReq redact(BatchGetRoomInfoReq value) {
            Builder builder = value.newBuilder();
            // Each RoomItem is redacted by its own adapter, and the ids and rsp_type pass through.
            // Unknown fields are cleared.
            Internal.redactElements(builder.room_list, RoomItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<BatchGetRoomInfoReq, Builder> {
        public Integer biz_id;

        public Integer biz_type;

        public List<RoomItem> room_list;

        public Integer rsp_type;

        public Builder() {
            // Starting with an empty mutable list lets decode add elements without a setter call.
            room_list = Internal.newMutableList();
        }

        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        public Builder room_list(List<RoomItem> room_list) {
            // Null elements are refused. The list itself is stored without copying until build().
            Internal.checkElementsNotNull(room_list);
            this.room_list = room_list;
            return this;
        }

        public Builder rsp_type(Integer rsp_type) {
            this.rsp_type = rsp_type;
            return this;
        }

        @Override
        public BatchGetRoomInfoReq build() {
            // When either id is missing, the thrown exception names only the missing ones. For
            // example, with biz_id set and biz_type null it names only biz_type.
            if (biz_id == null
                    || biz_type == null) {
                throw Internal.missingRequiredFields(biz_id, "biz_id",
                        biz_type, "biz_type");
            }
            return new BatchGetRoomInfoReq(biz_id, biz_type, room_list, rsp_type, super.buildUnknownFields());
        }
    }
}
