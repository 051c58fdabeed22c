/*
 * Holds the answer to a send request as a protobuf message that cannot change once built. It has a
 * required result code and session id, plus optional error text as bytes, a sequence number and a
 * send time. Values reach an instance through the public constructor or through Builder, whose
 * build() runs the required-field check first. equals and hashCode walk the five fields in tag
 * order, and the hash is cached.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SendChatMessageRsp extends Message {
    public static final String DEFAULT_SESSION_ID = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;
    public static final Integer DEFAULT_MSG_SEQ = 0;
    public static final Integer DEFAULT_SEND_TIME = 0;
    /**
     * Only result and session_id (tags 1 and 3) are REQUIRED. A response built without error_msg,
     * msg_seq or send_time keeps null in those fields.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;
    /**
     * The error text is kept as raw bytes, and no charset is applied here.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString error_msg;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String session_id;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer msg_seq;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer send_time;

    /**
     * Assigns each argument as given, with no checks and no call to setBuilder.
     */
    public SendChatMessageRsp(Integer result, ByteString error_msg, String session_id, Integer msg_seq, Integer send_time) {
        this.result = result;
        this.error_msg = error_msg;
        this.session_id = session_id;
        this.msg_seq = msg_seq;
        this.send_time = send_time;
    }

    private SendChatMessageRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.session_id, builder.msg_seq, builder.send_time);
        setBuilder(builder);
    }

    /**
     * Compares the five fields in tag order and stops at the first mismatch. A
     * non-SendChatMessageRsp argument, including null, fails the instanceof test.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendChatMessageRsp)) {
            return false;
        }
        SendChatMessageRsp sendChatMessageRsp = (SendChatMessageRsp) obj;
        if (equals(this.result, sendChatMessageRsp.result) && equals(this.error_msg, sendChatMessageRsp.error_msg) && equals(this.session_id, sendChatMessageRsp.session_id) && equals(this.msg_seq, sendChatMessageRsp.msg_seq) && equals(this.send_time, sendChatMessageRsp.send_time)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int cached = this.hashCode;
        // A stored 0 means "not computed yet", so a hash that is truly 0 is recomputed on each
        // call.
        if (cached != 0) {
            return cached;
        }
        Integer resultValue = this.result;
        int hashCode = resultValue != null ? resultValue.hashCode() : 0;
        ByteString errorMsg = this.error_msg;
        int hashCode2 = errorMsg != null ? errorMsg.hashCode() : 0;
        String sessionId = this.session_id;
        int hashCode3 = sessionId != null ? sessionId.hashCode() : 0;
        Integer msgSeq = this.msg_seq;
        int hashCode4 = msgSeq != null ? msgSeq.hashCode() : 0;
        Integer sendTime = this.send_time;
        // Folds the fields as h*37 + fieldHash, with nulls counting as 0. Example with only result
        // = 1 set: 1, then 37, 1369, 50653 and finally 1874161, which is 37 to the fourth power.
        int hashCode5 = (((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + (sendTime != null ? sendTime.hashCode() : 0);
        this.hashCode = hashCode5;
        return hashCode5;
    }

    /**
     * The public Builder fields are alphabetical, and any left null stay null in the built
     * response.
     */
    public static final class Builder extends Message.Builder<SendChatMessageRsp> {
        public ByteString error_msg;
        public Integer msg_seq;
        public Integer result;
        public String session_id;
        public Integer send_time;

        public Builder() {
        }

        /**
         * Copies the five field references after super(...). A null argument leaves them all null.
         */
        public Builder(SendChatMessageRsp sendChatMessageRsp) {
            super(sendChatMessageRsp);
            if (sendChatMessageRsp != null) {
                this.result = sendChatMessageRsp.result;
                this.error_msg = sendChatMessageRsp.error_msg;
                this.session_id = sendChatMessageRsp.session_id;
                this.msg_seq = sendChatMessageRsp.msg_seq;
                this.send_time = sendChatMessageRsp.send_time;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(ByteString error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder session_id(String session_id) {
            this.session_id = session_id;
            return this;
        }

        public Builder msg_seq(Integer msg_seq) {
            this.msg_seq = msg_seq;
            return this;
        }

        public Builder send_time(Integer send_time) {
            this.send_time = send_time;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public SendChatMessageRsp build() {
            // Checks the two required fields (result and session_id) on the builder before the
            // private constructor runs.
            checkRequiredFields();
            return new SendChatMessageRsp(this);
        }
    }
}
