/*
 * Holds one immutable protobuf message with five optional scalar fields plus any unrecognised wire
 * fields, and turns it into bytes and back through the shared ADAPTER. Decoding reads tags into a
 * Builder and calls build(), which runs the six-argument constructor. newBuilder() goes the other
 * way: it copies every field and the unknown bytes into a fresh Builder so a changed copy can be
 * built. A null field means the field is absent, so encodedSize, encode, toString and hashCode
 * each skip it or count it as zero, while equals compares null as an ordinary value.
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

public final class InnerDingMsgItem extends Message<InnerDingMsgItem, InnerDingMsgItem.Builder> {
    /**
     * One adapter instance is shared by every message of this type; it is handed to the base
     * constructor and does all encoding and decoding.
     */
    public static final ProtoAdapter<InnerDingMsgItem> ADAPTER = new ProtoAdapter_InnerDingMsgItem();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructor nor the Builder applies these defaults, so a field that is never set
     * stays null rather than taking this value.
     */
    public static final Integer DEFAULT_CHANNEL_ID = 0;

    public static final Long DEFAULT_MSG_ID = 0L;

    public static final String DEFAULT_USER_ID = "";

    public static final Long DEFAULT_TIMESTAMP = 0L;

    public static final Integer DEFAULT_IS_TOP = 0;

    /**
     * 频道ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer channel_id;

    /**
     * 消息ID
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long msg_id;

    /**
     * 发布人ID
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    /**
     * 发布时间
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    /**
     * 是否置顶
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer is_top;

    /**
     * Builds a message with no unknown fields, so re-encoding it writes only the five known
     * fields.
     */
    public InnerDingMsgItem(Integer channel_id, Long msg_id, String user_id, Long timestamp, Integer is_top) {
        this(channel_id, msg_id, user_id, timestamp, is_top, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, including null; unknownFields holds the raw bytes of tags
     * the adapter did not recognise, and encode writes them back after the known fields.
     */
    public InnerDingMsgItem(Integer channel_id, Long msg_id, String user_id, Long timestamp, Integer is_top, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.channel_id = channel_id;
        this.msg_id = msg_id;
        this.user_id = user_id;
        this.timestamp = timestamp;
        this.is_top = is_top;
    }

    @Override
    public Builder newBuilder() {
        InnerDingMsgItem.Builder builder = new InnerDingMsgItem.Builder();
        builder.channel_id = channel_id;
        builder.msg_id = msg_id;
        builder.user_id = user_id;
        builder.timestamp = timestamp;
        builder.is_top = is_top;
        // Carries unrecognised fields over so that a copy built from this builder re-encodes them
        // unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InnerDingMsgItem)) return false;
        InnerDingMsgItem o = (InnerDingMsgItem) other;
        // Unknown bytes are compared first, so two messages with identical known fields but
        // different unrecognised data are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(channel_id, o.channel_id)
                && Internal.equals(msg_id, o.msg_id)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(timestamp, o.timestamp)
                && Internal.equals(is_top, o.is_top);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose combined hash is exactly 0 is recomputed on each call, which still gives
        // the same answer because the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (is_top != null ? is_top.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (channel_id != null) builder.append(", channel_id=").append(channel_id);
        if (msg_id != null) builder.append(", msg_id=").append(msg_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        if (is_top != null) builder.append(", is_top=").append(is_top);
        // Each appended part starts with ", ", so replacing the first two characters with the type
        // name drops the leading separator; channel_id=7 alone gives
        // "InnerDingMsgItem{channel_id=7}". With all fields null the builder is empty, replace
        // only inserts the name, and the result is "InnerDingMsgItem{}".
        return builder.replace(0, 2, "InnerDingMsgItem{").append('}').toString();
    }

    private static final class ProtoAdapter_InnerDingMsgItem extends ProtoAdapter<InnerDingMsgItem> {
        ProtoAdapter_InnerDingMsgItem() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, InnerDingMsgItem.class);
        }

        @Override
        public int encodedSize(InnerDingMsgItem value) {
            // Must agree byte for byte with encode, because an enclosing message uses this size
            // for its length prefix. Each present field costs a one-byte key plus its value:
            // channel_id=5 adds 2 bytes and msg_id=300 adds 3. A field holding 0 still counts
            // because only null is skipped, and a negative int32 takes 10 value bytes.
            return (value.channel_id != null ? INT32.encodedSizeWithTag(1, value.channel_id) : 0)
                    + (value.msg_id != null ? INT64.encodedSizeWithTag(2, value.msg_id) : 0)
                    + (value.user_id != null ? STRING.encodedSizeWithTag(3, value.user_id) : 0)
                    + (value.timestamp != null ? INT64.encodedSizeWithTag(4, value.timestamp) : 0)
                    + (value.is_top != null ? INT32.encodedSizeWithTag(5, value.is_top) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerDingMsgItem value) throws IOException {
            // Fields are written in tag order and only when non-null; the unknown bytes go last,
            // unchanged.
            if (value.channel_id != null) INT32.encodeWithTag(writer, 1, value.channel_id);
            if (value.msg_id != null) INT64.encodeWithTag(writer, 2, value.msg_id);
            if (value.user_id != null) STRING.encodeWithTag(writer, 3, value.user_id);
            if (value.timestamp != null) INT64.encodeWithTag(writer, 4, value.timestamp);
            if (value.is_top != null) INT32.encodeWithTag(writer, 5, value.is_top);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InnerDingMsgItem decode(ProtoReader reader) throws IOException {
            InnerDingMsgItem.Builder builder = new InnerDingMsgItem.Builder();
            // The token from beginMessage marks where this message's bytes end, and nextTag
            // returns -1 when that point is reached; endMessage must get the same token to return
            // the reader to the enclosing scope.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If a tag appears more than once, the later value overwrites the earlier one
                    // in the builder.
                    case 1:
                        builder.channel_id(INT32.decode(reader));
                        break;
                    case 2:
                        builder.msg_id(INT64.decode(reader));
                        break;
                    case 3:
                        builder.user_id(STRING.decode(reader));
                        break;
                    case 4:
                        builder.timestamp(INT64.decode(reader));
                        break;
                    case 5:
                        builder.is_top(INT32.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept, so they survive a decode followed by a re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public InnerDingMsgItem redact(InnerDingMsgItem value) {
            // Only the unknown fields are dropped; all five known fields are kept as they are.
            InnerDingMsgItem.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message. Fields may be set directly or through the chained
     * setters, nothing is validated, and each build() call makes a new message from the current
     * values.
     */
    public static final class Builder extends Message.Builder<InnerDingMsgItem, Builder> {
        public Integer channel_id;

        public Long msg_id;

        public String user_id;

        public Long timestamp;

        public Integer is_top;

        public Builder() {
        }

        /**
         * 频道ID
         */
        public Builder channel_id(Integer channel_id) {
            // Passing null clears the field, so it is left out of the encoding.
            this.channel_id = channel_id;
            return this;
        }

        /**
         * 消息ID
         */
        public Builder msg_id(Long msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        /**
         * 发布人ID
         */
        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 发布时间
         */
        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * 是否置顶
         */
        public Builder is_top(Integer is_top) {
            this.is_top = is_top;
            return this;
        }

        @Override
        public InnerDingMsgItem build() {
            // Unknown fields gathered by addUnknownFields or during decode are attached here;
            // clearUnknownFields before this call leaves them out.
            return new InnerDingMsgItem(channel_id, msg_id, user_id, timestamp, is_top, super.buildUnknownFields());
        }
    }
}
