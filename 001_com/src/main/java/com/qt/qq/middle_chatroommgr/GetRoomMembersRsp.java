/*
 * Defines a Wire protobuf message for a room-members response: a required numeric result, optional
 * error bytes, required room creation time and sum, and a repeated list of UserInfoItem entries.
 * Instances are built through the nested Builder, which rejects a missing required field in build.
 * The shared ADAPTER turns instances into protobuf bytes and back, and decoding fills a Builder
 * one tag at a time before calling build. Tags the adapter does not know are kept as unknown
 * fields and written back out after the known ones.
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

public final class GetRoomMembersRsp extends Message<GetRoomMembersRsp, GetRoomMembersRsp.Builder> {
    /**
     * Single adapter shared by every instance; the constructor hands it to Message, and encode,
     * decode and redact all go through it.
     */
    public static final ProtoAdapter<GetRoomMembersRsp> ADAPTER = new ProtoAdapter_GetRoomMembersRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Schema defaults for callers to read; Builder does not fill them in, so an unset required
     * field makes build throw rather than fall back to 0.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;

    public static final Integer DEFAULT_ROOM_CREATE_TIME = 0;

    public static final Integer DEFAULT_SUM = 0;

    /**
     * Wire maps uint32 onto a signed Integer, so a wire value above Integer.MAX_VALUE shows up
     * negative, e.g. 4294967295 reads as -1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    /**
     * Only optional field; it may be null, which is why equals, hashCode, toString, encodedSize
     * and encode all check it.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString error_msg;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer room_create_time;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer sum;

    /**
     * Never null on a built message, because the constructor always stores a copy of the list.
     */
    @WireField(
            tag = 5,
            adapter = "com.qt.qq.middle_chatroommgr.UserInfoItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UserInfoItem> user_list;

    /**
     * Same as the full constructor with no unknown fields.
     */
    public GetRoomMembersRsp(Integer result, ByteString error_msg, Integer room_create_time, Integer sum, List<UserInfoItem> user_list) {
        this(result, error_msg, room_create_time, sum, user_list, ByteString.EMPTY);
    }

    public GetRoomMembersRsp(Integer result, ByteString error_msg, Integer room_create_time, Integer sum, List<UserInfoItem> user_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.error_msg = error_msg;
        this.room_create_time = room_create_time;
        this.sum = sum;
        // Stores an unmodifiable copy, so later edits to a builder's list cannot change this
        // message.
        this.user_list = Internal.immutableCopyOf("user_list", user_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.error_msg = error_msg;
        builder.room_create_time = room_create_time;
        builder.sum = sum;
        // Gives the builder its own mutable list, so adding to it leaves this message untouched.
        builder.user_list = Internal.copyOf("user_list", user_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetRoomMembersRsp)) return false;
        GetRoomMembersRsp o = (GetRoomMembersRsp) other;
        // Calls equals directly on the required fields, so it depends on them being non-null, as
        // build and decode ensure.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(error_msg, o.error_msg)
                && room_create_time.equals(o.room_create_time)
                && sum.equals(o.sum)
                && user_list.equals(o.user_list);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really comes out as 0 is just recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + room_create_time.hashCode();
            result = result * 37 + sum.hashCode();
            result = result * 37 + user_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", " so the first two characters can later be swapped for the
        // class name and brace.
        builder.append(", result=").append(result);
        if (error_msg != null) builder.append(", error_msg=").append(error_msg);
        builder.append(", room_create_time=").append(room_create_time);
        builder.append(", sum=").append(sum);
        if (!user_list.isEmpty()) builder.append(", user_list=").append(user_list);
        // For example ", result=0, room_create_time=5, sum=1" becomes "GetRoomMembersRsp{result=0,
        // room_create_time=5, sum=1}".
        return builder.replace(0, 2, "GetRoomMembersRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_GetRoomMembersRsp extends ProtoAdapter<GetRoomMembersRsp> {
        ProtoAdapter_GetRoomMembersRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetRoomMembersRsp.class);
        }

        @Override
        public int encodedSize(GetRoomMembersRsp value) {
            // Must count exactly the bytes encode writes, and skip error_msg under the same null
            // test. For example result 0 takes 2 bytes: a 1-byte key (tag 1, varint) and a 1-byte
            // value.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.error_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.error_msg) : 0)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.room_create_time)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sum)
                    + UserInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.user_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetRoomMembersRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.error_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.error_msg);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.room_create_time);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sum);
            UserInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.user_list);
            // Unknown fields kept from decode are written back as raw bytes after the known
            // fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetRoomMembersRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags may arrive in any order; a scalar tag seen twice keeps its last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.error_msg(ProtoAdapter.BYTES.decode(reader)); break;
                    case 3: builder.room_create_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.sum(ProtoAdapter.UINT32.decode(reader)); break;
                    // Each occurrence of tag 5 holds one element and is appended, so list order
                    // follows the wire order.
                    case 5: builder.user_list.add(UserInfoItem.ADAPTER.decode(reader)); break;
                    default: {
                        // Keeps an unrecognised field's tag, encoding and raw value so a later
                        // encode emits it again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if tag 1, 3 or 4 never appeared in the input.
            return builder.build();
        }

        @Override
        public GetRoomMembersRsp redact(GetRoomMembersRsp value) {
            Builder builder = value.newBuilder();
            // Redacts each list element through its own adapter and drops unknown fields; the
            // scalar fields pass through unchanged.
            Internal.redactElements(builder.user_list, UserInfoItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetRoomMembersRsp, Builder> {
        public Integer result;

        public ByteString error_msg;

        public Integer room_create_time;

        public Integer sum;

        public List<UserInfoItem> user_list;

        public Builder() {
            // Starts with an empty mutable list so decode can append to it without a setter call.
            user_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(ByteString error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder room_create_time(Integer room_create_time) {
            this.room_create_time = room_create_time;
            return this;
        }

        public Builder sum(Integer sum) {
            this.sum = sum;
            return this;
        }

        public Builder user_list(List<UserInfoItem> user_list) {
            // Throws if any element is null, then keeps the caller's list itself, so later edits
            // to it before build still count.
            Internal.checkElementsNotNull(user_list);
            this.user_list = user_list;
            return this;
        }

        @Override
        public GetRoomMembersRsp build() {
            // Null in any required field fails the build, and the exception names every missing
            // field.
            if (result == null
                    || room_create_time == null
                    || sum == null) {
                throw Internal.missingRequiredFields(result, "result",
                        room_create_time, "room_create_time",
                        sum, "sum");
            }
            return new GetRoomMembersRsp(result, error_msg, room_create_time, sum, user_list, super.buildUnknownFields());
        }
    }
}
