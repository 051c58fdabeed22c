/*
 * Wire protobuf message carrying a request to delete a comment. It holds the app and client type,
 * the topic's id, uuid and type, the comment's id and uuid, and the operator's uuid, each bound to
 * a wire tag by its ProtoField annotation. Values are gathered in the nested Builder, and build()
 * checks the six REQUIRED fields before the private constructor copies them into final fields. The
 * public constructor takes the same values with no check. equals and hashCode both cover all eight
 * fields, and hashCode caches its result in the field inherited from Message.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class DelCommentReq extends Message {

    /**
     * Published defaults for absent fields. Nothing here applies them, so a field that was never
     * set stays null rather than becoming "" or 0.
     */
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final String DEFAULT_OP_UUID = "";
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
     * 要删除的评论id
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
    public final String comment_id;

    /**
     * 话题uuid
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String topic_uuid;

    /**
     * 操作评论的uuId
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String comment_uuid;

    /**
     * 操作人的uuId
     */
    @ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.STRING)
    public final String op_uuid;

    /**
     * 话题类型
     */
    @ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.UINT32)
    public final Integer topic_type;

    /**
     * Stores each argument as given, nulls included. Unlike build(), it does not check the
     * REQUIRED fields, so a message lacking app_id or op_uuid can still be made this way.
     */
    public DelCommentReq(Integer app_id, Integer client_type, String topic_id, String comment_id, String topic_uuid, String comment_uuid, String op_uuid, Integer topic_type) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.topic_uuid = topic_uuid;
        this.comment_uuid = comment_uuid;
        this.op_uuid = op_uuid;
        this.topic_type = topic_type;
    }

    /**
     * Reached only from build(), so a message made here has already passed the required-field
     * check.
     */
    private DelCommentReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.comment_id, builder.topic_uuid, builder.comment_uuid, builder.op_uuid, builder.topic_type);
        setBuilder(builder);
    }

    /**
     * Two messages are equal only when all eight fields match, compared pairwise with Message's
     * two-argument equals helper. Because the class is final, the instanceof test admits no
     * subclass.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DelCommentReq)) return false;
        DelCommentReq o = (DelCommentReq) other;
        return equals(app_id, o.app_id)
                && equals(client_type, o.client_type)
                && equals(topic_id, o.topic_id)
                && equals(comment_id, o.comment_id)
                && equals(topic_uuid, o.topic_uuid)
                && equals(comment_uuid, o.comment_uuid)
                && equals(op_uuid, o.op_uuid)
                && equals(topic_type, o.topic_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means "not yet computed", so a message whose hash really is 0, such as one with
        // every field null, is recomputed on each call. The fields are final, so a cached non-zero
        // value never goes stale.
        if (result == 0) {
            result = app_id != null ? app_id.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counted as 0
            // and int overflow wrapping. With only topic_type = 5 set, every earlier step yields 0
            // and the result is 5.
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (topic_uuid != null ? topic_uuid.hashCode() : 0);
            result = result * 37 + (comment_uuid != null ? comment_uuid.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Setters return this so calls can be chained. The public fields may also be assigned directly
     * before build().
     */
    public static final class Builder extends Message.Builder<DelCommentReq> {

        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public String comment_id;
        public String topic_uuid;
        public String comment_uuid;
        public String op_uuid;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Copies all eight fields from an existing message so one value can be changed and
         * rebuilt. A null message leaves the builder empty after super(message) has run.
         */
        public Builder(DelCommentReq message) {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.topic_uuid = message.topic_uuid;
            this.comment_uuid = message.comment_uuid;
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
         * 要删除的评论id
         */
        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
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
        public DelCommentReq build() {
            // Fails the build while any REQUIRED field (app_id, client_type, topic_id, comment_id,
            // op_uuid, topic_type) is null. Only topic_uuid and comment_uuid may be left unset.
            checkRequiredFields();
            return new DelCommentReq(this);
        }
    }
}
