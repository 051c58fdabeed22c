/*
 * Holds one immutable protobuf message with six optional fields (two strings, one unsigned 32-bit
 * number and three signed ones) plus any unrecognised wire fields, and converts it to and from
 * bytes through the shared ADAPTER. Decoding feeds each tag into a Builder whose build() calls the
 * seven-argument constructor. newBuilder() copies every field and the unknown bytes back into a
 * fresh Builder so a changed copy can be made. A null field is absent: size, encoding, toString
 * and hashCode skip it, and equals compares null as a value. Tags 1 to 6 fix both the write order
 * and the decode dispatch, so renumbering one changes the bytes on the wire.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class InnerScratchCardRecord extends Message<InnerScratchCardRecord, InnerScratchCardRecord.Builder> {
    /**
     * One adapter instance is shared by every message of this type; it is passed to the base
     * constructor and does all encoding and decoding.
     */
    public static final ProtoAdapter<InnerScratchCardRecord> ADAPTER = new ProtoAdapter_InnerScratchCardRecord();

    private static final long serialVersionUID = 0L;

    /**
     * The constructor and Builder never apply these defaults; a field that is not set stays null
     * and is omitted when encoding.
     */
    public static final String DEFAULT_GOT_USER_ID = "";

    public static final Integer DEFAULT_GOT_TIME = 0;

    public static final Integer DEFAULT_GIFT_TYPE = 0;

    public static final Integer DEFAULT_GIFT_SUBTYPE = 0;

    public static final Integer DEFAULT_GIFT_NUM = 0;

    public static final String DEFAULT_GIFT_PARA = "";

    /**
     * 刮到奖励的用户
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String got_user_id;

    /**
     * 刮到奖品时间
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer got_time;

    /**
     * gift_type, gift_subtype and gift_num are signed varints, so a negative value takes 10 bytes
     * on the wire, unlike got_time, which uses UINT32.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_type;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_subtype;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_num;

    /**
     * Written with a length prefix; an empty string is still encoded because only null is skipped.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String gift_para;

    /**
     * Builds a message with no unknown fields, so re-encoding it writes only the six known fields.
     */
    public InnerScratchCardRecord(String got_user_id, Integer got_time, Integer gift_type, Integer gift_subtype, Integer gift_num, String gift_para) {
        this(got_user_id, got_time, gift_type, gift_subtype, gift_num, gift_para, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, including null; unknownFields carries raw bytes of
     * unrecognised tags that encode writes back after the known fields.
     */
    public InnerScratchCardRecord(String got_user_id, Integer got_time, Integer gift_type, Integer gift_subtype, Integer gift_num, String gift_para, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.got_user_id = got_user_id;
        this.got_time = got_time;
        this.gift_type = gift_type;
        this.gift_subtype = gift_subtype;
        this.gift_num = gift_num;
        this.gift_para = gift_para;
    }

    @Override
    public Builder newBuilder() {
        InnerScratchCardRecord.Builder builder = new InnerScratchCardRecord.Builder();
        builder.got_user_id = got_user_id;
        builder.got_time = got_time;
        builder.gift_type = gift_type;
        builder.gift_subtype = gift_subtype;
        builder.gift_num = gift_num;
        builder.gift_para = gift_para;
        // Copies unrecognised fields so that a rebuilt message keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InnerScratchCardRecord)) return false;
        InnerScratchCardRecord o = (InnerScratchCardRecord) other;
        // Unknown bytes take part in equality, so messages with equal known fields but different
        // unrecognised data compare unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(got_user_id, o.got_user_id)
                && Internal.equals(got_time, o.got_time)
                && Internal.equals(gift_type, o.gift_type)
                && Internal.equals(gift_subtype, o.gift_subtype)
                && Internal.equals(gift_num, o.gift_num)
                && Internal.equals(gift_para, o.gift_para);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field with 0 meaning not yet computed; a true hash of 0
        // is simply recomputed on each call, with the same result because the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (got_user_id != null ? got_user_id.hashCode() : 0);
            result = result * 37 + (got_time != null ? got_time.hashCode() : 0);
            result = result * 37 + (gift_type != null ? gift_type.hashCode() : 0);
            result = result * 37 + (gift_subtype != null ? gift_subtype.hashCode() : 0);
            result = result * 37 + (gift_num != null ? gift_num.hashCode() : 0);
            result = result * 37 + (gift_para != null ? gift_para.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (got_user_id != null) builder.append(", got_user_id=").append(got_user_id);
        if (got_time != null) builder.append(", got_time=").append(got_time);
        if (gift_type != null) builder.append(", gift_type=").append(gift_type);
        if (gift_subtype != null) builder.append(", gift_subtype=").append(gift_subtype);
        if (gift_num != null) builder.append(", gift_num=").append(gift_num);
        if (gift_para != null) builder.append(", gift_para=").append(gift_para);
        // Each part begins with ", ", which replace swaps for the type name; got_user_id="a" and
        // gift_num=2 give "InnerScratchCardRecord{got_user_id=a, gift_num=2}", and all-null fields
        // give "InnerScratchCardRecord{}".
        return builder.replace(0, 2, "InnerScratchCardRecord{").append('}').toString();
    }

    private static final class ProtoAdapter_InnerScratchCardRecord extends ProtoAdapter<InnerScratchCardRecord> {
        ProtoAdapter_InnerScratchCardRecord() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, InnerScratchCardRecord.class);
        }

        @Override
        public int encodedSize(InnerScratchCardRecord value) {
            // Must match encode exactly, since enclosing messages use it for the length prefix.
            // got_user_id="ab" adds 4 bytes (key 1, length 1, data 2), gift_num=2 adds 2, and a
            // got_time of -1 is treated as unsigned 4294967295 and adds 6 (key 1, value 5). Zero
            // values still count because only null is skipped.
            return (value.got_user_id != null ? STRING.encodedSizeWithTag(1, value.got_user_id) : 0)
                    + (value.got_time != null ? UINT32.encodedSizeWithTag(2, value.got_time) : 0)
                    + (value.gift_type != null ? INT32.encodedSizeWithTag(3, value.gift_type) : 0)
                    + (value.gift_subtype != null ? INT32.encodedSizeWithTag(4, value.gift_subtype) : 0)
                    + (value.gift_num != null ? INT32.encodedSizeWithTag(5, value.gift_num) : 0)
                    + (value.gift_para != null ? STRING.encodedSizeWithTag(6, value.gift_para) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerScratchCardRecord value) throws IOException {
            // Fields are written in tag order and only when non-null, followed by the unknown
            // bytes unchanged.
            if (value.got_user_id != null) STRING.encodeWithTag(writer, 1, value.got_user_id);
            if (value.got_time != null) UINT32.encodeWithTag(writer, 2, value.got_time);
            if (value.gift_type != null) INT32.encodeWithTag(writer, 3, value.gift_type);
            if (value.gift_subtype != null) INT32.encodeWithTag(writer, 4, value.gift_subtype);
            if (value.gift_num != null) INT32.encodeWithTag(writer, 5, value.gift_num);
            if (value.gift_para != null) STRING.encodeWithTag(writer, 6, value.gift_para);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InnerScratchCardRecord decode(ProtoReader reader) throws IOException {
            InnerScratchCardRecord.Builder builder = new InnerScratchCardRecord.Builder();
            // beginMessage returns a token marking the end of this message's bytes; nextTag yields
            // -1 there, and endMessage needs the same token to restore the enclosing scope.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.got_user_id(STRING.decode(reader));
                        break;
                    case 2:
                        // The unsigned value is held in a Java Integer, so times above 2147483647
                        // come back as negative numbers.
                        builder.got_time(UINT32.decode(reader));
                        break;
                    case 3:
                        // A repeated tag overwrites the earlier value in the builder, so the last
                        // occurrence wins.
                        builder.gift_type(INT32.decode(reader));
                        break;
                    case 4:
                        builder.gift_subtype(INT32.decode(reader));
                        break;
                    case 5:
                        builder.gift_num(INT32.decode(reader));
                        break;
                    case 6:
                        builder.gift_para(STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded with the raw adapter for their wire type
                        // and stored, so a decode followed by an encode keeps them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public InnerScratchCardRecord redact(InnerScratchCardRecord value) {
            // Drops only the unknown fields; all six known fields pass through unchanged.
            InnerScratchCardRecord.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message; fields can be assigned directly or through the chained
     * setters, no value is checked, and each build() makes a new message from the current state.
     */
    public static final class Builder extends Message.Builder<InnerScratchCardRecord, Builder> {
        public String got_user_id;

        public Integer got_time;

        public Integer gift_type;

        public Integer gift_subtype;

        public Integer gift_num;

        public String gift_para;

        /**
         * Every setter accepts null, which clears the field so it is omitted from the encoding.
         */
        public Builder got_user_id(String got_user_id) {
            this.got_user_id = got_user_id;
            return this;
        }

        public Builder got_time(Integer got_time) {
            this.got_time = got_time;
            return this;
        }

        public Builder gift_type(Integer gift_type) {
            this.gift_type = gift_type;
            return this;
        }

        public Builder gift_subtype(Integer gift_subtype) {
            this.gift_subtype = gift_subtype;
            return this;
        }

        public Builder gift_num(Integer gift_num) {
            this.gift_num = gift_num;
            return this;
        }

        public Builder gift_para(String gift_para) {
            this.gift_para = gift_para;
            return this;
        }

        @Override
        public InnerScratchCardRecord build() {
            // Attaches any unknown fields collected by decode or addUnknownFields; calling
            // clearUnknownFields beforehand leaves them out.
            return new InnerScratchCardRecord(got_user_id, got_time, gift_type, gift_subtype, gift_num, gift_para, super.buildUnknownFields());
        }
    }
}
