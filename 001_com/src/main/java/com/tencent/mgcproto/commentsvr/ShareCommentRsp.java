/*
 * Defines the response to a comment share as an immutable Wire 1 message in which only result is
 * REQUIRED. Its five fields have the same names, tags and types as ReportCommentRsp, so the wire
 * layouts of the two responses match. Values go through the Builder, whose build checks result and
 * then hands the values to the private constructor. equals and the lazily cached hashCode cover
 * every field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class ShareCommentRsp extends Message {

    /**
     * Defaults are named per field but never applied by the constructors, so unset optional fields
     * remain null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_COMMENT_ID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = 0;

    /**
     * The sole REQUIRED field; build fails while it is null.
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = STRING)
    public final String error_msg;

    @ProtoField(tag = 3, type = STRING)
    public final String topic_id;

    @ProtoField(tag = 4, type = STRING)
    public final String comment_id;

    @ProtoField(tag = 5, type = UINT32)
    public final Integer topic_type;

    public ShareCommentRsp(Integer result, String error_msg, String topic_id, String comment_id, Integer topic_type) {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.topic_type = topic_type;
    }

    /**
     * Used only by build after the check; setBuilder keeps any unknown fields from the builder.
     */
    private ShareCommentRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.topic_id, builder.comment_id, builder.topic_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Identity first, then a type check that also rejects null. Null fields compare equal
        // through the two-argument helper.
        if (other == this) return true;
        if (!(other instanceof ShareCommentRsp)) return false;
        ShareCommentRsp o = (ShareCommentRsp) other;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(topic_id, o.topic_id)
                && equals(comment_id, o.comment_id)
                && equals(topic_type, o.topic_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The local result hides the field, hence this.result. For example, result 0 with
            // error_msg null and the other fields null hashes to 0, which is never stored, so
            // every call repeats the work.
            result = (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder fields stay public and mutable until build; setters return this and accept null.
     */
    public static final class Builder extends Message.Builder<ShareCommentRsp> {

        public Integer result;
        public String error_msg;
        public String topic_id;
        public String comment_id;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Copies a message's values for editing; a null message returns early with every field
         * null.
         */
        public Builder(ShareCommentRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.topic_type = message.topic_type;
        }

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

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        @Override
        public ShareCommentRsp build() {
            // Only result is enforced; error_msg, topic_id, comment_id and topic_type may be null
            // in the result.
            checkRequiredFields();
            return new ShareCommentRsp(this);
        }
    }
}
