/*
 * Holds a protobuf message with a required user_id (tag 1) and optional room_id, room_type and
 * create_time (tags 2–4), plus any unknown fields read off the wire. Instances are immutable.
 * Changes go through newBuilder(), which copies every field and the unknown bytes into a mutable
 * Builder whose build() rejects a missing user_id. The nested adapter, exposed as ADAPTER and
 * handed to the Message super constructor, sizes and writes the fields in tag order followed by
 * the saved unknown bytes, and decodes by filling a Builder tag by tag.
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

public final class UserRoomInfo extends Message<UserRoomInfo, UserRoomInfo.Builder> {
    /**
     * Zero defaults for each field, assigned in the static block below, where the boxed Long zero
     * and Integer zero are each shared by two constants.
     */
    public static final Integer DEFAULT_CREATE_TIME;
    public static final Long DEFAULT_ROOM_ID;
    public static final Integer DEFAULT_ROOM_TYPE;
    public static final Long DEFAULT_USER_ID;
    private static final long serialVersionUID = 0;
    /**
     * UINT32 on the wire but held in a signed Integer, so values at or above 2^31 read back as
     * negative.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 4)
    public final Integer create_time;
    /**
     * UINT64 held in a signed Long, so values above Long.MAX_VALUE appear negative.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", tag = 2)
    public final Long room_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    public final Integer room_type;
    /**
     * The only required field; Builder.build() refuses to create a message without it.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long user_id;
    /**
     * One adapter shared by all instances through the super constructor; it encodes, decodes and
     * sizes this message type.
     */
    public static final ProtoAdapter<UserRoomInfo> ADAPTER = new ProtoAdapter_UserRoomInfo();

    static {
        Long l = 0L;
        DEFAULT_USER_ID = l;
        DEFAULT_ROOM_ID = l;
        Integer num = 0;
        DEFAULT_ROOM_TYPE = num;
        DEFAULT_CREATE_TIME = num;
    }

    public UserRoomInfo(Long user_id, Long room_id, Integer room_type, Integer create_time) {
        this(user_id, room_id, room_type, create_time, ByteString.EMPTY);
    }

    /**
     * Stores the values as given without checking user_id, so the required-field rule is enforced
     * only on the Builder path.
     */
    public UserRoomInfo(Long user_id, Long room_id, Integer room_type, Integer create_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.room_id = room_id;
        this.room_type = room_type;
        this.create_time = create_time;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = this.user_id;
        builder.room_id = this.room_id;
        builder.room_type = this.room_type;
        builder.create_time = this.create_time;
        // Carrying the unknown fields over keeps a round trip through the builder from dropping
        // bytes read from unrecognized tags.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserRoomInfo)) {
            return false;
        }
        UserRoomInfo o = (UserRoomInfo) other;
        // Unknown fields take part in equality, so messages with the same known values but
        // different extra tags are unequal. Internal.equals lets two null optional fields count as
        // equal.
        return unknownFields().equals(o.unknownFields()) && this.user_id.equals(o.user_id) && Internal.equals(this.room_id, o.room_id) && Internal.equals(this.room_type, o.room_type) && Internal.equals(this.create_time, o.create_time);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash
        // that really works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Each step multiplies the running total by 37 and adds the next field's hash, a null
            // optional counting as 0. For example, unknown-field hash h, user_id 5 and the rest
            // null give (h*37+5)*37*37*37.
            int result2 = ((unknownFields().hashCode() * 37) + this.user_id.hashCode()) * 37;
            int i = 0;
            int hashCode = (result2 + (this.room_id != null ? this.room_id.hashCode() : 0)) * 37;
            if (this.room_type != null) {
                i = this.room_type.hashCode();
            }
            result = ((hashCode + i) * 37) + (this.create_time != null ? this.create_time.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", " so the first two characters can later be swapped for the
        // class name; null optional fields are left out.
        builder.append(", user_id=").append(this.user_id);
        if (this.room_id != null) {
            builder.append(", room_id=").append(this.room_id);
        }
        if (this.room_type != null) {
            builder.append(", room_type=").append(this.room_type);
        }
        if (this.create_time != null) {
            builder.append(", create_time=").append(this.create_time);
        }
        // For example, user_id 5 and room_id 9 give UserRoomInfo{user_id=5, room_id=9}.
        return builder.replace(0, 2, "UserRoomInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_UserRoomInfo extends ProtoAdapter<UserRoomInfo> {
        ProtoAdapter_UserRoomInfo() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserRoomInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(UserRoomInfo value) {
            // Adds the tag-plus-varint size of each present field and the raw length of the
            // unknown fields, matching exactly what encode writes.
            int size = ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id);
            int size2 = size + (value.room_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(2, value.room_id) : 0);
            if (value.room_type != null) {
                size2 += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.room_type);
            }
            if (value.create_time != null) {
                size2 += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.create_time);
            }
            return size2 + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, UserRoomInfo value) throws IOException {
            // Known fields go out in tag order with null optionals skipped, then the unknown bytes
            // verbatim, so tags this class does not recognize survive a re-encode.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id);
            if (value.room_id != null) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.room_id);
            }
            if (value.room_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.room_type);
            }
            if (value.create_time != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.create_time);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public UserRoomInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage once nextTag returns -1,
            // which marks the end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // wins.
                            builder.user_id(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 2:
                            builder.room_id(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 3:
                            builder.room_type(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 4:
                            builder.create_time(ProtoAdapter.UINT32.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are decoded by their wire encoding and kept on the
                            // builder, so they reappear in unknownFields() and in encode output.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    // Throws when tag 1 never appeared, because build() requires user_id.
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public UserRoomInfo redact(UserRoomInfo value) {
            Builder builder = value.newBuilder();
            // Redaction only drops the unknown fields; the four known fields are copied unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message. Setters return this for chaining, and fields may stay
     * null until build().
     */
    public static final class Builder extends Message.Builder<UserRoomInfo, Builder> {
        public Integer create_time;
        public Long room_id;
        public Integer room_type;
        public Long user_id;

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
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

        public Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder() {
        }

        @Override // com.squareup.wire.Message.Builder
        public UserRoomInfo build() {
            Long l = this.user_id;
            if (l != null) {
                return new UserRoomInfo(l, this.room_id, this.room_type, this.create_time, super.buildUnknownFields());
            }
            // Internal.missingRequiredFields takes value/name pairs and lists the names whose
            // value is null, here only user_id.
            throw Internal.missingRequiredFields(l, "user_id");
        }
    }
}
