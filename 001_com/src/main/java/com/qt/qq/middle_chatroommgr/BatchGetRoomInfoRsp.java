/*
 * Holds a protobuf response with a required unsigned result, optional error_msg bytes and a list
 * of RoomInfo entries, and serializes it with the Wire library. Messages are immutable; a Builder
 * from newBuilder() carries edits, and build() checks that result is present before making a new
 * message. The nested adapter computes sizes, writes tags 1 to 3 in order and decodes by routing
 * tags into a Builder. Any other tag is kept as an unknown field and written back on encode.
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

public final class BatchGetRoomInfoRsp extends Message<BatchGetRoomInfoRsp, BatchGetRoomInfoRsp.Builder> {
    /**
     * This adapter is what the superclass uses to serialize instances of this type.
     */
    public static final ProtoAdapter<BatchGetRoomInfoRsp> ADAPTER = new ProtoAdapter_BatchGetRoomInfoRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    /**
     * error_msg is not set to this value on decode; if tag 2 is absent it stays null.
     */
    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;

    /**
     * The unsigned 32-bit result sits in a signed Integer, so wire values above 2147483647 become
     * negative in Java.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1,
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 2
    )
    public final ByteString error_msg;

    @WireField(
            adapter = "com.qt.qq.middle_chatroommgr.RoomInfo#ADAPTER",
            tag = 3,
            label = WireField.Label.REPEATED
    )
    public final List<RoomInfo> room_info_list;

    public BatchGetRoomInfoRsp(Integer result, ByteString error_msg, List<RoomInfo> room_info_list) {
        this(result, error_msg, room_info_list, ByteString.EMPTY);
    }

    public BatchGetRoomInfoRsp(Integer result, ByteString error_msg, List<RoomInfo> room_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.error_msg = error_msg;
        // An immutable copy is stored, so mutating the caller's list afterwards has no effect
        // here.
        this.room_info_list = Internal.immutableCopyOf("room_info_list", room_info_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.error_msg = error_msg;
        // Copying into a mutable list keeps edits on the builder away from this message.
        builder.room_info_list = Internal.copyOf("room_info_list", room_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BatchGetRoomInfoRsp)) return false;
        BatchGetRoomInfoRsp o = (BatchGetRoomInfoRsp) other;
        // Only error_msg may be null here, hence Internal.equals for it and plain equals for
        // result and the list.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(error_msg, o.error_msg)
                && room_info_list.equals(o.room_info_list);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. For
        // example, unknown-field hash h, result 7, null error_msg and list hash L give
        // ((h*37+7)*37+0)*37+L.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + room_info_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (error_msg != null) builder.append(", error_msg=").append(error_msg);
        if (!room_info_list.isEmpty()) builder.append(", room_info_list=").append(room_info_list);
        // All parts begin with ", ", and result is always first, so replacing the first two
        // characters makes, for result 7, null error_msg and an empty list,
        // "BatchGetRoomInfoRsp{result=7}".
        return builder.replace(0, 2, "BatchGetRoomInfoRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_BatchGetRoomInfoRsp extends ProtoAdapter<BatchGetRoomInfoRsp> {
        ProtoAdapter_BatchGetRoomInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, BatchGetRoomInfoRsp.class);
        }

        @Override
        public int encodedSize(BatchGetRoomInfoRsp value) {
            // This count has to equal the bytes encode writes, with the same null check on
            // error_msg. Result 1 costs 2 bytes (tag and one varint byte), and result 128 costs 3.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.error_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.error_msg) : 0)
                    + RoomInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.room_info_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BatchGetRoomInfoRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.error_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.error_msg);
            // Every RoomInfo is written as its own tag-3 record; nothing is written for an empty
            // list.
            RoomInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.room_info_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BatchGetRoomInfoRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Pairing beginMessage with endMessage bounds the loop to this message's bytes;
            // nextTag gives -1 at the end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A duplicate tag 1 replaces the earlier result value.
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.error_msg(ProtoAdapter.BYTES.decode(reader)); break;
                    // Each tag-3 record adds one RoomInfo, preserving wire order.
                    case 3: builder.room_info_list.add(RoomInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // Unknown tags are read according to their wire encoding and kept for
                        // round-tripping.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // If the input had no tag 1, build() throws rather than return a message.
            return builder.build();
        }

        @Override
        public BatchGetRoomInfoRsp redact(BatchGetRoomInfoRsp value) {
            Builder builder = value.newBuilder();
            // result and error_msg are kept, each RoomInfo is redacted by its adapter, and unknown
            // fields are removed.
            Internal.redactElements(builder.room_info_list, RoomInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<BatchGetRoomInfoRsp, Builder> {
        public Integer result;

        public ByteString error_msg;

        public List<RoomInfo> room_info_list;

        public Builder() {
            // An empty mutable list is ready from the start so decode can append to it.
            room_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(ByteString error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder room_info_list(List<RoomInfo> room_info_list) {
            // A list holding null is refused. The reference is kept as given, and build() makes
            // the immutable copy.
            Internal.checkElementsNotNull(room_info_list);
            this.room_info_list = room_info_list;
            return this;
        }

        @Override
        public BatchGetRoomInfoRsp build() {
            // result is the only field checked; error_msg and the list can be left unset.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new BatchGetRoomInfoRsp(result, error_msg, room_info_list, super.buildUnknownFields());
        }
    }
}
