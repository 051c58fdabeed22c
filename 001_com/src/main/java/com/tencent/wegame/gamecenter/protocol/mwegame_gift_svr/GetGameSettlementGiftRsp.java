/*
 * Holds a reply with an integer result code and four integer counts, tags 2 to 5, named
 * revard_gift_num, compensate_gift_num, unlock_gift_num and lock_gift_num. It turns the reply into
 * and back from protobuf bytes through ADAPTER. decode reads the tags into a Builder and build()
 * makes the immutable message; encode writes the fields in tag order, followed by any unknown
 * bytes kept from decoding. Each field is a nullable Integer, where null means the tag was absent,
 * and such fields are left out of encoding, toString and hashing.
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

public final class GetGameSettlementGiftRsp extends Message<GetGameSettlementGiftRsp, GetGameSettlementGiftRsp.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<GetGameSettlementGiftRsp> ADAPTER = new ProtoAdapter_GetGameSettlementGiftRsp();
    /**
     * This class applies none of these five defaults. A count missing from the wire stays null
     * after decode, so readers have to handle null rather than expect 0.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_REVARD_GIFT_NUM = 0;
    public static final Integer DEFAULT_COMPENSATE_GIFT_NUM = 0;
    public static final Integer DEFAULT_UNLOCK_GIFT_NUM = 0;
    public static final Integer DEFAULT_LOCK_GIFT_NUM = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer revard_gift_num;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer compensate_gift_num;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer unlock_gift_num;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer lock_gift_num;

    public GetGameSettlementGiftRsp(Integer result, Integer revard_gift_num, Integer compensate_gift_num, Integer unlock_gift_num, Integer lock_gift_num) {
        this(result, revard_gift_num, compensate_gift_num, unlock_gift_num, lock_gift_num, ByteString.EMPTY);
    }

    /**
     * build() calls this six-argument form with the unknown bytes it collected; the short form
     * passes ByteString.EMPTY.
     */
    public GetGameSettlementGiftRsp(Integer result, Integer revard_gift_num, Integer compensate_gift_num, Integer unlock_gift_num, Integer lock_gift_num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.revard_gift_num = revard_gift_num;
        this.compensate_gift_num = compensate_gift_num;
        this.unlock_gift_num = unlock_gift_num;
        this.lock_gift_num = lock_gift_num;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.revard_gift_num = this.revard_gift_num;
        builder.compensate_gift_num = this.compensate_gift_num;
        builder.unlock_gift_num = this.unlock_gift_num;
        builder.lock_gift_num = this.lock_gift_num;
        // Carrying the unknown bytes into the builder lets a changed copy still re-encode fields
        // this class does not define.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetGameSettlementGiftRsp)) {
            return false;
        } else {
            GetGameSettlementGiftRsp o = (GetGameSettlementGiftRsp)other;
            // A reply with a count of 0 and one with that count null are not equal, because
            // Integer 0 is not null.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result, o.result) && Internal.equals(this.revard_gift_num, o.revard_gift_num) && Internal.equals(this.compensate_gift_num, o.compensate_gift_num) && Internal.equals(this.unlock_gift_num, o.unlock_gift_num) && Internal.equals(this.lock_gift_num, o.lock_gift_num);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. Each
        // field folds in as h*37 plus its hash, with 0 for null. With unknown-field hash u, result
        // 0 and only revard_gift_num 3 set, the steps give u*37, then u*37*37+3, then three more
        // multiplications by 37.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (this.revard_gift_num != null ? this.revard_gift_num.hashCode() : 0);
            result = result * 37 + (this.compensate_gift_num != null ? this.compensate_gift_num.hashCode() : 0);
            result = result * 37 + (this.unlock_gift_num != null ? this.unlock_gift_num.hashCode() : 0);
            result = result * 37 + (this.lock_gift_num != null ? this.lock_gift_num.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }

        if (this.revard_gift_num != null) {
            builder.append(", revard_gift_num=").append(this.revard_gift_num);
        }

        if (this.compensate_gift_num != null) {
            builder.append(", compensate_gift_num=").append(this.compensate_gift_num);
        }

        if (this.unlock_gift_num != null) {
            builder.append(", unlock_gift_num=").append(this.unlock_gift_num);
        }

        if (this.lock_gift_num != null) {
            builder.append(", lock_gift_num=").append(this.lock_gift_num);
        }

        // Each appended field starts with a comma and space, and replacing characters 0 and 1
        // turns the first separator into the opening. With only lock_gift_num 2 set, the output is
        // GetGameSettlementGiftRsp{lock_gift_num=2}; with nothing set it is
        // GetGameSettlementGiftRsp{}.
        return builder.replace(0, 2, "GetGameSettlementGiftRsp{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetGameSettlementGiftRsp, Builder> {
        public Integer result;
        public Integer revard_gift_num;
        public Integer compensate_gift_num;
        public Integer unlock_gift_num;
        public Integer lock_gift_num;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder revard_gift_num(Integer revard_gift_num) {
            this.revard_gift_num = revard_gift_num;
            return this;
        }

        public Builder compensate_gift_num(Integer compensate_gift_num) {
            this.compensate_gift_num = compensate_gift_num;
            return this;
        }

        public Builder unlock_gift_num(Integer unlock_gift_num) {
            this.unlock_gift_num = unlock_gift_num;
            return this;
        }

        public Builder lock_gift_num(Integer lock_gift_num) {
            this.lock_gift_num = lock_gift_num;
            return this;
        }

        public GetGameSettlementGiftRsp build() {
            // All five values pass through unchanged, nulls included, and build() does no range
            // checks.
            return new GetGameSettlementGiftRsp(this.result, this.revard_gift_num, this.compensate_gift_num, this.unlock_gift_num, this.lock_gift_num, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameSettlementGiftRsp extends ProtoAdapter<GetGameSettlementGiftRsp> {
        ProtoAdapter_GetGameSettlementGiftRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameSettlementGiftRsp.class);
        }

        public int encodedSize(GetGameSettlementGiftRsp value) {
            // This must equal the byte count that encode produces. Each present INT32 costs one
            // key byte for tags 1 to 5 plus its varint: values 0 to 127 take one byte, 128 takes
            // two, and a negative value takes ten. So result -1 on its own gives 11.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0) + (value.revard_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.revard_gift_num) : 0) + (value.compensate_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.compensate_gift_num) : 0) + (value.unlock_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.unlock_gift_num) : 0) + (value.lock_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.lock_gift_num) : 0) + value.unknownFields().size();
        }

        /**
         * Fields are written in ascending tag order with the unknown bytes last, which matches the
         * sum in encodedSize.
         */
        public void encode(ProtoWriter writer, GetGameSettlementGiftRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }

            if (value.revard_gift_num != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.revard_gift_num);
            }

            if (value.compensate_gift_num != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.compensate_gift_num);
            }

            if (value.unlock_gift_num != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.unlock_gift_num);
            }

            if (value.lock_gift_num != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.lock_gift_num);
            }

            writer.writeBytes(value.unknownFields());
        }

        public GetGameSettlementGiftRsp decode(ProtoReader reader) throws IOException {
            GetGameSettlementGiftRsp.Builder builder = new GetGameSettlementGiftRsp.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // Tag -1 marks the end of this message; endMessage, with the token from
                // beginMessage, runs before the builder is built.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a tag is seen twice, the builder keeps the last decoded value.
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.revard_gift_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.compensate_gift_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.unlock_gift_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.lock_gift_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // saved, so that a decode followed by an encode keeps it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public GetGameSettlementGiftRsp redact(GetGameSettlementGiftRsp value) {
            // No field is handled specially here, so redaction returns the same five values with
            // the unknown bytes removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
