/*
 * An immutable protobuf message with five optional fields under tags 1–5: two integers (tags 1 and
 * 3) and three strings (tags 2, 4 and 5). New instances come from the Builder, or from the nested
 * adapter, which decodes wire bytes into a Builder. Encoding writes each non-null field in tag
 * order and then appends the raw bytes of any tags the class does not recognise, so those tags
 * survive a decode/encode round trip. The hash is computed once and stored in the hashCode field
 * inherited from Message.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MwegameUserPhoneBindInfo extends Message<MwegameUserPhoneBindInfo, MwegameUserPhoneBindInfo.Builder> {
    /**
     * Every constructor passes this adapter to Message. All encoding, decoding and redaction of
     * this type goes through it.
     */
    public static final ProtoAdapter<MwegameUserPhoneBindInfo> ADAPTER = new ProtoAdapter_MwegameUserPhoneBindInfo();
    /**
     * Neither the constructors nor decode use these defaults. A field that is missing from the
     * wire stays null, so callers must handle null themselves.
     */
    public static final Integer DEFAULT_ACTIVITY_SWITCH = 0;
    public static final String DEFAULT_ACTIVITY_JUMP_URL = "";
    public static final String DEFAULT_ACTIVITY_WORD = "";
    public static final Integer DEFAULT_BIND_STATUS = 0;
    public static final String DEFAULT_BIND_PHONE_NUM = "";
    private static final long serialVersionUID = 0L;
    /**
     * Wire identity comes from the tag numbers, not from declaration order. Renumbering a tag
     * would make previously encoded data decode into the wrong field.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer activity_switch;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String activity_jump_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String activity_word;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer bind_status;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String bind_phone_num;

    /**
     * Builds a message with no unknown fields. This is the usual choice when a message is created
     * in code rather than decoded.
     */
    public MwegameUserPhoneBindInfo(Integer bind_status, String bind_phone_num, Integer activity_switch, String activity_jump_url, String activity_word) {
        this(bind_status, bind_phone_num, activity_switch, activity_jump_url, activity_word, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not define. encodedSize and encode
     * add them back, so they are not lost.
     */
    public MwegameUserPhoneBindInfo(Integer bind_status, String bind_phone_num, Integer activity_switch, String activity_jump_url, String activity_word, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.bind_status = bind_status;
        this.bind_phone_num = bind_phone_num;
        this.activity_switch = activity_switch;
        this.activity_jump_url = activity_jump_url;
        this.activity_word = activity_word;
    }

    /**
     * Copies all five fields and the unknown fields. Calling build() on the result without changes
     * gives a message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.bind_status = this.bind_status;
        builder.bind_phone_num = this.bind_phone_num;
        builder.activity_switch = this.activity_switch;
        builder.activity_jump_url = this.activity_jump_url;
        builder.activity_word = this.activity_word;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part in equality. Two messages with the same five values but different
     * unrecognised bytes are therefore unequal. Internal.equals counts two nulls as equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MwegameUserPhoneBindInfo)) {
            return false;
        }
        MwegameUserPhoneBindInfo o = (MwegameUserPhoneBindInfo) other;
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.bind_status, o.bind_status) && Internal.equals(this.bind_phone_num, o.bind_phone_num) && Internal.equals(this.activity_switch, o.activity_switch) && Internal.equals(this.activity_jump_url, o.activity_jump_url) && Internal.equals(this.activity_word, o.activity_word)) {
            return true;
        }
        return false;
    }

    /**
     * A stored value of 0 means "not yet computed". If the real hash happens to be 0, it is simply
     * recomputed on each call with the same result.
     */
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = unknownFields().hashCode();
        // Starts from the unknown-field hash, then for each field in tag order applies h = h*37 +
        // fieldHash, where null adds 0. For example, if all five fields are null, the result is
        // the unknown-field hash times 37^5.
        int hashCode = ((((((((this.bind_status != null ? this.bind_status.hashCode() : 0) + (result2 * 37)) * 37) + (this.bind_phone_num != null ? this.bind_phone_num.hashCode() : 0)) * 37) + (this.activity_switch != null ? this.activity_switch.hashCode() : 0)) * 37) + (this.activity_jump_url != null ? this.activity_jump_url.hashCode() : 0)) * 37;
        if (this.activity_word != null) {
            i = this.activity_word.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }

    /**
     * Each non-null field appends ", name=value", and replace(0, 2, …) turns the leading ", " into
     * the class-name prefix. With only bind_status=1 set, the output is
     * MwegameUserPhoneBindInfo{bind_status=1}. With no fields set, replace clamps to the empty
     * buffer and the output is MwegameUserPhoneBindInfo{}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.bind_status != null) {
            builder.append(", bind_status=").append(this.bind_status);
        }
        if (this.bind_phone_num != null) {
            builder.append(", bind_phone_num=").append(this.bind_phone_num);
        }
        if (this.activity_switch != null) {
            builder.append(", activity_switch=").append(this.activity_switch);
        }
        if (this.activity_jump_url != null) {
            builder.append(", activity_jump_url=").append(this.activity_jump_url);
        }
        if (this.activity_word != null) {
            builder.append(", activity_word=").append(this.activity_word);
        }
        return builder.replace(0, 2, "MwegameUserPhoneBindInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_MwegameUserPhoneBindInfo extends ProtoAdapter<MwegameUserPhoneBindInfo> {
        ProtoAdapter_MwegameUserPhoneBindInfo() {
            // LENGTH_DELIMITED is the wire type used when this message is embedded as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, MwegameUserPhoneBindInfo.class);
        }

        /**
         * Adds the tagged size of each non-null field to the size of the unknown bytes. The result
         * must match exactly what encode writes, because the writer relies on it for length
         * prefixes. The variable i is reused for fields 1 and 3.
         */
        public int encodedSize(MwegameUserPhoneBindInfo value) {
            int i;
            int i2 = 0;
            if (value.bind_status != null) {
                i = ProtoAdapter.INT32.encodedSizeWithTag(1, value.bind_status);
            } else {
                i = 0;
            }
            int encodedSizeWithTag = i + (value.bind_phone_num != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.bind_phone_num) : 0);
            if (value.activity_switch != null) {
                i = ProtoAdapter.INT32.encodedSizeWithTag(3, value.activity_switch);
            } else {
                i = 0;
            }
            i = i + encodedSizeWithTag + (value.activity_jump_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.activity_jump_url) : 0);
            if (value.activity_word != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(5, value.activity_word);
            }
            return (i + i2) + value.unknownFields().size();
        }

        /**
         * Null fields are skipped, so an absent field produces no bytes. The unknown fields are
         * written last, after the known ones in tag order.
         */
        public void encode(ProtoWriter writer, MwegameUserPhoneBindInfo value) throws IOException {
            if (value.bind_status != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.bind_status);
            }
            if (value.bind_phone_num != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bind_phone_num);
            }
            if (value.activity_switch != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.activity_switch);
            }
            if (value.activity_jump_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.activity_jump_url);
            }
            if (value.activity_word != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.activity_word);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1. If a tag repeats, the later value overwrites the
         * earlier one in the builder. beginMessage and endMessage must be paired with the same
         * token so the reader returns to the enclosing message's bounds.
         */
        public MwegameUserPhoneBindInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.bind_status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.bind_phone_num(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.activity_switch(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.activity_jump_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.activity_word(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // A tag outside 1–5 is read with the raw adapter for its wire encoding and
                        // stored as an unknown field, so it is not discarded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only the unknown fields are removed. None of the five known fields is marked redacted,
         * so all of them, including bind_phone_num, stay in the result.
         */
        public MwegameUserPhoneBindInfo redact(MwegameUserPhoneBindInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields can be set directly or through the chained setters. build() does no validation, so
     * any field may still be null in the built message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<MwegameUserPhoneBindInfo, Builder> {
        public Integer activity_switch;
        public String activity_jump_url;
        public String activity_word;
        public Integer bind_status;
        public String bind_phone_num;

        public Builder bind_status(Integer bind_status) {
            this.bind_status = bind_status;
            return this;
        }

        public Builder bind_phone_num(String bind_phone_num) {
            this.bind_phone_num = bind_phone_num;
            return this;
        }

        public Builder activity_switch(Integer activity_switch) {
            this.activity_switch = activity_switch;
            return this;
        }

        public Builder activity_jump_url(String activity_jump_url) {
            this.activity_jump_url = activity_jump_url;
            return this;
        }

        public Builder activity_word(String activity_word) {
            this.activity_word = activity_word;
            return this;
        }

        public MwegameUserPhoneBindInfo build() {
            // super.buildUnknownFields() returns whatever was added through addUnknownField or
            // addUnknownFields. During decode, those are the tags that were not recognised.
            return new MwegameUserPhoneBindInfo(this.bind_status, this.bind_phone_num, this.activity_switch, this.activity_jump_url, this.activity_word, super.buildUnknownFields());
        }
    }
}
