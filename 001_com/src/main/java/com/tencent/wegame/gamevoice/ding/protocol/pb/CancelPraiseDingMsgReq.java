/*
 * Represents a request carrying a string user_id (tag 1), an int32 channel_id (tag 2) and an int64
 * msg_id (tag 3) as an immutable Wire protobuf message. Decoding reads tagged fields into a
 * Builder and then builds the message; encoding writes each non-null field in tag order and then
 * the unknown-field bytes retained from decoding. newBuilder copies every field plus the unknown
 * bytes into a mutable Builder, and equals and hashCode cover the three fields together with those
 * unknown bytes.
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

public final class CancelPraiseDingMsgReq
        extends Message<CancelPraiseDingMsgReq, CancelPraiseDingMsgReq.Builder> {
    public static final ProtoAdapter<CancelPraiseDingMsgReq> ADAPTER = new ProtoAdapter_CancelPraiseDingMsgReq();
    /**
     * The decoder never substitutes these, so a field missing from the bytes is null, not 0 or
     * empty.
     */
    public static final Integer DEFAULT_CHANNEL_ID = 0;
    public static final Long DEFAULT_MSG_ID = 0L;
    public static final String DEFAULT_USER_ID = "";
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String user_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer channel_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 3
    )
    public final Long msg_id;

    /**
     * Any argument may be null, and a null field is skipped entirely by encode and encodedSize.
     */
    public CancelPraiseDingMsgReq(String user_id, Integer channel_id, Long msg_id) {
        this(user_id, channel_id, msg_id, ByteString.EMPTY);
    }

    public CancelPraiseDingMsgReq(String user_id, Integer channel_id, Long msg_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.channel_id = channel_id;
        this.msg_id = msg_id;
    }

    public CancelPraiseDingMsgReq.Builder newBuilder() {
        CancelPraiseDingMsgReq.Builder builder = new CancelPraiseDingMsgReq.Builder();
        builder.user_id = this.user_id;
        builder.channel_id = this.channel_id;
        builder.msg_id = this.msg_id;
        // Without this copy, building from the builder would lose the unknown bytes this message
        // was decoded with.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CancelPraiseDingMsgReq)) {
            return false;
        } else {
            CancelPraiseDingMsgReq o = (CancelPraiseDingMsgReq) other;
            // Unknown bytes are compared first, so two requests naming the same user, channel and
            // message still differ if their retained unknown fields differ.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.user_id, o.user_id) && Internal.equals(this.channel_id, o.channel_id) && Internal.equals(this.msg_id, o.msg_id);
        }
    }

    public int hashCode() {
        // Three folds of h*37 plus the field hash; with user_id and msg_id null and channel_id 7,
        // starting from the unknown-fields hash u the steps give u*37, then u*1369+7, then that
        // times 37. A result of exactly 0 is never cached and is recomputed each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
            result = result * 37 + (this.channel_id != null ? this.channel_id.hashCode() : 0);
            result = result * 37 + (this.msg_id != null ? this.msg_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.user_id != null) {
            builder.append(", user_id=").append(this.user_id);
        }

        if (this.channel_id != null) {
            builder.append(", channel_id=").append(this.channel_id);
        }

        if (this.msg_id != null) {
            builder.append(", msg_id=").append(this.msg_id);
        }

        // With only channel_id 7 set the buffer holds a leading comma and space before
        // channel_id=7, and swapping those two characters yields
        // CancelPraiseDingMsgReq{channel_id=7}; with nothing set it yields
        // CancelPraiseDingMsgReq{}.
        return builder.replace(0, 2, "CancelPraiseDingMsgReq{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CancelPraiseDingMsgReq, CancelPraiseDingMsgReq.Builder> {
        public String user_id;
        public Integer channel_id;
        public Long msg_id;

        public Builder() {
        }

        public CancelPraiseDingMsgReq.Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public CancelPraiseDingMsgReq.Builder channel_id(Integer channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public CancelPraiseDingMsgReq.Builder msg_id(Long msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        /**
         * build runs no checks, so a request with any or all fields null is accepted.
         */
        public CancelPraiseDingMsgReq build() {
            return new CancelPraiseDingMsgReq(this.user_id, this.channel_id, this.msg_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CancelPraiseDingMsgReq extends ProtoAdapter<CancelPraiseDingMsgReq> {
        ProtoAdapter_CancelPraiseDingMsgReq() {
            super(FieldEncoding.LENGTH_DELIMITED, CancelPraiseDingMsgReq.class);
        }

        public int encodedSize(CancelPraiseDingMsgReq value) {
            // msg_id 300 takes 3 bytes (tag plus two varint bytes), channel_id 7 takes 2 and
            // user_id "ab" takes 4, so 9 with no unknown fields; this sum must stay in step with
            // what encode writes.
            return (value.user_id != null ? STRING.encodedSizeWithTag(1, value.user_id) : 0) + (value.channel_id != null ? INT32.encodedSizeWithTag(2, value.channel_id) : 0) + (value.msg_id != null ? INT64.encodedSizeWithTag(3, value.msg_id) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CancelPraiseDingMsgReq value) throws IOException {
            if (value.user_id != null) {
                STRING.encodeWithTag(writer, 1, value.user_id);
            }

            if (value.channel_id != null) {
                INT32.encodeWithTag(writer, 2, value.channel_id);
            }

            if (value.msg_id != null) {
                INT64.encodeWithTag(writer, 3, value.msg_id);
            }

            // Retained unknown bytes go out verbatim after the known fields, so tags beyond 3
            // survive a round trip.
            writer.writeBytes(value.unknownFields());
        }

        public CancelPraiseDingMsgReq decode(ProtoReader reader) throws IOException {
            CancelPraiseDingMsgReq.Builder builder = new CancelPraiseDingMsgReq.Builder();
            // The loop runs until nextTag returns -1 at the end this token marks, and the same
            // token then closes the message.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag != -1) {
                        switch (tag) {
                            case 1:
                                builder.user_id(STRING.decode(reader));
                                break;
                            case 2:
                                builder.channel_id(INT32.decode(reader));
                                break;
                            case 3:
                                // A tag seen twice keeps its last value, since the builder setters
                                // only assign.
                                builder.msg_id(INT64.decode(reader));
                                break;
                            default:
                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                // Tags other than 1 to 3 are decoded by their wire type and stored
                                // on the builder so encode can write them back.
                                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                                builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    } else {
                        reader.endMessage(token);
                        return builder.build();
                    }
                }
            }
        }

        public CancelPraiseDingMsgReq redact(CancelPraiseDingMsgReq value) {
            CancelPraiseDingMsgReq.Builder builder = value.newBuilder();
            // Nothing is marked redacted here, so all three fields are kept and only the unknown
            // fields are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
