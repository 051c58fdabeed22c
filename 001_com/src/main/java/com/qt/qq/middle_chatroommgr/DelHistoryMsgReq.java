/*
 * Defines an immutable Wire protobuf request message with four required room and business numbers,
 * an optional is_delall value and a repeated list of unsigned 32-bit message ids. Builder collects
 * values and checks the required ones. The nested adapter encodes the fields in tag order 1 to 6,
 * then appends any unknown fields. Decoding goes the other way: it fills a Builder tag by tag and
 * finishes with build(). Instances are created either through Builder.build() or by calling the
 * constructors directly.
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

public final class DelHistoryMsgReq extends Message<DelHistoryMsgReq, DelHistoryMsgReq.Builder> {
    /**
     * Single shared codec, also handed to the Message superclass, so encode(), decode() and size
     * checks on any instance go through this adapter.
     */
    public static final ProtoAdapter<DelHistoryMsgReq> ADAPTER = new ProtoAdapter_DelHistoryMsgReq();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never applied by decode: an absent optional field stays null and an
     * absent required field makes build() throw.
     */
    public static final Integer DEFAULT_BIZ_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    public static final Long DEFAULT_ROOM_ID = 0L;

    public static final Integer DEFAULT_ROOM_TYPE = 0;

    public static final Integer DEFAULT_IS_DELALL = 0;

    /**
     * 业务ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_id;

    /**
     * 业务类型
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long room_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer room_type;

    /**
     * The only field that may be null after build(); encodedSize, encode, equals, hashCode and
     * toString each treat null as "not present" rather than as 0.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_delall;

    /**
     * 待删除消息列表
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REPEATED
    )
    public final List<Integer> msg_id_list;

    public DelHistoryMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
            Integer is_delall, List<Integer> msg_id_list) {
        // Starts with no unknown fields, so a message built here re-encodes only the six declared
        // fields.
        this(biz_id, biz_type, room_id, room_type, is_delall, msg_id_list, ByteString.EMPTY);
    }

    public DelHistoryMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
            Integer is_delall, List<Integer> msg_id_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_id = room_id;
        this.room_type = room_type;
        this.is_delall = is_delall;
        // Stores an unmodifiable copy, so later changes to the caller's list, including the list
        // held by a Builder, do not reach this message.
        this.msg_id_list = Internal.immutableCopyOf("msg_id_list", msg_id_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        builder.room_id = room_id;
        builder.room_type = room_type;
        builder.is_delall = is_delall;
        // Gives the builder its own mutable copy, so adding ids to the builder leaves this
        // immutable message unchanged.
        builder.msg_id_list = Internal.copyOf("msg_id_list", msg_id_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DelHistoryMsgReq)) return false;
        DelHistoryMsgReq o = (DelHistoryMsgReq) other;
        // Calls equals() directly on the four required fields, so they must be non-null; build()
        // guarantees this, while direct constructor callers must ensure it themselves.
        return unknownFields().equals(o.unknownFields())
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && room_id.equals(o.room_id)
                && room_type.equals(o.room_type)
                && Internal.equals(is_delall, o.is_delall)
                && msg_id_list.equals(o.msg_id_list);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not computed yet"; a
        // message whose real hash is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + room_id.hashCode();
            result = result * 37 + room_type.hashCode();
            result = result * 37 + (is_delall != null ? is_delall.hashCode() : 0);
            result = result * 37 + msg_id_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        builder.append(", room_id=").append(room_id);
        builder.append(", room_type=").append(room_type);
        if (is_delall != null) builder.append(", is_delall=").append(is_delall);
        if (!msg_id_list.isEmpty()) builder.append(", msg_id_list=").append(msg_id_list);
        // Each field is appended with a leading ", " and the first two characters are then swapped
        // for the class prefix; with is_delall null and an empty list, for example, the result is
        // DelHistoryMsgReq{biz_id=1, biz_type=2, room_id=3, room_type=4}.
        return builder.replace(0, 2, "DelHistoryMsgReq{").append('}').toString();
    }

    private static final class ProtoAdapter_DelHistoryMsgReq extends ProtoAdapter<DelHistoryMsgReq> {
        ProtoAdapter_DelHistoryMsgReq() {
            super(FieldEncoding.LENGTH_DELIMITED, DelHistoryMsgReq.class);
        }

        @Override
        public int encodedSize(DelHistoryMsgReq value) {
            // Sum of tag plus varint bytes per field. Example: biz_id=1, biz_type=2, room_id=300,
            // room_type=4, is_delall null, ids [5,6] gives 2+2+3+2+0+(2+2) = 13 bytes, plus any
            // unknown-field bytes.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
                    + (value.is_delall != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.is_delall) : 0)
                    + ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(6, value.msg_id_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DelHistoryMsgReq value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
            if (value.is_delall != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.is_delall);
            // Each list element is written as its own tag-6 entry; an empty list writes nothing.
            ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 6, value.msg_id_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DelHistoryMsgReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bounds, which beginMessage() set
            // and endMessage(token) closes.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Setters overwrite, so if a scalar tag appears twice in the input the last
                    // value wins.
                    case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.is_delall(ProtoAdapter.UINT32.decode(reader)); break;
                    // Tag 6 appends instead of overwriting, so repeated entries accumulate in wire
                    // order.
                    case 6: builder.msg_id_list.add(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept, so re-encoding this message preserves them byte for byte after the
                        // known fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if any of tags 1 to 4 was missing from the input, so a partial message never
            // decodes successfully.
            return builder.build();
        }

        @Override
        public DelHistoryMsgReq redact(DelHistoryMsgReq value) {
            // Only the unknown fields are dropped; no field here is marked redacted, so every
            // known value is kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DelHistoryMsgReq, Builder> {
        public Integer biz_id;

        public Integer biz_type;

        public Long room_id;

        public Integer room_type;

        public Integer is_delall;

        public List<Integer> msg_id_list;

        public Builder() {
            // Starts with an empty mutable list so decode() and callers can add() ids without
            // setting a list first.
            msg_id_list = Internal.newMutableList();
        }

        /**
         * 业务ID
         */
        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

        /**
         * 业务类型
         */
        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        public Builder room_id(Long room_id) {
            this.room_id = room_id;
            return this;
        }

        public Builder room_type(Integer room_type) {
            this.room_type = room_type;
            return this;
        }

        public Builder is_delall(Integer is_delall) {
            this.is_delall = is_delall;
            return this;
        }

        /**
         * 待删除消息列表
         */
        public Builder msg_id_list(List<Integer> msg_id_list) {
            // Rejects a list that contains null, but then keeps the caller's list object itself;
            // the copy happens only when build() calls the constructor.
            Internal.checkElementsNotNull(msg_id_list);
            this.msg_id_list = msg_id_list;
            return this;
        }

        @Override
        public DelHistoryMsgReq build() {
            // Only tags 1 to 4 are checked; is_delall may stay null and msg_id_list is never null
            // because the constructor creates it.
            if (biz_id == null
                    || biz_type == null
                    || room_id == null
                    || room_type == null) {
                throw Internal.missingRequiredFields(biz_id, "biz_id",
                        biz_type, "biz_type",
                        room_id, "room_id",
                        room_type, "room_type");
            }
            return new DelHistoryMsgReq(biz_id, biz_type, room_id, room_type, is_delall, msg_id_list, super.buildUnknownFields());
        }
    }
}
