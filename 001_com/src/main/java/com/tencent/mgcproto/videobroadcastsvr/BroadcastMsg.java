/*
 * Protobuf envelope pairing a required numeric broadcast type with a required raw byte body and an
 * optional sequence number. Values flow from Builder into the private constructor. build() is the
 * one path that checks the required fields, whereas the public constructor assigns whatever it is
 * given, nulls included. equals and hashCode use all three fields in tag order.
 */
package com.tencent.mgcproto.videobroadcastsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class BroadcastMsg extends Message {

    public static final Integer DEFAULT_BROADCAST_TYPE = 0;
    public static final ByteString DEFAULT_BODY = ByteString.EMPTY;
    public static final Integer DEFAULT_MSG_SEQ = 0;

    /**
     * Label.REQUIRED marks broadcast_type and body as mandatory when building, while the public
     * constructor below does no such check.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer broadcast_type;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString body;

    /**
     * msg_seq carries no REQUIRED label, so it may stay null on a built message.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer msg_seq;

    public BroadcastMsg(Integer broadcast_type, ByteString body, Integer msg_seq) {
        this.broadcast_type = broadcast_type;
        this.body = body;
        this.msg_seq = msg_seq;
    }

    private BroadcastMsg(Builder builder) {
        this(builder.broadcast_type, builder.body, builder.msg_seq);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BroadcastMsg)) return false;
        BroadcastMsg other = (BroadcastMsg) o;
        return equals(broadcast_type, other.broadcast_type)
                && equals(body, other.body)
                && equals(msg_seq, other.msg_seq);
    }

    @Override
    public int hashCode() {
        // The hash is a 37-multiplier fold over the fields, cached in the inherited hashCode
        // field, with 0 treated as not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = broadcast_type != null ? broadcast_type.hashCode() : 0;
            result = result * 37 + (body != null ? body.hashCode() : 0);
            result = result * 37 + (msg_seq != null ? msg_seq.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BroadcastMsg> {

        public Integer broadcast_type;
        public ByteString body;
        public Integer msg_seq;

        public Builder() {
        }

        /**
         * Copies all three values from an existing message; the body reference is reused, and
         * okio's ByteString is immutable.
         */
        public Builder(BroadcastMsg message) {
            super(message);
            if (message == null) return;
            this.broadcast_type = message.broadcast_type;
            this.body = message.body;
            this.msg_seq = message.msg_seq;
        }

        public Builder broadcast_type(Integer broadcast_type) {
            this.broadcast_type = broadcast_type;
            return this;
        }

        public Builder body(ByteString body) {
            this.body = body;
            return this;
        }

        public Builder msg_seq(Integer msg_seq) {
            this.msg_seq = msg_seq;
            return this;
        }

        @Override
        public BroadcastMsg build() {
            // Checks the two REQUIRED fields before the message is constructed. This is the only
            // build() among these messages that does so, since the others declare no required
            // field.
            checkRequiredFields();
            return new BroadcastMsg(this);
        }
    }
}
