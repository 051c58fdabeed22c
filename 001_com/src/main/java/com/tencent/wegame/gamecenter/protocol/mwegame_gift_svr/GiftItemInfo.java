/*
 * Holds one gift item record: int32 item_id and seq plus the strings content, count, value and
 * pic_url, on tags 1 to 6. The nested Wire adapter encodes it, decodes it and computes its size.
 * Encoding writes each non-null field in tag order, followed by any unknown bytes kept from an
 * earlier decode. Decoding gathers fields into a Builder and calls build() when the reader signals
 * the message end. The message itself is immutable, which lets equals and the cached hashCode rely
 * on its final field values.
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

public final class GiftItemInfo extends Message<GiftItemInfo, GiftItemInfo.Builder> {
    /**
     * Shared adapter given to every instance's superclass; all wire conversion for this type goes
     * through it.
     */
    public static final ProtoAdapter<GiftItemInfo> ADAPTER = new ProtoAdapter_GiftItemInfo();
    /**
     * These values are not applied by build() or decode(), so a field the wire omits is null, not
     * "" or 0.
     */
    public static final String DEFAULT_CONTENT = "";
    /**
     * count is declared as a string on the wire (tag 3), so numeric handling is up to callers.
     */
    public static final String DEFAULT_COUNT = "";
    public static final Integer DEFAULT_ITEM_ID = 0;
    public static final String DEFAULT_PIC_URL = "";
    public static final Integer DEFAULT_SEQ = 0;
    public static final String DEFAULT_VALUE = "";
    private static final long serialVersionUID = 0;
    /**
     * Field declarations are alphabetical, but the wire tags are item_id=1, content=2, count=3,
     * value=4, pic_url=5, seq=6.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String content;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String count;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer item_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String pic_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 6)
    public final Integer seq;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String value;

    /**
     * Parameters follow tag order (item_id, content, count, value, pic_url, seq). Four of them are
     * Strings in a row, so swapping content, count, value or pic_url compiles silently and
     * corrupts the message.
     */
    public GiftItemInfo(Integer item_id, String content, String count, String value, String pic_url, Integer seq) {
        this(item_id, content, count, value, pic_url, seq, ByteString.EMPTY);
    }

    /**
     * unknownFields keeps the bytes of unrecognized tags so they can be written out again
     * unchanged.
     */
    public GiftItemInfo(Integer item_id, String content, String count, String value, String pic_url, Integer seq, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.item_id = item_id;
        this.content = content;
        this.count = count;
        this.value = value;
        this.pic_url = pic_url;
        this.seq = seq;
    }

    /**
     * Copies all six fields and the unknown bytes, so a builder round trip reproduces an equal
     * message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.item_id = this.item_id;
        builder.content = this.content;
        builder.count = this.count;
        builder.value = this.value;
        builder.pic_url = this.pic_url;
        builder.seq = this.seq;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GiftItemInfo)) {
            return false;
        }
        GiftItemInfo o = (GiftItemInfo) other;
        // Unknown bytes are compared first, then each field with the null-tolerant
        // Internal.equals; two messages differing only in unknown data are not equal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.item_id, o.item_id) && Internal.equals(this.content, o.content) && Internal.equals(this.count, o.count) && Internal.equals(this.value, o.value) && Internal.equals(this.pic_url, o.pic_url) && Internal.equals(this.seq, o.seq);
    }

    public int hashCode() {
        // Zero marks a hash not yet computed; any nonzero result is stored in the inherited field
        // and reused.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the unknown-bytes hash and the six fields in tag order with multiplier 37, using 0
        // for nulls. Changing this order changes hash values but not equality.
        int result2 = (((((((((((unknownFields().hashCode() * 37) + (this.item_id != null ? this.item_id.hashCode() : 0)) * 37) + (this.content != null ? this.content.hashCode() : 0)) * 37) + (this.count != null ? this.count.hashCode() : 0)) * 37) + (this.value != null ? this.value.hashCode() : 0)) * 37) + (this.pic_url != null ? this.pic_url.hashCode() : 0)) * 37) + (this.seq != null ? this.seq.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.item_id != null) {
            builder.append(", item_id=").append(this.item_id);
        }
        if (this.content != null) {
            builder.append(", content=").append(this.content);
        }
        if (this.count != null) {
            builder.append(", count=").append(this.count);
        }
        if (this.value != null) {
            builder.append(", value=").append(this.value);
        }
        if (this.pic_url != null) {
            builder.append(", pic_url=").append(this.pic_url);
        }
        if (this.seq != null) {
            builder.append(", seq=").append(this.seq);
        }
        // Every part starts with ", ", so replacing the first two characters with the type name
        // gives well-formed output; if all fields are null, the empty buffer becomes
        // "GiftItemInfo{}". String fields are printed verbatim, with no quoting or escaping.
        return builder.replace(0, 2, "GiftItemInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_GiftItemInfo extends ProtoAdapter<GiftItemInfo> {
        ProtoAdapter_GiftItemInfo() {
            // LENGTH_DELIMITED is how this message is framed when it appears as a field of another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, GiftItemInfo.class);
        }

        public int encodedSize(GiftItemInfo value) {
            // A string field costs its key byte plus a varint length plus its UTF-8 bytes. For
            // example, content "abc" is 1 + 1 + 3 = 5 bytes, and non-ASCII characters take two to
            // four bytes each. An int32 field costs its key plus its varint, so seq=1 is 2 bytes.
            // Null fields add 0, and unknown bytes add their exact length.
            return (value.item_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.item_id) : 0) + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0) + (value.count != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.count) : 0) + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.value) : 0) + (value.pic_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.pic_url) : 0) + (value.seq != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.seq) : 0) + value.unknownFields().size();
        }

        /**
         * The write order (tags 1 to 6, then unknown bytes) must match encodedSize's accounting,
         * because the writer relies on the precomputed size when this message is nested.
         */
        public void encode(ProtoWriter writer, GiftItemInfo value) throws IOException {
            if (value.item_id != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.item_id);
            }
            if (value.content != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
            }
            if (value.count != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.count);
            }
            if (value.value != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.value);
            }
            if (value.pic_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pic_url);
            }
            if (value.seq != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.seq);
            }
            // Writing the preserved unknown bytes last lets fields from a newer schema pass
            // through this class unchanged.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops over tags until the reader reports -1, then closes the message and builds. A tag
         * seen twice keeps its last value, because each setter overwrites the previous one.
         */
        public GiftItemInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    // Calling endMessage with the token from beginMessage restores the reader's
                    // position for the enclosing message, and it must run before build.
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.item_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.count(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.value(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.pic_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.seq(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are decoded with the raw adapter for their wire
                        // encoding and kept as unknown fields, so they are not lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Only the unknown bytes are cleared; all six known fields, including pic_url, are carried
         * over unchanged because none is marked redacted.
         */
        public GiftItemInfo redact(GiftItemInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose setters return this for chaining; both decode and newBuilder populate
     * it before build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GiftItemInfo, Builder> {
        public String content;
        public String count;
        public Integer item_id;
        public String pic_url;
        public Integer seq;
        public String value;

        public Builder item_id(Integer item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder count(String count) {
            this.count = count;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder pic_url(String pic_url) {
            this.pic_url = pic_url;
            return this;
        }

        public Builder seq(Integer seq) {
            this.seq = seq;
            return this;
        }

        public GiftItemInfo build() {
            // Passes the fields in constructor tag order and attaches any unknown bytes collected
            // through addUnknownField.
            return new GiftItemInfo(this.item_id, this.content, this.count, this.value, this.pic_url, this.seq, super.buildUnknownFields());
        }
    }
}
