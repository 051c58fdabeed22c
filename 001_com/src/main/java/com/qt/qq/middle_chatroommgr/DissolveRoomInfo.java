/*
 * Defines an immutable Wire protobuf message holding a required unsigned 64-bit room_id, a
 * required unsigned 32-bit create_time and an optional forbid_time. Builder gathers the values and
 * build() rejects a missing room_id or create_time. The nested adapter encodes tags 1, 2 and then
 * 3 (only when set), followed by any unknown fields. Decoding reverses this through a Builder, and
 * redact() only strips unknown fields.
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

import okio.ByteString;

public final class DissolveRoomInfo extends Message<DissolveRoomInfo, DissolveRoomInfo.Builder> {
    public static final ProtoAdapter<DissolveRoomInfo> ADAPTER = new ProtoAdapter_DissolveRoomInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Decode does not fill in these defaults; a missing forbid_time stays null.
     */
    public static final Long DEFAULT_ROOM_ID = 0L;

    public static final Integer DEFAULT_CREATE_TIME = 0;

    public static final Integer DEFAULT_FORBID_TIME = 0;

    /**
     * room id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long room_id;

    /**
     * 创建时间
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer create_time;

    /**
     * Optional: null means absent, is not encoded, and is skipped by equals, hashCode and
     * toString.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer forbid_time;

    public DissolveRoomInfo(Long room_id, Integer create_time, Integer forbid_time) {
        // Creates the message with no unknown fields.
        this(room_id, create_time, forbid_time, ByteString.EMPTY);
    }

    public DissolveRoomInfo(Long room_id, Integer create_time, Integer forbid_time,
            ByteString unknownFields) {
        // Required values are stored as given; the four-argument constructor does not check them
        // for null, so direct callers must supply them.
        super(ADAPTER, unknownFields);
        this.room_id = room_id;
        this.create_time = create_time;
        this.forbid_time = forbid_time;
    }

    @Override
    public Builder newBuilder() {
        // Copies the three values and carries the unknown fields over, so a toBuilder/build round
        // trip keeps extra tags.
        Builder builder = new Builder();
        builder.room_id = room_id;
        builder.create_time = create_time;
        builder.forbid_time = forbid_time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DissolveRoomInfo)) return false;
        DissolveRoomInfo o = (DissolveRoomInfo) other;
        // room_id and create_time are compared with direct equals() calls and forbid_time with a
        // null-tolerant comparison, matching which fields build() requires.
        return unknownFields().equals(o.unknownFields())
                && room_id.equals(o.room_id)
                && create_time.equals(o.create_time)
                && Internal.equals(forbid_time, o.forbid_time);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited field; a value of 0 is taken as "not cached",
        // so it is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + room_id.hashCode();
            result = result * 37 + create_time.hashCode();
            result = result * 37 + (forbid_time != null ? forbid_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", room_id=").append(room_id);
        builder.append(", create_time=").append(create_time);
        if (forbid_time != null) builder.append(", forbid_time=").append(forbid_time);
        // Example: room_id=7, create_time=100 and no forbid_time prints
        // DissolveRoomInfo{room_id=7, create_time=100}.
        return builder.replace(0, 2, "DissolveRoomInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DissolveRoomInfo extends ProtoAdapter<DissolveRoomInfo> {
        ProtoAdapter_DissolveRoomInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DissolveRoomInfo.class);
        }

        @Override
        public int encodedSize(DissolveRoomInfo value) {
            // Example: room_id=7 (1+1), create_time=100 (1+1) and forbid_time=200 (1+2) gives 7
            // bytes, plus unknown-field bytes.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.room_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.create_time)
                    + (value.forbid_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.forbid_time) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DissolveRoomInfo value) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.room_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.create_time);
            if (value.forbid_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.forbid_time);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DissolveRoomInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Setters overwrite, so a tag seen twice keeps its last value.
                    case 1: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.create_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.forbid_time(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Any other tag is decoded by its wire type and stored as an unknown
                        // field, so it is written back out on re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if tag 1 or tag 2 was absent, so a decoded instance always has both required
            // values.
            return builder.build();
        }

        @Override
        public DissolveRoomInfo redact(DissolveRoomInfo value) {
            // Unknown fields are cleared; room_id, create_time and forbid_time are all kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DissolveRoomInfo, Builder> {
        public Long room_id;

        public Integer create_time;

        public Integer forbid_time;

        public Builder() {
        }

        /**
         * room id
         */
        public Builder room_id(Long room_id) {
            this.room_id = room_id;
            return this;
        }

        /**
         * 创建时间
         */
        public Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder forbid_time(Integer forbid_time) {
            this.forbid_time = forbid_time;
            return this;
        }

        @Override
        public DissolveRoomInfo build() {
            // Only the two required fields are checked; forbid_time may be null.
            if (room_id == null
                    || create_time == null) {
                throw Internal.missingRequiredFields(room_id, "room_id",
                        create_time, "create_time");
            }
            return new DissolveRoomInfo(room_id, create_time, forbid_time, super.buildUnknownFields());
        }
    }
}
