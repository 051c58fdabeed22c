/*
 * Describes a request for mic information over a batch of rooms as an immutable Wire protobuf
 * message with two required unsigned ids and a repeated list of RoomItem messages. The Builder
 * collects values and build rejects a missing biz_id or biz_type, while an empty room list is
 * allowed. The nested adapter encodes tags 1 to 3 followed by unknown fields, and decodes by
 * appending one RoomItem per tag-3 entry. newBuilder turns a message back into a Builder.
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

public final class BatchGetMicInfosReq extends Message<BatchGetMicInfosReq, BatchGetMicInfosReq.Builder> {
    public static final ProtoAdapter<BatchGetMicInfosReq> ADAPTER = new ProtoAdapter_BatchGetMicInfosReq();
    public static final Integer DEFAULT_BIZ_ID = 0;
    public static final Integer DEFAULT_BIZ_TYPE = 0;
    private static final long serialVersionUID = 0;
    @WireField(
        label = WireField.Label.REQUIRED,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        tag = 1
    )
    public final Integer biz_id;
    @WireField(
        label = WireField.Label.REQUIRED,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        tag = 2
    )
    public final Integer biz_type;
    /**
     * Repeated field: each element is a whole RoomItem written under tag 3 with RoomItem's
     * adapter; the list is empty when no items were added.
     */
    @WireField(
        label = WireField.Label.REPEATED,
        adapter = "com.qt.qq.middle_chatroommgr.RoomItem#ADAPTER",
        tag = 3
    )
    public final List<RoomItem> room_list;

    public BatchGetMicInfosReq(Integer biz_id, Integer biz_type, List<RoomItem> room_list) {
        this(biz_id, biz_type, room_list, ByteString.EMPTY);
    }

    public BatchGetMicInfosReq(Integer biz_id, Integer biz_type, List<RoomItem> room_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_list = Internal.immutableCopyOf("room_list", room_list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.biz_id = this.biz_id;
        builder.biz_type = this.biz_type;
        builder.room_list = Internal.copyOf("room_list", this.room_list);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BatchGetMicInfosReq)) {
            return false;
        } else {
            BatchGetMicInfosReq o = (BatchGetMicInfosReq)other;
            // room_list is compared with List.equals, so element order and each RoomItem's equals
            // both matter.
            return this.unknownFields().equals(o.unknownFields()) && this.biz_id.equals(o.biz_id) && this.biz_type.equals(o.biz_type) && this.room_list.equals(o.room_list);
        }
    }

    public int hashCode() {
        // Cached in the inherited hashCode field; 0 means not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            // Combines unknown fields, both ids and the list hash with multiplier 37; since a list
            // hash depends on order, reordered rooms give a different value.
            result = ((this.unknownFields().hashCode() * 37 + this.biz_id.hashCode()) * 37 + this.biz_type.hashCode()) * 37 + this.room_list.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", biz_id=").append(this.biz_id);
        builder.append(", biz_type=").append(this.biz_type);
        // The room list is printed only when non-empty, so a request with no rooms prints as
        // BatchGetMicInfosReq{biz_id=1, biz_type=2}.
        if (!this.room_list.isEmpty()) {
            builder.append(", room_list=").append(this.room_list);
        }
        return builder.replace(0, 2, "BatchGetMicInfosReq{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<BatchGetMicInfosReq, Builder> {
        public Integer biz_id;
        public Integer biz_type;
        /**
         * Starts as an empty mutable list so decode can add items to it directly without calling
         * the room_list setter.
         */
        public List<RoomItem> room_list = Internal.newMutableList();

        public Builder() {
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
            // Rejects a list holding null elements; the setter then assigns the given list itself.
            Internal.checkElementsNotNull(room_list);
            this.room_list = room_list;
            return this;
        }

        public BatchGetMicInfosReq build() {
            // Only the two ids are required; room_list may be empty.
            if (this.biz_id != null && this.biz_type != null) {
                return new BatchGetMicInfosReq(this.biz_id, this.biz_type, this.room_list, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.biz_id, "biz_id", this.biz_type, "biz_type");
            }
        }
    }

    private static final class ProtoAdapter_BatchGetMicInfosReq extends ProtoAdapter<BatchGetMicInfosReq> {
        ProtoAdapter_BatchGetMicInfosReq() {
            super(FieldEncoding.LENGTH_DELIMITED, BatchGetMicInfosReq.class);
        }

        public int encodedSize(BatchGetMicInfosReq value) {
            // asRepeated sizes each RoomItem separately with its own tag-3 key, so three rooms
            // cost three keys, three length prefixes and their bodies.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type) + RoomItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.room_list) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, BatchGetMicInfosReq value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
            RoomItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.room_list);
            writer.writeBytes(value.unknownFields());
        }

        public BatchGetMicInfosReq decode(ProtoReader reader) throws IOException {
            BatchGetMicInfosReq.Builder builder = new BatchGetMicInfosReq.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.biz_id(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.biz_type(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 3:
                            // Each tag-3 entry holds one RoomItem, appended in wire order, so the
                            // decoded list keeps the sender's order.
                            builder.room_list.add(RoomItem.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                reader.endMessage(token);
                // Throws if tag 1 or tag 2 never arrived.
                return builder.build();
            }
        }

        public BatchGetMicInfosReq redact(BatchGetMicInfosReq value) {
            BatchGetMicInfosReq.Builder builder = value.newBuilder();
            // Redacts each RoomItem with RoomItem's own adapter before unknown fields are dropped;
            // biz_id and biz_type are kept as they are.
            Internal.redactElements(builder.room_list, RoomItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
