/*
 * Defines an immutable protobuf message that holds a room id, a user id, a creation time and an
 * optional forbid time, and converts it to and from the wire format through the Wire library.
 * Instances come from Builder.build(), which rejects a missing required field, or from the nested
 * adapter's decode(), which fills a Builder tag by tag and then calls build(). newBuilder() copies
 * a message back into a Builder so that a changed copy can be made. encode() writes the fields in
 * tag order, followed by any unknown fields kept from decoding.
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

public final class KickUserInfo extends Message<KickUserInfo, KickUserInfo.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<KickUserInfo> ADAPTER = new ProtoAdapter_KickUserInfo();

    /**
     * These are zero defaults for each field, but build() never applies them, so an unset
     * forbid_time stays null rather than becoming 0.
     */
    public static final Long DEFAULT_ROOM_ID = 0L;

    public static final Long DEFAULT_USER_ID = 0L;

    public static final Integer DEFAULT_CREATE_TIME = 0;

    public static final Integer DEFAULT_FORBID_TIME = 0;

    /**
     * The value is unsigned 64-bit on the wire but held in a signed Long, so wire values above
     * Long.MAX_VALUE read back negative. The field is required, so build() refuses null.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long room_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Long user_id;

    /**
     * The value is unsigned 32-bit on the wire but held in a signed Integer: a wire value of
     * 4294967295 decodes as -1, and encoding -1 writes the same bytes back.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Integer create_time;

    /**
     * This is the only optional field and may be null. encode(), encodedSize(), equals, hashCode
     * and toString each check for null before touching it.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer forbid_time;

    public KickUserInfo(Long room_id, Long user_id, Integer create_time, Integer forbid_time) {
        this(room_id, user_id, create_time, forbid_time, ByteString.EMPTY);
    }

    /**
     * encode() writes the unknownFields bytes back as they are, so tags this class does not know
     * survive a decode-encode round trip.
     */
    public KickUserInfo(Long room_id, Long user_id, Integer create_time, Integer forbid_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.room_id = room_id;
        this.user_id = user_id;
        this.create_time = create_time;
        this.forbid_time = forbid_time;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.room_id = room_id;
        builder.user_id = user_id;
        builder.create_time = create_time;
        builder.forbid_time = forbid_time;
        // The unknown fields are carried over so that a message rebuilt from this builder still
        // re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KickUserInfo)) return false;
        KickUserInfo o = (KickUserInfo) other;
        // The required fields are compared with plain equals, relying on build() having made them
        // non-null. forbid_time goes through Internal.equals so that two nulls match.
        return unknownFields().equals(o.unknownFields())
                && room_id.equals(o.room_id)
                && user_id.equals(o.user_id)
                && create_time.equals(o.create_time)
                && Internal.equals(forbid_time, o.forbid_time);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a message whose hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash. For example, an
            // unknown-fields hash of 1 and a room_id of 2 give 1*37+2 = 39 before user_id is
            // folded in.
            result = result * 37 + room_id.hashCode();
            result = result * 37 + user_id.hashCode();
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
        builder.append(", user_id=").append(user_id);
        builder.append(", create_time=").append(create_time);
        if (forbid_time != null) builder.append(", forbid_time=").append(forbid_time);
        // Every part starts with ", ", so replacing the first two characters turns ", room_id=5,
        // user_id=7, create_time=100" into "KickUserInfo{room_id=5, user_id=7, create_time=100}".
        return builder.replace(0, 2, "KickUserInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_KickUserInfo extends ProtoAdapter<KickUserInfo> {
        ProtoAdapter_KickUserInfo() {
            // LENGTH_DELIMITED means that when this message is nested in another, it is written as
            // a byte length followed by these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, KickUserInfo.class);
        }

        @Override
        public int encodedSize(KickUserInfo value) {
            // This must add up to exactly the bytes encode() writes, including the raw unknown
            // fields, because a length prefix for this message is taken from it.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.room_id)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.user_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.create_time)
                    + (value.forbid_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.forbid_time) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, KickUserInfo value) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.room_id);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.user_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.create_time);
            if (value.forbid_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.forbid_time);
            // Unknown fields are written after the known ones, so a decoded message re-encodes
            // with its known fields in ascending tag order and the unknown ones last.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public KickUserInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bytes. A tag seen twice keeps its
            // last value, because each case simply overwrites the Builder field.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 3: builder.create_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.forbid_time(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // A tag this class does not recognize is read with the raw adapter for its
                        // wire type and kept rather than dropped, so encode() writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // After the message is closed, build() throws if room_id, user_id or create_time never
            // appeared in the input.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public KickUserInfo redact(KickUserInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<KickUserInfo, Builder> {
        /**
         * The builder fields are public and mutable, so callers may assign them directly instead
         * of using the setters. Nothing is checked until build().
         */
        public Long room_id;

        public Long user_id;

        public Integer create_time;

        public Integer forbid_time;

        public Builder() {
        }

        public Builder room_id(Long room_id) {
            this.room_id = room_id;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder forbid_time(Integer forbid_time) {
            this.forbid_time = forbid_time;
            return this;
        }

        @Override
        public KickUserInfo build() {
            // forbid_time is left out of this check because it is optional. The exception names
            // each required field that is still null.
            if (room_id == null
                    || user_id == null
                    || create_time == null) {
                throw Internal.missingRequiredFields(room_id, "room_id",
                        user_id, "user_id",
                        create_time, "create_time");
            }
            return new KickUserInfo(room_id, user_id, create_time, forbid_time, super.buildUnknownFields());
        }
    }
}
