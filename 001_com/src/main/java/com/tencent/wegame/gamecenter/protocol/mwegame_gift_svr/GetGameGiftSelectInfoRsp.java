/*
 * Holds a reply with an integer result code (tag 1) and a nested GiftSelectInfo message (tag 2),
 * and turns it into and back from protobuf bytes through the shared ADAPTER. Decoding fills a
 * Builder one tag at a time, and build() then makes the immutable message; newBuilder() goes the
 * other way so that a copy can be changed. Tags this class does not define are kept as raw bytes,
 * written back after the known fields, and counted in equals and hashCode. A null field means the
 * tag was absent, and encoding, toString and hashing skip it.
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

public final class GetGameGiftSelectInfoRsp extends Message<GetGameGiftSelectInfoRsp, GetGameGiftSelectInfoRsp.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<GetGameGiftSelectInfoRsp> ADAPTER = new ProtoAdapter_GetGameGiftSelectInfoRsp();
    /**
     * Nothing in this class applies this value: a reply without tag 1 decodes with result left
     * null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;
    @WireField(
            adapter = "com.tencent.protocol.mwegame_gift_svr.GiftSelectInfo#ADAPTER",
            tag = 2
    )
    public final GiftSelectInfo gameGiftSelectInfo;

    public GetGameGiftSelectInfoRsp(Integer result, GiftSelectInfo gameGiftSelectInfo) {
        this(result, gameGiftSelectInfo, ByteString.EMPTY);
    }

    /**
     * Every construction ends here. build() passes the bytes the Builder collected, and the short
     * constructor passes ByteString.EMPTY.
     */
    public GetGameGiftSelectInfoRsp(Integer result, GiftSelectInfo gameGiftSelectInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.gameGiftSelectInfo = gameGiftSelectInfo;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.gameGiftSelectInfo = this.gameGiftSelectInfo;
        // Copying the unknown bytes keeps undefined fields through a newBuilder().build() round
        // trip.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetGameGiftSelectInfoRsp)) {
            return false;
        } else {
            GetGameGiftSelectInfoRsp o = (GetGameGiftSelectInfoRsp)other;
            // Unknown fields take part in the comparison, so two replies with equal result and
            // info but different unrecognised bytes are not equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result, o.result) && Internal.equals(this.gameGiftSelectInfo, o.gameGiftSelectInfo);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed.
        // Example: with result 5, no info and unknown-field hash u, the steps give u*37+5 and then
        // (u*37+5)*37.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (this.gameGiftSelectInfo != null ? this.gameGiftSelectInfo.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }

        if (this.gameGiftSelectInfo != null) {
            builder.append(", gameGiftSelectInfo=").append(this.gameGiftSelectInfo);
        }

        // Each present field was appended after a comma and space, so replacing the first two
        // characters turns that separator into the class name. With no fields set the builder is
        // empty and the output is GetGameGiftSelectInfoRsp{}.
        return builder.replace(0, 2, "GetGameGiftSelectInfoRsp{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetGameGiftSelectInfoRsp, Builder> {
        public Integer result;
        public GiftSelectInfo gameGiftSelectInfo;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder gameGiftSelectInfo(GiftSelectInfo gameGiftSelectInfo) {
            this.gameGiftSelectInfo = gameGiftSelectInfo;
            return this;
        }

        public GetGameGiftSelectInfoRsp build() {
            return new GetGameGiftSelectInfoRsp(this.result, this.gameGiftSelectInfo, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameGiftSelectInfoRsp extends ProtoAdapter<GetGameGiftSelectInfoRsp> {
        ProtoAdapter_GetGameGiftSelectInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameGiftSelectInfoRsp.class);
        }

        public int encodedSize(GetGameGiftSelectInfoRsp value) {
            // This sum must match what encode writes. For result 5 it counts one key byte and one
            // value byte, which is 2; a negative result needs ten value bytes. The nested info
            // adds its key, its length prefix and its own size.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0) + (value.gameGiftSelectInfo != null ? GiftSelectInfo.ADAPTER.encodedSizeWithTag(2, value.gameGiftSelectInfo) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetGameGiftSelectInfoRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }

            if (value.gameGiftSelectInfo != null) {
                GiftSelectInfo.ADAPTER.encodeWithTag(writer, 2, value.gameGiftSelectInfo);
            }

            writer.writeBytes(value.unknownFields());
        }

        public GetGameGiftSelectInfoRsp decode(ProtoReader reader) throws IOException {
            GetGameGiftSelectInfoRsp.Builder builder = new GetGameGiftSelectInfoRsp.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // If tag 2 appears more than once, the last decoded value replaces the
                        // earlier one.
                        builder.gameGiftSelectInfo(GiftSelectInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire encoding
                        // and stored, so that encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public GetGameGiftSelectInfoRsp redact(GetGameGiftSelectInfoRsp value) {
            // Returns a copy in which the nested info goes through its own adapter's redact and
            // every unknown byte is dropped; result is kept as it is.
            Builder builder = value.newBuilder();
            if (builder.gameGiftSelectInfo != null) {
                builder.gameGiftSelectInfo = GiftSelectInfo.ADAPTER.redact(builder.gameGiftSelectInfo);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
