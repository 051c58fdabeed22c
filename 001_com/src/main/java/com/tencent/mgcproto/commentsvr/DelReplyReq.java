/*
 * Wire protobuf message carrying a request to delete a reply under a comment. It holds the app and
 * client type, the topic's id, uuid and type, the comment's and the reply's ids and uuids, and the
 * operator's uuid, bound to wire tags 1 to 10. The nested Builder gathers the values, and build()
 * checks the nine REQUIRED fields before the private constructor copies them into final fields.
 * The public constructor accepts the same ten values with no check. equals and hashCode cover all
 * ten fields in declaration order, and hashCode caches its result in the field inherited from
 * Message.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class DelReplyReq extends Message {

    /**
     * Published defaults for absent fields. Nothing shown applies them, so an unset field stays
     * null.
     */
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_REPLY_ID = "";
    public static final String DEFAULT_REPLY_UUID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_TOPIC_UUID = "";
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    /**
     * 应用id
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer app_id;

    /**
     * 客户端类型
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer client_type;

    /**
     * 话题id
     */
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String topic_id;

    /**
     * 评论id
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
    public final String comment_id;

    /**
     * 要删除的回复id
     */
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.STRING)
    public final String reply_id;

    /**
     * 话题uuid
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String topic_uuid;

    /**
     * 操作评论的uuId
     */
    @ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.STRING)
    public final String comment_uuid;

    /**
     * 操作回复的uuId
     */
    @ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.STRING)
    public final String reply_uuid;

    /**
     * 操作人的uuId
     */
    @ProtoField(label = Label.REQUIRED, tag = 9, type = Datatype.STRING)
    public final String op_uuid;

    /**
     * 话题类型
     */
    @ProtoField(label = Label.REQUIRED, tag = 10, type = Datatype.UINT32)
    public final Integer topic_type;

    /**
     * Argument order follows the tag numbers, so topic_uuid comes sixth, between reply_id and
     * comment_uuid. Values are stored as given, nulls included, without the check that build()
     * makes.
     */
    public DelReplyReq(Integer app_id, Integer client_type, String topic_id, String comment_id, String reply_id, String topic_uuid, String comment_uuid, String reply_uuid, String op_uuid, Integer topic_type) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.reply_id = reply_id;
        this.topic_uuid = topic_uuid;
        this.comment_uuid = comment_uuid;
        this.reply_uuid = reply_uuid;
        this.op_uuid = op_uuid;
        this.topic_type = topic_type;
    }

    /**
     * Reached only from build(), so a message made this way has already passed the required-field
     * check.
     */
    private DelReplyReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.comment_id, builder.reply_id, builder.topic_uuid, builder.comment_uuid, builder.reply_uuid, builder.op_uuid, builder.topic_type);
        setBuilder(builder);
    }

    /**
     * Equal only when all ten fields match pairwise through Message's two-argument equals helper.
     * The class is final, so instanceof admits no subclass.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DelReplyReq)) return false;
        DelReplyReq o = (DelReplyReq) other;
        return equals(app_id, o.app_id)
                && equals(client_type, o.client_type)
                && equals(topic_id, o.topic_id)
                && equals(comment_id, o.comment_id)
                && equals(reply_id, o.reply_id)
                && equals(topic_uuid, o.topic_uuid)
                && equals(comment_uuid, o.comment_uuid)
                && equals(reply_uuid, o.reply_uuid)
                && equals(op_uuid, o.op_uuid)
                && equals(topic_type, o.topic_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks "not computed". A hash that truly comes out 0, as when every field is null,
        // is recomputed on every call, while any other value is reused because the fields are
        // final.
        if (result == 0) {
            result = app_id != null ? app_id.hashCode() : 0;
            // Multiplies by 37 and adds the next field's hash, with null counting as 0 and int
            // overflow wrapping. With only topic_type = 2 set, every earlier step is 0 and the
            // hash is 2.
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (reply_id != null ? reply_id.hashCode() : 0);
            result = result * 37 + (topic_uuid != null ? topic_uuid.hashCode() : 0);
            result = result * 37 + (comment_uuid != null ? comment_uuid.hashCode() : 0);
            result = result * 37 + (reply_uuid != null ? reply_uuid.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Setters return this so calls can be chained. The public fields can also be assigned directly
     * before build().
     */
    public static final class Builder extends Message.Builder<DelReplyReq> {

        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public String comment_id;
        public String reply_id;
        public String topic_uuid;
        public String comment_uuid;
        public String reply_uuid;
        public String op_uuid;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Copies all ten fields from an existing request so a single value can be changed and
         * rebuilt. A null message leaves the builder empty.
         */
        public Builder(DelReplyReq message) {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.reply_id = message.reply_id;
            this.topic_uuid = message.topic_uuid;
            this.comment_uuid = message.comment_uuid;
            this.reply_uuid = message.reply_uuid;
            this.op_uuid = message.op_uuid;
            this.topic_type = message.topic_type;
        }

        /**
         * 应用id
         */
        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        /**
         * 客户端类型
         */
        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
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
         * 要删除的回复id
         */
        public Builder reply_id(String reply_id) {
            this.reply_id = reply_id;
            return this;
        }

        /**
         * 话题uuid
         */
        public Builder topic_uuid(String topic_uuid) {
            this.topic_uuid = topic_uuid;
            return this;
        }

        /**
         * 操作评论的uuId
         */
        public Builder comment_uuid(String comment_uuid) {
            this.comment_uuid = comment_uuid;
            return this;
        }

        /**
         * 操作回复的uuId
         */
        public Builder reply_uuid(String reply_uuid) {
            this.reply_uuid = reply_uuid;
            return this;
        }

        /**
         * 操作人的uuId
         */
        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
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
        public DelReplyReq build() {
            // Fails the build while any REQUIRED field is null. topic_uuid is the only field that
            // may stay unset, unlike DelCommentReq, where comment_uuid is optional too.
            checkRequiredFields();
            return new DelReplyReq(this);
        }
    }
}
