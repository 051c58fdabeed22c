/*
 * Holds an immutable request with four optional fields (an integer gift id, time type and gift
 * type plus a string uid) and converts it to and from the protocol buffer wire format through the
 * Wire library. Callers fill a Builder and call build, or decode bytes through ADAPTER, which
 * walks the tags into a fresh Builder. newBuilder copies an instance back into a Builder for
 * edits. A null field means absent: encode skips it, decode leaves it null, and tags this class
 * does not declare are kept as unknown bytes that survive a decode and re-encode.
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

public final class CheckGiftRightReq extends Message<CheckGiftRightReq, CheckGiftRightReq.Builder> {
    /**
     * Each constructor hands this one adapter to the superclass, so every instance encodes and
     * decodes through it.
     */
    public static final ProtoAdapter<CheckGiftRightReq> ADAPTER = new ProtoAdapter_CheckGiftRightReq();
    /**
     * build and decode pass null through and never substitute these defaults, so a reader must
     * apply them itself when a field is absent.
     */
    public static final String DEFAULT_UID = "";
    public static final Integer DEFAULT_GIFT_ID = 0;
    public static final Integer DEFAULT_TIME_TYPE = 0;
    public static final Integer DEFAULT_GIFT_TYPE = 0;
    private static final long serialVersionUID = 0;
    /**
     * Declared first but carries tag 4, so it is written last; the tag number, not the field
     * order, fixes its place on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer gift_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer gift_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer time_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String uid;

    public CheckGiftRightReq(Integer gift_id, Integer time_type, String uid, Integer gift_type) {
        this(gift_id, time_type, uid, gift_type, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given, including null; unknownFields holds the raw bytes of undeclared
     * tags.
     */
    public CheckGiftRightReq(Integer gift_id, Integer time_type, String uid, Integer gift_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gift_id = gift_id;
        this.time_type = time_type;
        this.uid = uid;
        this.gift_type = gift_type;
    }

    /**
     * Copies all four fields and the unknown bytes, so calling build on the result without changes
     * yields an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.gift_id = this.gift_id;
        builder.time_type = this.time_type;
        builder.uid = this.uid;
        builder.gift_type = this.gift_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CheckGiftRightReq)) {
            return false;
        }
        CheckGiftRightReq o = (CheckGiftRightReq) other;
        // Unknown bytes count toward equality, so equal declared fields with different extra tags
        // still compare unequal; Internal.equals treats two nulls as equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.gift_id, o.gift_id) && Internal.equals(this.time_type, o.time_type) && Internal.equals(this.uid, o.uid) && Internal.equals(this.gift_type, o.gift_type)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that really is 0 is simply recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i2;
        // Folds as (((u*37+gift_id)*37+time_type)*37+uid)*37+gift_type, where null counts as 0 and
        // overflow wraps; changing the order changes every hash.
        int hashCode2 = unknownFields().hashCode() * 37;
        if (this.gift_id != null) {
            i2 = this.gift_id.hashCode();
        } else {
            i2 = 0;
        }
        hashCode2 = (hashCode2 + i2) * 37;
        if (this.time_type != null) {
            i2 = this.time_type.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (hashCode2 + i2) * 37;
        if (this.uid != null) {
            hashCode2 = this.uid.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.gift_type != null) {
            i = this.gift_type.hashCode();
        }
        hashCode2 = i2 + i;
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
        if (this.uid != null) {
            builder.append(", uid=").append(this.uid);
        }
        if (this.gift_type != null) {
            builder.append(", gift_type=").append(this.gift_type);
        }
        // Each present field was appended with a leading ", ", so the first two characters are
        // replaced by the prefix; with every field null, the empty builder yields
        // CheckGiftRightReq{}.
        StringBuilder replace = builder.replace(0, 2, "CheckGiftRightReq{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_CheckGiftRightReq extends ProtoAdapter<CheckGiftRightReq> {
        ProtoAdapter_CheckGiftRightReq() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckGiftRightReq.class);
        }

        /**
         * Must match the bytes that encode writes, because the length prefix of an enclosing
         * message is sized from it. For example, gift_id 5 alone costs 2 bytes (one key byte and
         * one varint byte), uid "abc" costs 5 (key, length, three bytes), and a negative INT32
         * takes a 10-byte varint.
         */
        public int encodedSize(CheckGiftRightReq value) {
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
            if (value.uid != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uid);
            }
            if (value.gift_type != null) {
                i2 = ProtoAdapter.INT32.encodedSizeWithTag(4, value.gift_type);
            }
            return (i + i2) + value.unknownFields().size();
        }

        /**
         * Writes the present fields in tag order 1 to 4, then appends the preserved unknown bytes
         * unchanged.
         */
        public void encode(ProtoWriter writer, CheckGiftRightReq value) throws IOException {
            if (value.gift_id != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_id);
            }
            if (value.time_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.time_type);
            }
            if (value.uid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uid);
            }
            if (value.gift_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_type);
            }
            writer.writeBytes(value.unknownFields());
        }

        public CheckGiftRightReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage limits reading to this message; endMessage must receive the same token
            // after the loop to resume the enclosing message.
            long token = reader.beginMessage();
            while (true) {
                // -1 signals the end of this message's bytes. A repeated tag overwrites the
                // earlier value, so the last one wins.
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
                        builder.uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.gift_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Reads an unrecognised tag with the encoding the wire reports and keeps
                        // it, so a later encode writes it back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Drops only the unknown fields; all four declared fields are kept as they are.
         */
        public CheckGiftRightReq redact(CheckGiftRightReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CheckGiftRightReq, Builder> {
        public Integer gift_id;
        public Integer gift_type;
        public Integer time_type;
        public String uid;

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder time_type(Integer time_type) {
            this.time_type = time_type;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder gift_type(Integer gift_type) {
            this.gift_type = gift_type;
            return this;
        }

        public CheckGiftRightReq build() {
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields into the new message.
            return new CheckGiftRightReq(this.gift_id, this.time_type, this.uid, this.gift_type, super.buildUnknownFields());
        }
    }
}
