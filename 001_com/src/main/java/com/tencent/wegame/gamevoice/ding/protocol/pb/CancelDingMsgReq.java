/*
 * Models a request carrying a user id, a channel id and a list of 64-bit message ids, encoded as
 * protobuf with the Square Wire library. The list is the only repeated field. The message holds an
 * unmodifiable copy made in the constructor, and newBuilder hands out a mutable copy. Decode
 * appends one element per tag-3 entry to the builder's list, and build passes that list through
 * the constructor's copy. Null scalars are left out of the encoding, and an empty list contributes
 * nothing.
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
import java.util.List;

import okio.ByteString;

public final class CancelDingMsgReq extends Message<CancelDingMsgReq, CancelDingMsgReq.Builder> {
    public static final ProtoAdapter<CancelDingMsgReq> ADAPTER = new ProtoAdapter_CancelDingMsgReq();
    public static final Integer DEFAULT_CHANNEL_ID = 0;
    public static final String DEFAULT_USER_ID = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer channel_id;
    /**
     * Repeated int64. equals, hashCode and toString use it without a null check, so it must be
     * non-null after construction.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED, tag = 3)
    public final List<Long> msg_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String user_id;

    public CancelDingMsgReq(String user_id, Integer channel_id, List<Long> msg_id) {
        this(user_id, channel_id, msg_id, ByteString.EMPTY);
    }

    public CancelDingMsgReq(String user_id, Integer channel_id, List<Long> msg_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.channel_id = channel_id;
        // Stored through Internal.immutableCopyOf, so the message's list cannot be modified and
        // later edits to the caller's list do not reach it.
        this.msg_id = Internal.immutableCopyOf("msg_id", msg_id);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = this.user_id;
        builder.channel_id = this.channel_id;
        // The builder receives a mutable copy, so adding to builder.msg_id leaves this message
        // untouched.
        builder.msg_id = Internal.copyOf("msg_id", this.msg_id);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CancelDingMsgReq)) {
            return false;
        }
        CancelDingMsgReq o = (CancelDingMsgReq) other;
        // List equality depends on order and duplicates: [1, 2] differs from [2, 1] and from [1,
        // 2, 2].
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.user_id, o.user_id) && Internal.equals(this.channel_id, o.channel_id) && this.msg_id.equals(o.msg_id)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int channelIdHash = 0;
        // Folds (U*37+user)*37, then adds the channel hash, multiplies by 37 and adds the list
        // hash; null scalars count as 0.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37;
        if (this.channel_id != null) {
            channelIdHash = this.channel_id.hashCode();
        }
        int computed = ((hashCode + channelIdHash) * 37) + this.msg_id.hashCode();
        this.hashCode = computed;
        return computed;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.user_id != null) {
            builder.append(", user_id=").append(this.user_id);
        }
        if (this.channel_id != null) {
            builder.append(", channel_id=").append(this.channel_id);
        }
        // An empty list is left out of the text, just as null scalars are.
        if (!this.msg_id.isEmpty()) {
            builder.append(", msg_id=").append(this.msg_id);
        }
        return builder.replace(0, 2, "CancelDingMsgReq{").append('}').toString();
    }

    private static final class ProtoAdapter_CancelDingMsgReq extends ProtoAdapter<CancelDingMsgReq> {
        ProtoAdapter_CancelDingMsgReq() {
            super(FieldEncoding.LENGTH_DELIMITED, CancelDingMsgReq.class);
        }

        @Override
        public int encodedSize(CancelDingMsgReq value) {
            int userIdSize;
            int channelIdSize = 0;
            if (value.user_id != null) {
                userIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id);
            } else {
                userIdSize = 0;
            }
            if (value.channel_id != null) {
                channelIdSize = ProtoAdapter.INT32.encodedSizeWithTag(2, value.channel_id);
            }
            // asRepeated counts a key plus a varint per element. An empty list adds 0, and
            // msg_id=[1, 2] adds 4 bytes: two one-byte tag-3 keys and two one-byte varints.
            return userIdSize + channelIdSize + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(3, value.msg_id) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CancelDingMsgReq value) throws IOException {
            if (value.user_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            }
            if (value.channel_id != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.channel_id);
            }
            // Written as separate tag-3 entries in list order, matching the size counted above.
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 3, value.msg_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CancelDingMsgReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.channel_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 entry appends to the builder's list, so repeated occurrences
                        // accumulate in wire order instead of overwriting.
                        builder.msg_id.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public CancelDingMsgReq redact(CancelDingMsgReq value) {
            // Only unknown fields are cleared; the user id, channel id and every message id are
            // kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CancelDingMsgReq, Builder> {
        public Integer channel_id;
        /**
         * Starts as a fresh mutable list so that decode can append to it directly.
         */
        public List<Long> msg_id = Internal.newMutableList();
        public String user_id;

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder channel_id(Integer channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder msg_id(List<Long> msg_id) {
            // Checks the elements for null, then keeps the caller's list itself; the copy happens
            // only when build passes it to the constructor.
            Internal.checkElementsNotNull(msg_id);
            this.msg_id = msg_id;
            return this;
        }

        @Override
        public CancelDingMsgReq build() {
            // Arguments are passed as user id, channel id, list, then the accumulated unknown
            // bytes.
            return new CancelDingMsgReq(this.user_id, this.channel_id, this.msg_id, super.buildUnknownFields());
        }
    }
}
