/*
 * Immutable protobuf message, built on the Wire library, that carries a string uid, two int32
 * values gift_id and biz_type, and an opaque ext_info byte string under tags 1 to 4. Values enter
 * through Builder or the constructors. The shared ADAPTER turns a message into wire bytes and
 * decodes bytes back through a fresh Builder. Any field may be null, meaning absent: encode skips
 * it, and decode leaves it null rather than filling in the DEFAULT_ constants. Tags the adapter
 * does not know are kept as raw unknownFields bytes, so a decode followed by a re-encode passes
 * them through.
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

public final class GetGiftRightReq extends Message<GetGiftRightReq, GetGiftRightReq.Builder> {
    /**
     * One adapter instance is shared by every message of this type; each constructor hands it to
     * the Message base.
     */
    public static final ProtoAdapter<GetGiftRightReq> ADAPTER = new ProtoAdapter_GetGiftRightReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    public static final Integer DEFAULT_GIFT_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    public static final ByteString DEFAULT_EXT_INFO = ByteString.EMPTY;

    /**
     * Tag numbers here are the wire contract; encodedSize, encode and decode repeat them, so a
     * change in one place alone breaks round-tripping with peers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer biz_type;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString ext_info;

    public GetGiftRightReq(String uid, Integer gift_id, Integer biz_type, ByteString ext_info) {
        // Convenience form for new messages: no unknown fields are attached.
        this(uid, gift_id, biz_type, ext_info, ByteString.EMPTY);
    }

    public GetGiftRightReq(String uid, Integer gift_id, Integer biz_type, ByteString ext_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.gift_id = gift_id;
        this.biz_type = biz_type;
        this.ext_info = ext_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.gift_id = gift_id;
        builder.biz_type = biz_type;
        builder.ext_info = ext_info;
        // Unknown fields are copied too, so a message rebuilt from this builder re-encodes with
        // the same extra tags.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGiftRightReq)) return false;
        GetGiftRightReq o = (GetGiftRightReq) other;
        // Unknown bytes take part in equality, so two messages decoded from inputs with the same
        // known values but different extra tags compare unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(gift_id, o.gift_id)
                && Internal.equals(biz_type, o.biz_type)
                && Internal.equals(ext_info, o.ext_info);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field in the Message base where 0 means not yet computed; a message
        // whose real hash is 0 simply recomputes on each call, which still gives the same answer
        // because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, or 0
            // for null; int overflow wraps silently and is harmless here.
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
            result = result * 37 + (biz_type != null ? biz_type.hashCode() : 0);
            result = result * 37 + (ext_info != null ? ext_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (gift_id != null) builder.append(", gift_id=").append(gift_id);
        if (biz_type != null) builder.append(", biz_type=").append(biz_type);
        if (ext_info != null) builder.append(", ext_info=").append(ext_info);
        // Every present field was appended with a leading ", ", and replacing the first two
        // characters with the class name trims that separator; e.g. only gift_id=7 gives
        // GetGiftRightReq{gift_id=7}, and with every field null the empty buffer becomes
        // GetGiftRightReq{}.
        return builder.replace(0, 2, "GetGiftRightReq{").append('}').toString();
    }

    /**
     * Mutable holder whose public fields and chained setters collect values before build; nothing
     * is validated, so any field may stay null.
     */
    public static final class Builder extends Message.Builder<GetGiftRightReq, Builder> {
        public String uid;

        public Integer gift_id;

        public Integer biz_type;

        public ByteString ext_info;

        public Builder() {
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        public Builder ext_info(ByteString ext_info) {
            this.ext_info = ext_info;
            return this;
        }

        @Override
        public GetGiftRightReq build() {
            // buildUnknownFields gathers what addUnknownField or addUnknownFields collected, so
            // tags decode did not recognize end up in the message.
            return new GetGiftRightReq(uid, gift_id, biz_type, ext_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGiftRightReq extends ProtoAdapter<GetGiftRightReq> {
        ProtoAdapter_GetGiftRightReq() {
            // LENGTH_DELIMITED means that when this message is a field of another message, it is
            // written as a length prefix followed by these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GetGiftRightReq.class);
        }

        @Override
        public int encodedSize(GetGiftRightReq value) {
            // Must equal the byte count encode writes, because enclosing messages use it for
            // length prefixes; e.g. uid "abc" alone costs 1 tag byte, 1 length byte and 3 data
            // bytes, 5 in all, and a negative int32 takes 10 varint bytes.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
                    + (value.biz_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.biz_type) : 0)
                    + (value.ext_info != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.ext_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGiftRightReq value) throws IOException {
            // Known fields are written in tag order, then the raw unknown bytes are appended
            // unchanged.
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
            if (value.biz_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.biz_type);
            if (value.ext_info != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.ext_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGiftRightReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage pair through this token, so a nested read stops at this
            // message's length limit.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; a tag seen twice overwrites the
            // earlier value through its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.biz_type(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.ext_info(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unrecognized tags are decoded by their wire type alone and stored rather
                        // than dropped.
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
        public GetGiftRightReq redact(GetGiftRightReq value) {
            // Redaction only strips unknown fields; no field here is marked redacted, so all four
            // known values survive.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
