/*
 * An immutable Wire protobuf message holding an optional string user id, a 32-bit channel id and a
 * 64-bit message id. Instances are made through the constructors or the nested Builder. The
 * private adapter turns them into protobuf bytes and back. Decoding fills a Builder tag by tag and
 * builds at the end. Unrecognised tags are kept as unknown fields and written out again on encode.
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

public final class PraiseDingMsgReq extends Message<PraiseDingMsgReq, PraiseDingMsgReq.Builder> {
    /**
     * The shared adapter is handed to Message in the constructor; encoding and decoding go through
     * it.
     */
    public static final ProtoAdapter<PraiseDingMsgReq> ADAPTER = new ProtoAdapter_PraiseDingMsgReq();

    /**
     * These DEFAULT_ values are not applied by the shown code. A field missing from the wire is
     * null after decode.
     */
    public static final String DEFAULT_USER_ID = "";

    public static final Integer DEFAULT_CHANNEL_ID = 0;

    public static final Long DEFAULT_MSG_ID = 0L;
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

    /**
     * msg_id uses INT64, so its values may exceed the 32-bit range used for channel_id.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 3
    )
    public final Long msg_id;

    public PraiseDingMsgReq(String user_id, Integer channel_id, Long msg_id) {
        // Starts with no unknown fields. Any argument may be null, which means that field is
        // absent.
        this(user_id, channel_id, msg_id, ByteString.EMPTY);
    }

    public PraiseDingMsgReq(String user_id, Integer channel_id, Long msg_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.channel_id = channel_id;
        this.msg_id = msg_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.channel_id = channel_id;
        builder.msg_id = msg_id;
        // Unknown fields are copied so that building the returned Builder unchanged gives a
        // message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PraiseDingMsgReq)) return false;
        PraiseDingMsgReq o = (PraiseDingMsgReq) other;
        // Equality requires identical unknown bytes as well as equal user_id, channel_id and
        // msg_id. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(channel_id, o.channel_id)
                && Internal.equals(msg_id, o.msg_id);
    }

    @Override
    public int hashCode() {
        // The cached value in Message's hashCode field is reused because the fields are final. A
        // result of 0 is treated as not cached and is recomputed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (channel_id != null) builder.append(", channel_id=").append(channel_id);
        if (msg_id != null) builder.append(", msg_id=").append(msg_id);
        // For example, channel_id=7 and msg_id=300 give "PraiseDingMsgReq{channel_id=7,
        // msg_id=300}". With every field null the result is "PraiseDingMsgReq{}".
        return builder.replace(0, 2, "PraiseDingMsgReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PraiseDingMsgReq, Builder> {
        public String user_id;

        public Integer channel_id;

        public Long msg_id;

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder channel_id(Integer channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder msg_id(Long msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        @Override
        public PraiseDingMsgReq build() {
            return new PraiseDingMsgReq(user_id, channel_id, msg_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PraiseDingMsgReq extends ProtoAdapter<PraiseDingMsgReq> {
        ProtoAdapter_PraiseDingMsgReq() {
            super(FieldEncoding.LENGTH_DELIMITED, PraiseDingMsgReq.class);
        }

        @Override
        public int encodedSize(PraiseDingMsgReq value) {
            // This must match what encode writes. A msg_id of 300 costs 1 key byte plus a 2-byte
            // varint, which is 3. A channel_id of 7 costs 2 bytes. Unknown bytes are counted at
            // their raw length.
            return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.channel_id) : 0)
                    + (value.msg_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.msg_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PraiseDingMsgReq value) throws IOException {
            // Fields are written in tag order and nulls are omitted. Unknown bytes go last.
            if (value.user_id != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            if (value.channel_id != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.channel_id);
            if (value.msg_id != null)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.msg_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PraiseDingMsgReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag reports -1 at the end of this message. A repeated tag
            // leaves the last value read.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.channel_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.msg_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded by wire type and kept rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PraiseDingMsgReq redact(PraiseDingMsgReq value) {
            // Redaction here only clears the unknown fields; user_id, channel_id and msg_id are
            // kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
