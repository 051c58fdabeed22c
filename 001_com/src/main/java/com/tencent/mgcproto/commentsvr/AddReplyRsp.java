/*
 * Holds the server's answer to adding a reply as an immutable Wire message. Only the numeric
 * result is REQUIRED; the error text, topic, comment, reply and reply-target ids, timestamp, topic
 * type and join count are optional. A nested Builder collects values and build() checks the
 * required field before calling the private constructor, while the public constructor skips that
 * check. equals and hashCode compare and hash the nine declared fields in tag order, caching the
 * hash once it is non-zero.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class AddReplyRsp extends Message {

    /**
     * Reference defaults only. Constructors assign whatever they receive, so absent fields are
     * null and readers must substitute these themselves.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_ERROR_MSG = "";
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final String DEFAULT_REPLY_ID = "";
    public static final String DEFAULT_REPLY_TO_ID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final Integer DEFAULT_TOPIC_JOIN_NUM = 0;

    /**
     * Tags are fixed wire identifiers and must match the peer's schema; result alone is REQUIRED.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String topic_id;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String comment_id;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String reply_to_id;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String reply_id;

    /**
     * UINT32 held in a signed Integer, so a wire value of 3000000000 shows as -1294967296. The
     * same applies to topic_type and topic_join_num.
     */
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer timestamp;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer topic_type;

    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer topic_join_num;

    public AddReplyRsp(Integer result, String error_msg, String topic_id, String comment_id, String reply_to_id, String reply_id, Integer timestamp, Integer topic_type, Integer topic_join_num) {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.reply_to_id = reply_to_id;
        this.reply_id = reply_id;
        this.timestamp = timestamp;
        this.topic_type = topic_type;
        this.topic_join_num = topic_join_num;
    }

    /**
     * Used only by build(). setBuilder runs after the nine fields are assigned.
     */
    private AddReplyRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.topic_id, builder.comment_id, builder.reply_to_id, builder.reply_id, builder.timestamp, builder.topic_type, builder.topic_join_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddReplyRsp)) return false;
        AddReplyRsp o2 = (AddReplyRsp) o;
        // Equal only when all nine fields match pairwise; reply_id and reply_to_id are compared
        // separately, so swapping their values gives unequal messages.
        return equals(result, o2.result)
                && equals(error_msg, o2.error_msg)
                && equals(topic_id, o2.topic_id)
                && equals(comment_id, o2.comment_id)
                && equals(reply_to_id, o2.reply_to_id)
                && equals(reply_id, o2.reply_id)
                && equals(timestamp, o2.timestamp)
                && equals(topic_type, o2.topic_type)
                && equals(topic_join_num, o2.topic_join_num);
    }

    @Override
    public int hashCode() {
        // Uses the cached value if it is non-zero. Otherwise the hash is rebuilt by multiplying by
        // 37 before each field's hash is added, so with result 2 and error_msg null the second
        // step gives 2*37+0 = 74. An all-null message hashes to 0 and is never cached.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (reply_to_id != null ? reply_to_id.hashCode() : 0);
            result = result * 37 + (reply_id != null ? reply_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            result = result * 37 + (topic_join_num != null ? topic_join_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddReplyRsp> {

        public Integer result;
        public String error_msg;
        public String topic_id;
        public String comment_id;
        public String reply_to_id;
        public String reply_id;
        public Integer timestamp;
        public Integer topic_type;
        public Integer topic_join_num;

        public Builder() {
        }

        /**
         * Starts from an existing response's field references so it can be changed and rebuilt. A
         * null message returns early, leaving all fields null.
         */
        public Builder(AddReplyRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.reply_to_id = message.reply_to_id;
            this.reply_id = message.reply_id;
            this.timestamp = message.timestamp;
            this.topic_type = message.topic_type;
            this.topic_join_num = message.topic_join_num;
        }

        /**
         * Setters take null freely and return this for chaining; validation waits for build().
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder reply_to_id(String reply_to_id) {
            this.reply_to_id = reply_to_id;
            return this;
        }

        public Builder reply_id(String reply_id) {
            this.reply_id = reply_id;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder topic_join_num(Integer topic_join_num) {
            this.topic_join_num = topic_join_num;
            return this;
        }

        @Override
        public AddReplyRsp build() {
            // The required-field check covers result before the private constructor runs, a check
            // the public constructor does not make.
            checkRequiredFields();
            return new AddReplyRsp(this);
        }
    }
}
