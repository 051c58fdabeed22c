/*
 * Carries the outcome of a reply-favour call as an immutable Wire message: a numeric result, an
 * optional error text, and the topic, comment and reply it refers to. A Builder gathers the six
 * values. build() checks that result, the single REQUIRED field, is set before the private
 * constructor copies them. equals and a cached hashCode cover all six fields.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class FavourReplyRsp extends Message {

    /**
     * Defaults are declared but the constructors do not use them, so unset fields stay null. A
     * reader who wants 0 or an empty string has to substitute these values.
     */
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_REPLY_ID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    /**
     * Only result is REQUIRED, so a response holding nothing but result still builds. The tag
     * numbers fix each field's encoded position.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer topic_type;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String topic_id;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String comment_id;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String reply_id;

    /**
     * Does not check required fields; a null result passes here but would fail in build().
     */
    public FavourReplyRsp(Integer result, String error_msg, Integer topic_type, String topic_id, String comment_id, String reply_id) {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_type = topic_type;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.reply_id = reply_id;
    }

    private FavourReplyRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.topic_type, builder.topic_id, builder.comment_id, builder.reply_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FavourReplyRsp)) {
            return false;
        }
        FavourReplyRsp o = (FavourReplyRsp) obj;
        if (!(equals(this.result, o.result) && equals(this.error_msg, o.error_msg) && equals(this.topic_type, o.topic_type) && equals(this.topic_id, o.topic_id) && equals(this.comment_id, o.comment_id) && equals(this.reply_id, o.reply_id))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field after the first nonzero computation. For result 1 with
        // every other field null, the chain gives 37 to the fifth, which is 69343957.
        int hash = this.hashCode;
        if (hash == 0) {
            int result;
            if (this.result != null) {
                result = this.result.hashCode();
            } else {
                result = 0;
            }
            hash = result * 37;
            if (this.error_msg != null) {
                result = this.error_msg.hashCode();
            } else {
                result = 0;
            }
            result = (hash + result) * 37;
            if (this.topic_type != null) {
                hash = this.topic_type.hashCode();
            } else {
                hash = 0;
            }
            hash = (result + hash) * 37;
            if (this.topic_id != null) {
                result = this.topic_id.hashCode();
            } else {
                result = 0;
            }
            result = (hash + result) * 37;
            if (this.comment_id != null) {
                hash = this.comment_id.hashCode();
            } else {
                hash = 0;
            }
            // Here the new field's hash sits in hash while the running sum moves into result, so
            // the final step adds result into hash; the field order stays the same.
            result = (hash + result) * 37;
            if (this.reply_id != null) {
                hash = this.reply_id.hashCode();
            } else {
                hash = 0;
            }
            hash += result;
            this.hashCode = hash;
        }
        return hash;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<FavourReplyRsp> {
        public String comment_id;
        public String error_msg;
        public String reply_id;
        public Integer result;
        public Integer topic_type;
        public String topic_id;

        public Builder() {
        }

        /**
         * Starts from an existing response for editing; with null, every field stays null.
         */
        public Builder(FavourReplyRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_msg = message.error_msg;
                this.topic_type = message.topic_type;
                this.topic_id = message.topic_id;
                this.comment_id = message.comment_id;
                this.reply_id = message.reply_id;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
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

        public Builder reply_id(String reply_id) {
            this.reply_id = reply_id;
            return this;
        }

        @Override
        public FavourReplyRsp build() {
            // Throws when result is null; the other five fields may be absent.
            checkRequiredFields();
            return new FavourReplyRsp(this);
        }
    }

}
