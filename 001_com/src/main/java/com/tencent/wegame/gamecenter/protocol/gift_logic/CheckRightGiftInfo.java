/*
 * Holds an immutable record of three optional integers (gift id, time type, gift type) and
 * converts it to and from protocol buffer bytes through the Wire library. Decoding reads tags into
 * a Builder and then calls build, while encoding writes each non-null field under tags 1 to 3
 * followed by any preserved unknown bytes. A null field means absent and is skipped by encode,
 * equals, hashCode and toString alike.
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

public final class CheckRightGiftInfo extends Message<CheckRightGiftInfo, CheckRightGiftInfo.Builder> {
    public static final ProtoAdapter<CheckRightGiftInfo> ADAPTER = new ProtoAdapter_CheckRightGiftInfo();
    /**
     * build and decode never fill these in, so an absent field stays null and a reader must apply
     * the default itself.
     */
    public static final Integer DEFAULT_GIFT_ID = 0;
    public static final Integer DEFAULT_TIME_TYPE = 0;
    public static final Integer DEFAULT_GIFT_TYPE = 0;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer gift_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer time_type;
    /**
     * gift_type uses tag 3 here but tag 4 in CheckGiftRightReq, so bytes from one type do not
     * decode as the other with fields in place.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer gift_type;

    public CheckRightGiftInfo(Integer gift_id, Integer time_type, Integer gift_type) {
        this(gift_id, time_type, gift_type, ByteString.EMPTY);
    }

    /**
     * Stores each value as given, null included; unknownFields carries bytes of tags other than 1
     * to 3.
     */
    public CheckRightGiftInfo(Integer gift_id, Integer time_type, Integer gift_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gift_id = gift_id;
        this.time_type = time_type;
        this.gift_type = gift_type;
    }

    /**
     * Copies all three fields and the unknown bytes, so an unchanged Builder rebuilds an equal
     * record.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.gift_id = this.gift_id;
        builder.time_type = this.time_type;
        builder.gift_type = this.gift_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CheckRightGiftInfo)) {
            return false;
        }
        CheckRightGiftInfo o = (CheckRightGiftInfo) other;
        // Two records are equal only if their unknown bytes also match; nulls compare equal to
        // nulls.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.gift_id, o.gift_id) && Internal.equals(this.time_type, o.time_type) && Internal.equals(this.gift_type, o.gift_type)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        // Reuses the hash cached in the inherited field unless it is 0, which marks it as not yet
        // computed.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2 = unknownFields().hashCode() * 37;
        // Computes ((u*37+gift_id)*37+time_type)*37+gift_type with null as 0. For example, with
        // gift_id null, time_type 0 and gift_type 0, only u's term remains: u*37*37*37.
        int i2 = (hashCode2 + (this.gift_id != null ? this.gift_id.hashCode() : 0)) * 37;
        if (this.time_type != null) {
            hashCode2 = this.time_type.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (i2 + hashCode2) * 37;
        if (this.gift_type != null) {
            i = this.gift_type.hashCode();
        }
        hashCode2 += i;
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.gift_id != null) {
            builder.append(", gift_id=").append(this.gift_id);
        }
        if (this.time_type != null) {
            builder.append(", time_type=").append(this.time_type);
        }
        if (this.gift_type != null) {
            builder.append(", gift_type=").append(this.gift_type);
        }
        // Drops the leading ", " of the first present field; time_type 2 alone becomes
        // CheckRightGiftInfo{time_type=2}.
        StringBuilder replace = builder.replace(0, 2, "CheckRightGiftInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_CheckRightGiftInfo extends ProtoAdapter<CheckRightGiftInfo> {
        ProtoAdapter_CheckRightGiftInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckRightGiftInfo.class);
        }

        /**
         * Must agree exactly with encode's output. Each non-negative value under 128 costs 2 bytes
         * (key plus one varint byte), so a record with all three such values takes 6 bytes plus
         * any unknown bytes.
         */
        public int encodedSize(CheckRightGiftInfo value) {
            int i;
            int i2 = 0;
            if (value.gift_id != null) {
                i = ProtoAdapter.INT32.encodedSizeWithTag(1, value.gift_id);
            } else {
                i = 0;
            }
            if (value.time_type != null) {
                i += ProtoAdapter.INT32.encodedSizeWithTag(2, value.time_type);
            }
            if (value.gift_type != null) {
                i2 = ProtoAdapter.INT32.encodedSizeWithTag(3, value.gift_type);
            }
            return (i + i2) + value.unknownFields().size();
        }

        /**
         * Writes tags in order 1, 2, 3, then the unknown bytes verbatim.
         */
        public void encode(ProtoWriter writer, CheckRightGiftInfo value) throws IOException {
            if (value.gift_id != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_id);
            }
            if (value.time_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.time_type);
            }
            if (value.gift_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gift_type);
            }
            writer.writeBytes(value.unknownFields());
        }

        public CheckRightGiftInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Reading is bounded to this record until endMessage is called with the same token
            // after the loop.
            long token = reader.beginMessage();
            while (true) {
                // -1 ends the loop. A tag that repeats overwrites the earlier value, so the last
                // one seen is kept.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.gift_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.time_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.gift_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is read raw by its reported encoding and stored as an
                        // unknown field, so it is not lost on re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only the unknown bytes are cleared; the three declared fields remain.
         */
        public CheckRightGiftInfo redact(CheckRightGiftInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder that decode and callers fill through chained setters; fields left null stay
     * absent.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<CheckRightGiftInfo, Builder> {
        public Integer gift_id;
        public Integer gift_type;
        public Integer time_type;

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder time_type(Integer time_type) {
            this.time_type = time_type;
            return this;
        }

        public Builder gift_type(Integer gift_type) {
            this.gift_type = gift_type;
            return this;
        }

        public CheckRightGiftInfo build() {
            // Hands over the three fields in tag order along with the gathered unknown bytes.
            return new CheckRightGiftInfo(this.gift_id, this.time_type, this.gift_type, super.buildUnknownFields());
        }
    }
}
