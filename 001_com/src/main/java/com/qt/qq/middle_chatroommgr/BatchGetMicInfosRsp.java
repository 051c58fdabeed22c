/*
 * Holds a protobuf response with a required unsigned result code, optional raw error bytes and a
 * list of RoomMicInfo entries, and converts it to and from the wire format through the Wire
 * library. Instances are immutable: newBuilder() copies the fields into a mutable Builder, and
 * build() checks them and makes a new message. The nested adapter writes fields in tag order and
 * decodes by routing each tag into a Builder. Its size and write methods must agree field for
 * field. Unknown tags met while decoding are kept and written back on encode.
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

public final class BatchGetMicInfosRsp extends Message<BatchGetMicInfosRsp, BatchGetMicInfosRsp.Builder> {
    /**
     * The superclass constructor receives this codec, so encoding and decoding any instance goes
     * through it.
     */
    public static final ProtoAdapter<BatchGetMicInfosRsp> ADAPTER = new ProtoAdapter_BatchGetMicInfosRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    /**
     * Decoding does not apply this default: a message whose bytes lack tag 2 keeps err_msg as
     * null.
     */
    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

    /**
     * UINT32 values are held in a signed Integer, so a wire value above 2147483647 reads back as a
     * negative number in Java.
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
    public final ByteString err_msg;

    @WireField(
            adapter = "com.qt.qq.middle_chatroommgr.RoomMicInfo#ADAPTER",
            tag = 3,
            label = WireField.Label.REPEATED
    )
    public final List<RoomMicInfo> room_mic_list;

    public BatchGetMicInfosRsp(Integer result, ByteString err_msg, List<RoomMicInfo> room_mic_list) {
        this(result, err_msg, room_mic_list, ByteString.EMPTY);
    }

    public BatchGetMicInfosRsp(Integer result, ByteString err_msg, List<RoomMicInfo> room_mic_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        // The message stores an immutable copy, so later edits to the caller's list do not reach
        // it.
        this.room_mic_list = Internal.immutableCopyOf("room_mic_list", room_mic_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        // The builder gets a mutable copy, so editing it leaves this message unchanged.
        builder.room_mic_list = Internal.copyOf("room_mic_list", room_mic_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BatchGetMicInfosRsp)) return false;
        BatchGetMicInfosRsp o = (BatchGetMicInfosRsp) other;
        // err_msg goes through Internal.equals because it may be null; result and the list are
        // compared directly.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg)
                && room_mic_list.equals(o.room_mic_list);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the value, with 0 meaning not yet computed. For
        // unknown-field hash h, result 5, null err_msg and list hash L, the value is
        // ((h*37+5)*37+0)*37+L.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + room_mic_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        if (!room_mic_list.isEmpty()) builder.append(", room_mic_list=").append(room_mic_list);
        // Every part starts with ", ", so swapping the first two characters for the prefix gives,
        // for result 0, null err_msg and an empty list, "BatchGetMicInfosRsp{result=0}".
        return builder.replace(0, 2, "BatchGetMicInfosRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_BatchGetMicInfosRsp extends ProtoAdapter<BatchGetMicInfosRsp> {
        ProtoAdapter_BatchGetMicInfosRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, BatchGetMicInfosRsp.class);
        }

        @Override
        public int encodedSize(BatchGetMicInfosRsp value) {
            // This must equal the byte count that encode writes, using the same null checks. For
            // example, result 300 takes 1 tag byte plus 2 varint bytes, 3 in all, and result 0
            // takes 2.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
                    + RoomMicInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.room_mic_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BatchGetMicInfosRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
            // Each list element is written as its own tag-3 record; an empty list adds nothing.
            RoomMicInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.room_mic_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BatchGetMicInfosRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the tag loop so the reader knows where this
            // message ends and nextTag returns -1 there.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If tag 1 appears twice, the later value overwrites the earlier one.
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
                    // Each tag-3 record appends one element, keeping wire order.
                    case 3: builder.room_mic_list.add(RoomMicInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded raw by their wire encoding and kept, so
                        // re-encoding preserves them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() throws if no tag-1 record was read.
            return builder.build();
        }

        @Override
        public BatchGetMicInfosRsp redact(BatchGetMicInfosRsp value) {
            Builder builder = value.newBuilder();
            // result and err_msg stay as they are, each list element goes through RoomMicInfo's
            // redaction, and unknown fields are dropped.
            Internal.redactElements(builder.room_mic_list, RoomMicInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<BatchGetMicInfosRsp, Builder> {
        public Integer result;

        public ByteString err_msg;

        public List<RoomMicInfo> room_mic_list;

        public Builder() {
            // The builder starts with an empty mutable list, so decode can append to it directly.
            room_mic_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder room_mic_list(List<RoomMicInfo> room_mic_list) {
            // Null elements are rejected. The caller's list is kept as is and is copied only when
            // build() runs.
            Internal.checkElementsNotNull(room_mic_list);
            this.room_mic_list = room_mic_list;
            return this;
        }

        @Override
        public BatchGetMicInfosRsp build() {
            // Only result is checked; err_msg may stay null and the list may stay empty.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new BatchGetMicInfosRsp(result, err_msg, room_mic_list, super.buildUnknownFields());
        }
    }
}
