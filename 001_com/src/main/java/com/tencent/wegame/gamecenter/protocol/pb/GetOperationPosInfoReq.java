/*
 * Builds, compares and serializes a request carrying a position id (tag 1, unsigned varint) and a
 * string busi_id (tag 2). Callers either fill a Builder and call build(), or decode bytes through
 * ADAPTER. ADAPTER.decode reads each tag into a fresh Builder. encode writes the known fields in
 * tag order, followed by any unknown bytes kept from decoding, so fields this class does not
 * recognize survive a decode-then-encode round trip.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetOperationPosInfoReq extends Message<GetOperationPosInfoReq, GetOperationPosInfoReq.Builder> {
    public static final ProtoAdapter<GetOperationPosInfoReq> ADAPTER = new ProtoAdapter_GetOperationPosInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructor nor the Builder substitutes these defaults: an absent field stays
     * null and is skipped when encoding.
     */
    public static final Integer DEFAULT_POS_ID = 0;

    public static final String DEFAULT_BUSI_ID = "";

    /**
     * 点位ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pos_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String busi_id;

    public GetOperationPosInfoReq(Integer pos_id, String busi_id) {
        this(pos_id, busi_id, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given, so either may be null; unknownFields holds the raw bytes of tags
     * this class does not recognize.
     */
    public GetOperationPosInfoReq(Integer pos_id, String busi_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pos_id = pos_id;
        this.busi_id = busi_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pos_id = pos_id;
        builder.busi_id = busi_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetOperationPosInfoReq)) return false;
        GetOperationPosInfoReq o = (GetOperationPosInfoReq) other;
        // Unknown fields take part in equality, so two messages with the same pos_id and busi_id
        // but different retained unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(pos_id, o.pos_id)
                && Internal.equals(busi_id, o.busi_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose computed hash is really 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (pos_id != null ? pos_id.hashCode() : 0);
            result = result * 37 + (busi_id != null ? busi_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (pos_id != null) builder.append(", pos_id=").append(pos_id);
        if (busi_id != null) builder.append(", busi_id=").append(busi_id);
        // Each present field adds a leading ", " separator, and replacing the first two characters
        // swaps that separator for the class prefix. For example, pos_id=5 and busi_id=a give
        // GetOperationPosInfoReq{pos_id=5, busi_id=a}; with both null, the empty builder yields
        // GetOperationPosInfoReq{}.
        return builder.replace(0, 2, "GetOperationPosInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetOperationPosInfoReq, Builder> {
        public Integer pos_id;

        public String busi_id;

        public Builder() {
        }

        /**
         * 点位ID
         */
        public Builder pos_id(Integer pos_id) {
            this.pos_id = pos_id;
            return this;
        }

        public Builder busi_id(String busi_id) {
            this.busi_id = busi_id;
            return this;
        }

        @Override
        public GetOperationPosInfoReq build() {
            return new GetOperationPosInfoReq(pos_id, busi_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetOperationPosInfoReq extends ProtoAdapter<GetOperationPosInfoReq> {
        ProtoAdapter_GetOperationPosInfoReq() {
            // LENGTH_DELIMITED means that when this message is nested inside another, it is
            // written as a length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, GetOperationPosInfoReq.class);
        }

        @Override
        public int encodedSize(GetOperationPosInfoReq value) {
            // Must equal what encode writes. With pos_id=300 the key byte plus a two-byte varint
            // gives 3; busi_id "ab" adds key, length and two bytes for 4; the total is 7 plus the
            // retained unknown bytes.
            return (value.pos_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.pos_id) : 0)
                    + (value.busi_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.busi_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetOperationPosInfoReq value) throws IOException {
            if (value.pos_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.pos_id);
            if (value.busi_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.busi_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetOperationPosInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A tag seen twice is decoded twice,
            // and the later value replaces the earlier one through the setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.pos_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.busi_id(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read with the raw adapter for its wire type and
                        // kept on the builder, so encode can write it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must receive the token returned by beginMessage, which closes this message's scope
            // in the reader.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetOperationPosInfoReq redact(GetOperationPosInfoReq value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are removed; pos_id and busi_id carry through unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
