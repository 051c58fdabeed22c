/*
 * Defines a Wire protobuf message for a room broadcast request. It has six required unsigned
 * integer fields (business, room, client and broadcast type) plus an optional subtype and three
 * optional byte payloads. Instances are immutable: the nested Builder collects values, and its
 * build method refuses to produce a message while any required field is null. The nested adapter
 * writes the fields by tag number in ascending order, skipping null optional ones. Decoding feeds
 * each tag into a fresh Builder, so decoded input passes the same required-field check. Tags the
 * class does not recognise are kept as unknown fields and written back after the known ones.
 */
package com.qt.qq.middle_roommsgsvr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class OnlineBroadcastReq extends Message<OnlineBroadcastReq, OnlineBroadcastReq.Builder> {
    /**
     * The single codec for this type; the constructor hands it to the superclass, so every
     * instance serializes, sizes and redacts through ProtoAdapter_OnlineBroadcastReq.
     */
    public static final ProtoAdapter<OnlineBroadcastReq> ADAPTER = new ProtoAdapter_OnlineBroadcastReq();

    /**
     * The DEFAULT_ constants are assigned in the static block near the end of the class and hold
     * zero or ByteString.EMPTY. Builder.build and the adapter leave a null field null and do not
     * substitute these values.
     */
    public static final Integer DEFAULT_BIZ_ID;

    public static final Integer DEFAULT_BIZ_TYPE;

    public static final Long DEFAULT_ROOM_ID;

    public static final Integer DEFAULT_ROOM_TYPE;

    public static final Integer DEFAULT_CLIENT_TYPE;

    public static final Integer DEFAULT_BROADCAST_TYPE;

    public static final Integer DEFAULT_BROADCAST_SUBTYPE;

    public static final ByteString DEFAULT_CONTENT;

    public static final ByteString DEFAULT_MSG_BODY;

    public static final ByteString DEFAULT_MSG_EXT_INFO;

    private static final long serialVersionUID = 0L;

    /**
     * A UINT32 on the wire held in a signed Integer, so a wire value above 2147483647 shows up
     * here as a negative number; the same holds for every other UINT32 field below.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer biz_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Integer biz_type;

    /**
     * UINT64 held in a signed Long; wire values above 9223372036854775807 appear negative.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Long room_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final Integer room_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public final Integer client_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final Integer broadcast_type;

    /**
     * Optional: null means absent. Encode and toString skip it, and equals compares it with the
     * null-tolerant Internal.equals.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 7
    )
    public final Integer broadcast_subtype;

    /**
     * Null means the field is absent and is not written. An empty ByteString is not the same: it
     * is still encoded as tag 8 with length zero.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 8
    )
    public final ByteString content;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 9
    )
    public final ByteString msg_body;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 10
    )
    public final ByteString msg_ext_info;

    /**
     * Convenience constructor that attaches no unknown fields. Unlike Builder.build it checks
     * nothing, and equals and hashCode call methods directly on the six required fields, so
     * callers must pass them non-null.
     */
    public OnlineBroadcastReq(
            Integer biz_id,
            Integer biz_type,
            Long room_id,
            Integer room_type,
            Integer client_type,
            Integer broadcast_type,
            Integer broadcast_subtype,
            ByteString content,
            ByteString msg_body,
            ByteString msg_ext_info) {
        this(biz_id, biz_type, room_id, room_type, client_type, broadcast_type, broadcast_subtype, content, msg_body, msg_ext_info, ByteString.EMPTY);
    }

    public OnlineBroadcastReq(
            Integer biz_id,
            Integer biz_type,
            Long room_id,
            Integer room_type,
            Integer client_type,
            Integer broadcast_type,
            Integer broadcast_subtype,
            ByteString content,
            ByteString msg_body,
            ByteString msg_ext_info,
            ByteString unknownFields) {
        // The superclass keeps the unknown-field bytes, which newBuilder, equals, hashCode and the
        // adapter's encode read back through unknownFields().
        super(ADAPTER, unknownFields);
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_id = room_id;
        this.room_type = room_type;
        this.client_type = client_type;
        this.broadcast_type = broadcast_type;
        this.broadcast_subtype = broadcast_subtype;
        this.content = content;
        this.msg_body = msg_body;
        this.msg_ext_info = msg_ext_info;
    }

    /**
     * Copies every field plus the unknown fields, so calling build on the result yields a message
     * equal to this one; redact depends on this full copy.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.biz_id = this.biz_id;
        builder.biz_type = this.biz_type;
        builder.room_id = this.room_id;
        builder.room_type = this.room_type;
        builder.client_type = this.client_type;
        builder.broadcast_type = this.broadcast_type;
        builder.broadcast_subtype = this.broadcast_subtype;
        builder.content = this.content;
        builder.msg_body = this.msg_body;
        builder.msg_ext_info = this.msg_ext_info;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OnlineBroadcastReq)) {
            return false;
        } else {
            OnlineBroadcastReq o = (OnlineBroadcastReq)other;
            // Unknown fields are compared first. The required fields use plain equals, which
            // relies on this instance's values being non-null, and the optional ones use
            // Internal.equals, where two nulls count as equal.
            return this.unknownFields().equals(o.unknownFields()) && this.biz_id.equals(o.biz_id) && this.biz_type.equals(o.biz_type) && this.room_id.equals(o.room_id) && this.room_type.equals(o.room_type) && this.client_type.equals(o.client_type) && this.broadcast_type.equals(o.broadcast_type) && Internal.equals(this.broadcast_subtype, o.broadcast_subtype) && Internal.equals(this.content, o.content) && Internal.equals(this.msg_body, o.msg_body) && Internal.equals(this.msg_ext_info, o.msg_ext_info);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.unknownFields().hashCode();
            result1 = result1 * 37 + this.biz_id.hashCode();
            result1 = result1 * 37 + this.biz_type.hashCode();
            result1 = result1 * 37 + this.room_id.hashCode();
            result1 = result1 * 37 + this.room_type.hashCode();
            result1 = result1 * 37 + this.client_type.hashCode();
            result1 = result1 * 37 + this.broadcast_type.hashCode();
            // A null optional field contributes 0, the same as an Integer 0. Null and 0 therefore
            // hash alike while equals still tells them apart, which the hash contract allows.
            result1 = result1 * 37 + (this.broadcast_subtype != null ? this.broadcast_subtype.hashCode() : 0);
            result1 = result1 * 37 + (this.content != null ? this.content.hashCode() : 0);
            result1 = result1 * 37 + (this.msg_body != null ? this.msg_body.hashCode() : 0);
            result1 = result1 * 37 + (this.msg_ext_info != null ? this.msg_ext_info.hashCode() : 0);
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every entry, including the first, is written with a leading ", " separator, which the
        // final replace strips off.
        builder.append(", biz_id=").append(this.biz_id);
        builder.append(", biz_type=").append(this.biz_type);
        builder.append(", room_id=").append(this.room_id);
        builder.append(", room_type=").append(this.room_type);
        builder.append(", client_type=").append(this.client_type);
        builder.append(", broadcast_type=").append(this.broadcast_type);
        if (this.broadcast_subtype != null) {
            builder.append(", broadcast_subtype=").append(this.broadcast_subtype);
        }

        if (this.content != null) {
            builder.append(", content=").append(this.content);
        }

        if (this.msg_body != null) {
            builder.append(", msg_body=").append(this.msg_body);
        }

        if (this.msg_ext_info != null) {
            builder.append(", msg_ext_info=").append(this.msg_ext_info);
        }

        // Swaps the first two characters (the leading ", ") for the class name and brace. For
        // example ", biz_id=1, biz_type=2…" becomes "OnlineBroadcastReq{biz_id=1, biz_type=2…}".
        return builder.replace(0, 2, "OnlineBroadcastReq{").append('}').toString();
    }

    static {
        // All defaults are zero or ByteString.EMPTY and are set here in declaration order.
        DEFAULT_BIZ_ID = 0;
        DEFAULT_BIZ_TYPE = 0;
        DEFAULT_ROOM_ID = 0L;
        DEFAULT_ROOM_TYPE = 0;
        DEFAULT_CLIENT_TYPE = 0;
        DEFAULT_BROADCAST_TYPE = 0;
        DEFAULT_BROADCAST_SUBTYPE = 0;
        DEFAULT_CONTENT = ByteString.EMPTY;
        DEFAULT_MSG_BODY = ByteString.EMPTY;
        DEFAULT_MSG_EXT_INFO = ByteString.EMPTY;
    }

    private static final class ProtoAdapter_OnlineBroadcastReq extends ProtoAdapter<OnlineBroadcastReq> {
        ProtoAdapter_OnlineBroadcastReq() {
            // LENGTH_DELIMITED because a message nested inside another message is written as a
            // length-prefixed blob.
            super(FieldEncoding.LENGTH_DELIMITED, OnlineBroadcastReq.class);
        }

        public int encodedSize(OnlineBroadcastReq value) {
            // Must equal exactly the byte count encode writes, because a writer prefixing a nested
            // message with its length uses this number. It therefore skips the same null optionals
            // as encode and adds the raw unknown-field size.
            return UINT32.encodedSizeWithTag(1, value.biz_id) + UINT32.encodedSizeWithTag(2, value.biz_type) + UINT64.encodedSizeWithTag(3, value.room_id) + UINT32.encodedSizeWithTag(4, value.room_type) + UINT32.encodedSizeWithTag(5, value.client_type) + UINT32.encodedSizeWithTag(6, value.broadcast_type) + (value.broadcast_subtype != null ? UINT32.encodedSizeWithTag(7, value.broadcast_subtype) : 0) + (value.content != null ? BYTES.encodedSizeWithTag(8, value.content) : 0) + (value.msg_body != null ? BYTES.encodedSizeWithTag(9, value.msg_body) : 0) + (value.msg_ext_info != null ? BYTES.encodedSizeWithTag(10, value.msg_ext_info) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OnlineBroadcastReq value) throws IOException {
            // The required fields are written unconditionally in ascending tag order, followed by
            // the optional ones that are non-null.
            UINT32.encodeWithTag(writer, 1, value.biz_id);
            UINT32.encodeWithTag(writer, 2, value.biz_type);
            UINT64.encodeWithTag(writer, 3, value.room_id);
            UINT32.encodeWithTag(writer, 4, value.room_type);
            UINT32.encodeWithTag(writer, 5, value.client_type);
            UINT32.encodeWithTag(writer, 6, value.broadcast_type);
            if (value.broadcast_subtype != null) {
                UINT32.encodeWithTag(writer, 7, value.broadcast_subtype);
            }

            if (value.content != null) {
                BYTES.encodeWithTag(writer, 8, value.content);
            }

            if (value.msg_body != null) {
                BYTES.encodeWithTag(writer, 9, value.msg_body);
            }

            if (value.msg_ext_info != null) {
                BYTES.encodeWithTag(writer, 10, value.msg_ext_info);
            }

            // Unknown fields go out as raw bytes after the known ones. A decode then re-encode
            // keeps unrecognised tags, but moves them to the end.
            writer.writeBytes(value.unknownFields());
        }

        public OnlineBroadcastReq decode(ProtoReader reader) throws IOException {
            OnlineBroadcastReq.Builder builder = new OnlineBroadcastReq.Builder();
            // The token from beginMessage must be passed back to endMessage, which checks that
            // exactly this message's bytes were consumed.
            long token = reader.beginMessage();

            // Both loops are endless; the method leaves only through the return at end of message
            // or through an exception from the reader or build.
            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    // nextTag returns -1 at the end of this message. build then runs, so input
                    // lacking any of tags 1 to 6 throws from Internal.missingRequiredFields
                    // instead of returning a partial message.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    // Each setter replaces the field, so if a tag appears twice the last value
                    // read wins.
                    switch(tag) {
                        case 1:
                            builder.biz_id(UINT32.decode(reader));
                            break;
                        case 2:
                            builder.biz_type(UINT32.decode(reader));
                            break;
                        case 3:
                            builder.room_id(UINT64.decode(reader));
                            break;
                        case 4:
                            builder.room_type(UINT32.decode(reader));
                            break;
                        case 5:
                            builder.client_type(UINT32.decode(reader));
                            break;
                        case 6:
                            builder.broadcast_type(UINT32.decode(reader));
                            break;
                        case 7:
                            builder.broadcast_subtype(UINT32.decode(reader));
                            break;
                        case 8:
                            builder.content(BYTES.decode(reader));
                            break;
                        case 9:
                            builder.msg_body(BYTES.decode(reader));
                            break;
                        case 10:
                            builder.msg_ext_info(BYTES.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is decoded by its wire type alone and stored
                            // with that type, so encode can later write it back unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        /**
         * Copies the message and drops its unknown fields. No known field is marked for redaction,
         * so all ten are kept as they are.
         */
        public OnlineBroadcastReq redact(OnlineBroadcastReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable accumulator: fields can be set directly or through the chained setters, and
     * nothing is checked until build.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<OnlineBroadcastReq, Builder> {
        public Integer biz_id;

        public Integer biz_type;

        public Long room_id;

        public Integer room_type;

        public Integer client_type;

        public Integer broadcast_type;

        public Integer broadcast_subtype;

        public ByteString content;

        public ByteString msg_body;

        public ByteString msg_ext_info;

        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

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

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder broadcast_type(Integer broadcast_type) {
            this.broadcast_type = broadcast_type;
            return this;
        }

        public Builder broadcast_subtype(Integer broadcast_subtype) {
            this.broadcast_subtype = broadcast_subtype;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        public Builder msg_body(ByteString msg_body) {
            this.msg_body = msg_body;
            return this;
        }

        public Builder msg_ext_info(ByteString msg_ext_info) {
            this.msg_ext_info = msg_ext_info;
            return this;
        }

        public OnlineBroadcastReq build() {
            // This checks only the six required fields; the four optional ones may stay null.
            if (this.biz_id == null || this.biz_type == null || this.room_id == null || this.room_type == null || this.client_type == null || this.broadcast_type == null) {
                // Receives each value with its name so the error can list which of the required
                // fields were null.
                throw Internal.missingRequiredFields(this.biz_id, "biz_id", this.biz_type, "biz_type", this.room_id, "room_id", this.room_type, "room_type", this.client_type, "client_type", this.broadcast_type, "broadcast_type");
            }
            // buildUnknownFields gathers whatever addUnknownField or addUnknownFields collected,
            // such as tags kept by decode or fields copied by newBuilder.
            return new OnlineBroadcastReq(this.biz_id, this.biz_type, this.room_id, this.room_type, this.client_type, this.broadcast_type, this.broadcast_subtype, this.content, this.msg_body, this.msg_ext_info, super.buildUnknownFields());
        }
    }
}
