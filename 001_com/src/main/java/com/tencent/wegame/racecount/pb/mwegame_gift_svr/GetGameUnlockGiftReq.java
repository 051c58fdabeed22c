/*
 * Holds an immutable request of four optional fields, a 64-bit game_id, a string uid and two
 * 32-bit ints mobile_os and gift_stage, and converts it to and from protobuf bytes with the Wire
 * library. Values are set on Builder, frozen into the message by build(), and reopened for editing
 * with newBuilder(). The nested adapter, published as ADAPTER, does sizing, encoding, decoding and
 * redaction. A null field means absent: it is left out of the bytes and out of toString, and tags
 * the adapter does not know are kept as unknown fields and written back after the known ones.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGameUnlockGiftReq extends Message<GetGameUnlockGiftReq, GetGameUnlockGiftReq.Builder> {
    /**
     * Passed to the superclass by the constructors, and used by callers to encode or decode this
     * message type.
     */
    public static final ProtoAdapter<GetGameUnlockGiftReq> ADAPTER = new ProtoAdapter_GetGameUnlockGiftReq();
    /**
     * None of the code below reads these defaults: a field missing from the input decodes to null,
     * not to 0 or the empty string.
     */
    public static final Long DEFAULT_GAME_ID = Long.valueOf(0);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_UID = "";
    public static final Integer DEFAULT_MOBILE_OS = Integer.valueOf(0);
    public static final Integer DEFAULT_GIFT_STAGE = Integer.valueOf(0);
    /**
     * Tag numbers and adapters here must match those used in encodedSize, encode and decode below;
     * changing one without the others breaks round-tripping.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long game_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String uid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer mobile_os;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer gift_stage;

    /**
     * Builds a request by hand with no unknown fields; any argument may be null to mean absent.
     */
    public GetGameUnlockGiftReq(Long game_id, String uid, Integer mobile_os,
            Integer gift_stage) {
        this(game_id, uid, mobile_os, gift_stage, ByteString.EMPTY);
    }

    /**
     * Used by build() so that unknown fields gathered during decode or copied by newBuilder travel
     * with the message.
     */
    public GetGameUnlockGiftReq(Long game_id, String uid, Integer mobile_os,
            Integer gift_stage, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.uid = uid;
        this.mobile_os = mobile_os;
        this.gift_stage = gift_stage;
    }

    /**
     * Copies every field and the unknown-field bytes into a fresh Builder, so the copy can be
     * edited and rebuilt while this message stays unchanged; redact relies on this.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.uid = uid;
        builder.mobile_os = mobile_os;
        builder.gift_stage = gift_stage;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown-field bytes match as well as all four fields; Internal.equals
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGameUnlockGiftReq)) {
            return false;
        }
        GetGameUnlockGiftReq o = (GetGameUnlockGiftReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(uid, o.uid)
                && Internal.equals(mobile_os, o.mobile_os)
                && Internal.equals(gift_stage, o.gift_stage);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, and 0 means not yet computed, so a
        // hash that really works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Mixes fields in tag order, multiplying by 37 each step with 0 for null; with
            // unknown-field hash h and only game_id=5 set, the result is (h*37+5)*37*37*37.
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (mobile_os != null ? mobile_os.hashCode() : 0);
            result = result * 37 + (gift_stage != null ? gift_stage.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (uid != null) builder.append(", uid=").append(uid);
        if (mobile_os != null) builder.append(", mobile_os=").append(mobile_os);
        if (gift_stage != null) builder.append(", gift_stage=").append(gift_stage);
        // Each present field was appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first separator for the class prefix: only uid="a" gives "GetGameUnlockGiftReq{uid=a}",
        // and with nothing set the empty buffer becomes "GetGameUnlockGiftReq{}".
        return builder.replace(0, 2, "GetGameUnlockGiftReq{").append('}').toString();
    }

    /**
     * Mutable staging object: fields are public, setters return this for chaining, and nothing is
     * validated, so any field may be left null.
     */
    public static final class Builder extends Message.Builder<GetGameUnlockGiftReq, Builder> {
        public Long game_id;

        public String uid;

        public Integer mobile_os;

        public Integer gift_stage;

        public Builder() {
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder mobile_os(Integer mobile_os) {
            this.mobile_os = mobile_os;
            return this;
        }

        public Builder gift_stage(Integer gift_stage) {
            this.gift_stage = gift_stage;
            return this;
        }

        @Override
        public GetGameUnlockGiftReq build() {
            // Attaches the unknown fields collected through addUnknownField or addUnknownFields.
            return new GetGameUnlockGiftReq(game_id, uid, mobile_os, gift_stage, super.buildUnknownFields());
        }
    }


    /**
     * Declared LENGTH_DELIMITED because the whole message is written as a length-prefixed value
     * when nested inside another message.
     */
    private static final class ProtoAdapter_GetGameUnlockGiftReq extends ProtoAdapter<GetGameUnlockGiftReq> {
        ProtoAdapter_GetGameUnlockGiftReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameUnlockGiftReq.class);
        }


        /**
         * Must agree with encode exactly, using the same null checks, tags and adapters plus the
         * size of the unknown-field bytes, or length prefixes will not match the bytes written.
         */
        @Override
        public int encodedSize(GetGameUnlockGiftReq value) {
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid) : 0)
                    + (value.mobile_os != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.mobile_os) : 0)
                    + (value.gift_stage != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.gift_stage) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameUnlockGiftReq value) throws IOException {
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid);
            if (value.mobile_os != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mobile_os);
            if (value.gift_stage != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_stage);
            // Unknown fields go after the known ones as the raw bytes they were read as, so a
            // decode and re-encode keeps them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameUnlockGiftReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; a repeated scalar tag goes through
            // the setter again, so the last value read wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.mobile_os(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.gift_stage(ProtoAdapter.INT32.decode(reader));
                        break;
                    // An unrecognised tag is read with the raw adapter for its wire type and
                    // stored instead of skipped, so re-encoding reproduces it.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened by beginMessage, using its token, before the builder is
            // turned into a message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetGameUnlockGiftReq redact(GetGameUnlockGiftReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
