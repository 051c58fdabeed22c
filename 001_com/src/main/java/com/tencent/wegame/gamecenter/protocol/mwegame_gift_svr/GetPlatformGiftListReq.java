/*
 * Holds a paged gift-list request of three optional numeric fields and converts it to and from the
 * protobuf wire format through the Wire library. Callers fill a Builder or use a constructor. The
 * nested adapter's encodedSize and encode then write each non-null field. decode goes the other
 * way, filling a Builder tag by tag and calling build. Unset fields stay null and are skipped on
 * the wire, and tags the class does not know are carried in unknownFields so a decode-then-encode
 * round trip keeps them.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetPlatformGiftListReq extends Message<GetPlatformGiftListReq, GetPlatformGiftListReq.Builder> {
    /**
     * Single shared adapter that the superclass constructor receives; it does all encoding,
     * decoding and redaction for this type.
     */
    public static final ProtoAdapter<GetPlatformGiftListReq> ADAPTER = new ProtoAdapter_GetPlatformGiftListReq();

    /**
     * build and decode never apply these defaults, so a field that was never set or never received
     * stays null rather than taking these values.
     */
    public static final Long DEFAULT_GAME_ID = 0L;

    public static final Integer DEFAULT_START_INDEX = 0;

    public static final Integer DEFAULT_PAGE_SIZE = 0;

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long game_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer start_index;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer page_size;

    /**
     * Constructor for messages made in code, with no unknown fields to carry.
     */
    public GetPlatformGiftListReq(Long game_id, Integer start_index, Integer page_size) {
        this(game_id, start_index, page_size, ByteString.EMPTY);
    }

    public GetPlatformGiftListReq(Long game_id, Integer start_index, Integer page_size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.start_index = start_index;
        this.page_size = page_size;
    }

    /**
     * Copies every field and the unknown-field bytes into a fresh Builder, so changing the builder
     * leaves this immutable message untouched.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.start_index = start_index;
        builder.page_size = page_size;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPlatformGiftListReq)) return false;
        GetPlatformGiftListReq o = (GetPlatformGiftListReq) other;
        // Unknown fields take part in equality, so two requests with the same three values but
        // different unrecognized tags are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(page_size, o.page_size);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose hash really works out to 0 is recomputed on every call, which costs only
        // time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
            result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (start_index != null) builder.append(", start_index=").append(start_index);
        if (page_size != null) builder.append(", page_size=").append(page_size);
        // Each present field is appended with a leading ", " and the first two characters are then
        // replaced by the class name. For example, game_id=5 and page_size=10 give
        // GetPlatformGiftListReq{game_id=5, page_size=10}. With no field set, replace clamps its
        // end to the empty length and yields GetPlatformGiftListReq{}.
        return builder.replace(0, 2, "GetPlatformGiftListReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetPlatformGiftListReq extends ProtoAdapter<GetPlatformGiftListReq> {
        ProtoAdapter_GetPlatformGiftListReq() {
            // LENGTH_DELIMITED because, when nested in another message, this one is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GetPlatformGiftListReq.class);
        }

        public int encodedSize(GetPlatformGiftListReq value) {
            // Must equal exactly the bytes encode writes, so a field added there needs the same
            // term here. Each int costs a tag byte plus a varint: game_id=5 costs 2 bytes and
            // page_size=300 costs 3. A negative INT32 costs 11, because it is sign-extended to ten
            // varint bytes.
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0)
                    + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_size) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetPlatformGiftListReq value) throws IOException {
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
            if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_size);
            // Unknown fields go last, unchanged, so tags this class does not understand survive a
            // decode-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        public GetPlatformGiftListReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessage after the loop; it restores the reader's
            // limit so a nested message does not read into its parent.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up. A tag seen twice overwrites
            // the earlier value in the builder, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.start_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.page_size(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // For an unrecognized tag, the wire type is peeked so the raw value can be
                        // read in full and stored, which both moves the reader past it and keeps
                        // it for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field here is marked for redaction, so only the unknown fields are dropped and all
         * three values are kept.
         */
        public GetPlatformGiftListReq redact(GetPlatformGiftListReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area whose public fields can be set directly or through the chaining
     * setters; nothing is checked, so nulls and negative numbers pass straight into the message.
     */
    public static final class Builder extends Message.Builder<GetPlatformGiftListReq, Builder> {
        public Long game_id;

        public Integer start_index;

        public Integer page_size;

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder start_index(Integer start_index) {
            this.start_index = start_index;
            return this;
        }

        public Builder page_size(Integer page_size) {
            this.page_size = page_size;
            return this;
        }

        public GetPlatformGiftListReq build() {
            // Passes the unknown-field bytes gathered by the base builder, such as those added
            // during decode, to the full constructor.
            return new GetPlatformGiftListReq(game_id, start_index, page_size, super.buildUnknownFields());
        }
    }
}
