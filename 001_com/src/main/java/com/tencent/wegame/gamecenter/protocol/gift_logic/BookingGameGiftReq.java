/*
 * Holds a request made of a string uid and a 64-bit game_id, and turns it into protobuf bytes and
 * back through the Wire library. Callers fill a Builder and call build, or pass both values to a
 * constructor. ADAPTER then sizes, writes, reads and redacts instances, and newBuilder copies a
 * message back into a Builder for edits. Either field may be null, which means the field is absent
 * from the wire. Unrecognised tags read during decode are kept in unknownFields, so encoding the
 * message again writes them back.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class BookingGameGiftReq extends Message<BookingGameGiftReq, BookingGameGiftReq.Builder> {
    /**
     * Codec for this message: every constructor passes it to the superclass, and callers use it to
     * encode, decode, size and redact instances.
     */
    public static final ProtoAdapter<BookingGameGiftReq> ADAPTER = new ProtoAdapter_BookingGameGiftReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    /**
     * Zero default for game_id; decode and the constructors leave a missing field null rather than
     * filling in this value.
     */
    public static final Long DEFAULT_GAME_ID = 0L;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    public final String uid;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 2
    )
    public final Long game_id;

    public BookingGameGiftReq(String uid, Long game_id) {
        this(uid, game_id, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not recognise, so that encode can
     * write them back unchanged; the two-argument constructor above passes ByteString.EMPTY.
     */
    public BookingGameGiftReq(String uid, Long game_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.game_id = game_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.game_id = game_id;
        // Carries the unknown bytes over, so a message rebuilt from this builder still encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BookingGameGiftReq)) return false;
        BookingGameGiftReq o = (BookingGameGiftReq) other;
        // unknownFields take part in the comparison, so two requests with equal uid and game_id
        // but different unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(game_id, o.game_id);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field in the superclass and 0 means not yet computed, so a message
        // whose hash really is 0 recomputes it on every call; the value is h*37 + uid hash, then
        // that times 37 plus the game_id hash, where h is the unknown bytes' hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (game_id != null) builder.append(", game_id=").append(game_id);
        // Each present field adds a leading ", ", and replacing the first two characters swaps
        // that separator for the class name: ", uid=a, game_id=5" becomes
        // "BookingGameGiftReq{uid=a, game_id=5}"; with no field set the buffer is empty, replace
        // clamps its end, and the result is "BookingGameGiftReq{}".
        return builder.replace(0, 2, "BookingGameGiftReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BookingGameGiftReq, Builder> {
        public String uid;

        public Long game_id;

        public Builder() {
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        @Override
        public BookingGameGiftReq build() {
            // Values are passed on as they stand, so uid or game_id may still be null in the built
            // message.
            return new BookingGameGiftReq(uid, game_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BookingGameGiftReq extends ProtoAdapter<BookingGameGiftReq> {
        ProtoAdapter_BookingGameGiftReq() {
            super(FieldEncoding.LENGTH_DELIMITED, BookingGameGiftReq.class);
        }

        @Override
        public int encodedSize(BookingGameGiftReq value) {
            // Must agree byte for byte with encode. A null field adds nothing, but a set zero
            // still counts; game_id 300 costs one tag byte plus a two-byte varint, and uid "abc"
            // costs a tag byte, a length byte and three bytes, five in all.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BookingGameGiftReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            // Unknown bytes go after the known fields, matching the last term of encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BookingGameGiftReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's span, which beginMessage bounds; if
            // a tag appears twice, the later value overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept rather than skipped, so unfamiliar fields survive a decode and
                        // encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the span opened by beginMessage; the same token must be passed back.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public BookingGameGiftReq redact(BookingGameGiftReq value) {
            Builder builder = value.newBuilder();
            // No field is marked redacted, so uid and game_id are kept and only the unknown fields
            // are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
