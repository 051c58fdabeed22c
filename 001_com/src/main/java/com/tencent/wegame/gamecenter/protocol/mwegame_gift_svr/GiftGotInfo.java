/*
 * Represents one protobuf message with four optional int32 fields (giftid, ret, valid, got_flag on
 * tags 1 to 4) and converts it to and from the wire format through the Wire library. The nested
 * adapter serializes an instance by writing each non-null field with its tag and then the
 * preserved unknown bytes. Parsing goes the other way: the adapter fills a Builder tag by tag, and
 * build() produces the immutable message. Instances never change after construction, so equals, a
 * cached hashCode and toString all work over the same final field values.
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

public final class GiftGotInfo extends Message<GiftGotInfo, GiftGotInfo.Builder> {
    /**
     * Single shared adapter passed to every instance's superclass; it does all encoding, decoding,
     * sizing and redaction for this type.
     */
    public static final ProtoAdapter<GiftGotInfo> ADAPTER = new ProtoAdapter_GiftGotInfo();
    /**
     * A field missing from the wire stays null rather than taking these values; neither build()
     * nor decode() substitutes them.
     */
    public static final Integer DEFAULT_GIFTID = 0;
    public static final Integer DEFAULT_GOT_FLAG = 0;
    public static final Integer DEFAULT_RET = 0;
    public static final Integer DEFAULT_VALID = 0;
    private static final long serialVersionUID = 0;
    /**
     * Declaration order here is alphabetical, but the wire tags run giftid=1, ret=2, valid=3,
     * got_flag=4, and that tag order is what the constructors and encoder use.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer giftid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer got_flag;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer ret;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer valid;

    /**
     * Arguments are in tag order (giftid, ret, valid, got_flag), not field declaration order, so
     * passing them positionally by the field list would swap ret, valid and got_flag.
     */
    public GiftGotInfo(Integer giftid, Integer ret, Integer valid, Integer got_flag) {
        this(giftid, ret, valid, got_flag, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not recognize, so re-encoding a
     * decoded message writes them back unchanged.
     */
    public GiftGotInfo(Integer giftid, Integer ret, Integer valid, Integer got_flag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.giftid = giftid;
        this.ret = ret;
        this.valid = valid;
        this.got_flag = got_flag;
    }

    /**
     * Copies every field and the unknown bytes, so newBuilder().build() yields a message equal to
     * this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.giftid = this.giftid;
        builder.ret = this.ret;
        builder.valid = this.valid;
        builder.got_flag = this.got_flag;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GiftGotInfo)) {
            return false;
        }
        GiftGotInfo o = (GiftGotInfo) other;
        // Field comparisons use Internal.equals, which treats two nulls as equal, so an absent
        // field only matches another absent field; unknown bytes must match too.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.giftid, o.giftid) && Internal.equals(this.ret, o.ret) && Internal.equals(this.valid, o.valid) && Internal.equals(this.got_flag, o.got_flag);
    }

    public int hashCode() {
        // A stored value of 0 means the hash has not been computed yet; a message whose real hash
        // is 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Standard 37-multiplier fold starting from the unknown-bytes hash, with 0 used for each
        // null field.
        int result2 = (((((((unknownFields().hashCode() * 37) + (this.giftid != null ? this.giftid.hashCode() : 0)) * 37) + (this.ret != null ? this.ret.hashCode() : 0)) * 37) + (this.valid != null ? this.valid.hashCode() : 0)) * 37) + (this.got_flag != null ? this.got_flag.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.giftid != null) {
            builder.append(", giftid=").append(this.giftid);
        }
        if (this.ret != null) {
            builder.append(", ret=").append(this.ret);
        }
        if (this.valid != null) {
            builder.append(", valid=").append(this.valid);
        }
        if (this.got_flag != null) {
            builder.append(", got_flag=").append(this.got_flag);
        }
        // Each appended part starts with ", ", so replacing the first two characters gives
        // "GiftGotInfo{giftid=..."; when every field is null the buffer is empty, replace clamps
        // to its length, and the result is "GiftGotInfo{}".
        return builder.replace(0, 2, "GiftGotInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_GiftGotInfo extends ProtoAdapter<GiftGotInfo> {
        ProtoAdapter_GiftGotInfo() {
            // LENGTH_DELIMITED is the encoding used when this message is nested inside another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, GiftGotInfo.class);
        }

        public int encodedSize(GiftGotInfo value) {
            // Each present field counts as its key plus its varint value, and null fields add
            // nothing. For example, giftid=5 costs 2 bytes (key 8, value 5), and valid=300 costs 3
            // bytes because 300 needs two varint bytes. A negative int32 takes 10 value bytes
            // under protobuf rules.
            return (value.giftid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.giftid) : 0) + (value.ret != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.ret) : 0) + (value.valid != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.valid) : 0) + (value.got_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.got_flag) : 0) + value.unknownFields().size();
        }

        /**
         * Fields are written in ascending tag order, and the raw unknown bytes go last so
         * unrecognized data survives a decode-encode round trip.
         */
        public void encode(ProtoWriter writer, GiftGotInfo value) throws IOException {
            if (value.giftid != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.giftid);
            }
            if (value.ret != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ret);
            }
            if (value.valid != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.valid);
            }
            if (value.got_flag != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.got_flag);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads fields until nextTag returns -1 at the end of this message. A repeated tag
         * overwrites the earlier value in the builder, so the last one wins.
         */
        public GiftGotInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    break;
                }
                // Tag 4 takes the else branch, which behaves just like a switch case for got_flag.
                if (tag != 4) {
                    switch (tag) {
                        case 1:
                            builder.giftid(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.ret(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.valid(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // An unrecognized tag is read with the raw adapter for its wire
                            // encoding and stored as an unknown field instead of being dropped.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    builder.got_flag(ProtoAdapter.INT32.decode(reader));
                }
            }
            // endMessage must receive the token from beginMessage so the reader resumes correctly
            // in the enclosing message.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only the unknown bytes are removed; no field here is marked for redaction, so all four
         * known values are kept.
         */
        public GiftGotInfo redact(GiftGotInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object whose setters return this so calls can be chained; decode fills it
     * one field at a time.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GiftGotInfo, Builder> {
        public Integer giftid;
        public Integer got_flag;
        public Integer ret;
        public Integer valid;

        public Builder giftid(Integer giftid) {
            this.giftid = giftid;
            return this;
        }

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder valid(Integer valid) {
            this.valid = valid;
            return this;
        }

        public Builder got_flag(Integer got_flag) {
            this.got_flag = got_flag;
            return this;
        }

        public GiftGotInfo build() {
            // buildUnknownFields collects whatever addUnknownField calls have gathered, so unknown
            // tags seen during decode end up in the message.
            return new GiftGotInfo(this.giftid, this.ret, this.valid, this.got_flag, super.buildUnknownFields());
        }
    }
}
