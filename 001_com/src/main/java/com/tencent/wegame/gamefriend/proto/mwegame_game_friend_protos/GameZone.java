/*
 * Holds one game-zone record, made of two int32 numbers and three raw byte fields, as an immutable
 * Wire protobuf message, and converts it to and from protobuf bytes through the nested adapter.
 * Decoding fills a Builder tag by tag and then calls build(), while newBuilder() copies a message
 * back into a Builder for edits. Any field may be null. A null field is left out of encoding,
 * equality, hashing and toString rather than replaced by a default. Bytes under tags other than 1
 * to 5 are kept as unknown fields and written back after the known ones when the message is
 * encoded again.
 */
package com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GameZone extends Message<GameZone, GameZone.Builder> {
    /**
     * Handed to the Message superclass by every constructor, and used by callers to encode
     * GameZone values to bytes or decode them from bytes.
     */
    public static final ProtoAdapter<GameZone> ADAPTER = new ProtoAdapter_GameZone();

    /**
     * These defaults are not applied by build() or the constructors, so a field that was never set
     * stays null and is simply not encoded.
     */
    public static final Integer DEFAULT_PLATID = 0;

    public static final Integer DEFAULT_PARTITION = 0;

    public static final ByteString DEFAULT_ZONE_NAME = ByteString.EMPTY;

    public static final ByteString DEFAULT_ROLE_ID = ByteString.EMPTY;

    public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer platid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer partition;

    /**
     * Stored as raw bytes rather than a String, so no character set is applied when encoding or
     * decoding; turning it into text is left to the caller.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 3)
    public final ByteString zone_name;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 4)
    public final ByteString role_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 5)
    public final ByteString role_name;

    /**
     * Same as the full constructor, but with no unknown fields attached.
     */
    public GameZone(Integer platid, Integer partition, ByteString zone_name,
                    ByteString role_id, ByteString role_name) {
        this(platid, partition, zone_name, role_id, role_name, ByteString.EMPTY);
    }

    public GameZone(Integer platid, Integer partition, ByteString zone_name,
                    ByteString role_id, ByteString role_name,
                    ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.platid = platid;
        this.partition = partition;
        this.zone_name = zone_name;
        this.role_id = role_id;
        this.role_name = role_name;
    }

    @Override
    public Builder newBuilder() {
        // Copies each field and the unknown fields into a fresh Builder, so changing the builder
        // never alters this immutable message.
        Builder builder = new Builder();
        builder.platid = platid;
        builder.partition = partition;
        builder.zone_name = zone_name;
        builder.role_id = role_id;
        builder.role_name = role_name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GameZone)) return false;
        GameZone o = (GameZone) other;
        // Unknown fields take part in equality, so two messages with the same five values but
        // different extra tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(platid, o.platid)
                && Internal.equals(partition, o.partition)
                && Internal.equals(zone_name, o.zone_name)
                && Internal.equals(role_id, o.role_id)
                && Internal.equals(role_name, o.role_name);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass's hashCode field, and zero means not yet computed,
        // so a message whose hash really is zero is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (platid != null ? platid.hashCode() : 0);
            result = result * 37 + (partition != null ? partition.hashCode() : 0);
            result = result * 37 + (zone_name != null ? zone_name.hashCode() : 0);
            result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
            result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (platid != null) builder.append(", platid=").append(platid);
        if (partition != null) builder.append(", partition=").append(partition);
        if (zone_name != null) builder.append(", zone_name=").append(zone_name);
        if (role_id != null) builder.append(", role_id=").append(role_id);
        if (role_name != null) builder.append(", role_name=").append(role_name);
        // Each present field is appended with a leading ", ", and replacing the first two
        // characters swaps that separator for the class name. For example, platid=1 and
        // partition=2 give GameZone{platid=1, partition=2}. With no fields set, the replace acts
        // on an empty buffer and gives GameZone{}.
        return builder.replace(0, 2, "GameZone{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED because an embedded GameZone is written as a length-prefixed block of
     * bytes.
     */
    private static final class ProtoAdapter_GameZone extends ProtoAdapter<GameZone> {
        ProtoAdapter_GameZone() {
            super(FieldEncoding.LENGTH_DELIMITED, GameZone.class);
        }

        @Override
        public int encodedSize(GameZone value) {
            // Must agree exactly with encode(), with the same null checks and tags. For example,
            // platid=1 costs 2 bytes (one key byte and one varint byte), a 4-byte zone_name costs
            // 6 (key, length, payload), and a negative int32 takes 10 varint bytes.
            return (value.platid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.platid) : 0)
                    + (value.partition != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.partition) : 0)
                    + (value.zone_name != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.zone_name) : 0)
                    + (value.role_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.role_id) : 0)
                    + (value.role_name != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.role_name) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GameZone value) throws IOException {
            if (value.platid != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.platid);
            if (value.partition != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.partition);
            if (value.zone_name != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.zone_name);
            if (value.role_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.role_id);
            if (value.role_name != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.role_name);
            // Unknown fields are written last, after the known tags, so re-encoding a decoded
            // message keeps bytes that this schema does not name.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GameZone decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage, and nextTag returns -1 at
            // the end of this message's bytes, not at the end of the whole stream.
            long token = reader.beginMessage();
            // If a tag appears twice, the builder setter overwrites the earlier value, so the last
            // one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.platid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.partition(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.zone_name(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 4:
                        builder.role_id(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 5:
                        builder.role_name(ProtoAdapter.BYTES.decode(reader));
                        break;
                    // For an unrecognised tag, the wire type is peeked and the raw value is read
                    // with the matching adapter, so the reader moves past it and the value is kept
                    // for re-encoding.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GameZone redact(GameZone value) {
            // Drops only the unknown fields; the five declared fields, role_id and role_name
            // included, are copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Public fields can be assigned directly or through the chained setters below, and nothing is
     * validated before build().
     */
    public static final class Builder extends Message.Builder<GameZone, Builder> {
        public Integer platid;

        public Integer partition;

        public ByteString zone_name;

        public ByteString role_id;

        public ByteString role_name;

        public Builder platid(Integer platid) {
            this.platid = platid;
            return this;
        }

        public Builder partition(Integer partition) {
            this.partition = partition;
            return this;
        }

        public Builder zone_name(ByteString zone_name) {
            this.zone_name = zone_name;
            return this;
        }

        public Builder role_id(ByteString role_id) {
            this.role_id = role_id;
            return this;
        }

        public Builder role_name(ByteString role_name) {
            this.role_name = role_name;
            return this;
        }

        @Override
        public GameZone build() {
            // Passes null fields through as null and attaches any unknown fields collected during
            // decode.
            return new GameZone(platid, partition, zone_name, role_id, role_name, super.buildUnknownFields());
        }
    }
}
