/*
 * Wire protobuf message carrying the response to a comment deletion. It holds a result code, an
 * optional error message, and the topic id, comment id and topic type the response refers to. The
 * nested Builder collects values, and build() checks that result, the only REQUIRED field, is set
 * before the private constructor copies everything into final fields. equals and hashCode cover
 * all five fields, with the hash cached in the field inherited from Message.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class DelCommentRsp extends Message {

    /**
     * Published defaults. Nothing here applies them, so unset fields stay null.
     */
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    /**
     * 执行结果
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;

    /**
     * 错误信息
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;

    /**
     * 话题id
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String topic_id;

    /**
     * 评论id
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String comment_id;

    /**
     * 话题类型
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer topic_type;

    /**
     * Stores arguments as given, without the required-field check that build() performs, so result
     * can be null here.
     */
    public DelCommentRsp(Integer result, String error_msg, String topic_id, String comment_id, Integer topic_type) {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.topic_type = topic_type;
    }

    private DelCommentRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.topic_id, builder.comment_id, builder.topic_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when all five fields match pairwise. The final class means instanceof admits
        // no subclass.
        if (other == this) return true;
        if (!(other instanceof DelCommentRsp)) return false;
        DelCommentRsp o = (DelCommentRsp) other;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(topic_id, o.topic_id)
                && equals(comment_id, o.comment_id)
                && equals(topic_type, o.topic_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means not yet computed. With result = 1 and the other four fields null, the steps
        // give 1, 37, 1369, 50653 and 1874161, which is cached. All-null fields give 0 and are
        // recomputed on each call.
        if (result == 0) {
            // Uses this.result because the local variable named result hides the field.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DelCommentRsp> {

        public Integer result;
        public String error_msg;
        public String topic_id;
        public String comment_id;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Copies all five fields from an existing response. A null message leaves the builder
         * empty.
         */
        public Builder(DelCommentRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.topic_type = message.topic_type;
        }

        /**
         * 执行结果
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误信息
         */
        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        /**
         * 话题id
         */
        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        /**
         * 评论id
         */
        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        /**
         * 话题类型
         */
        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        @Override
        public DelCommentRsp build() {
            // Fails the build when result is still null. error_msg, topic_id, comment_id and
            // topic_type may be left unset.
            checkRequiredFields();
            return new DelCommentRsp(this);
        }
    }
}
