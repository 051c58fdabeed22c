/*
 * Carries the fields of a request to hide a comment or reply on a topic as a Wire protobuf
 * message. Callers fill a Builder through its chained setters, and build() checks the REQUIRED
 * fields before passing the builder to the private constructor. The public constructor assigns all
 * ten values as given, with no checks, so it can produce a message whose required fields are null.
 * equals and hashCode both walk the fields in tag order 1 to 10, and hashCode keeps its result in
 * the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CommentHideReq extends Message
{
    /**
     * Per-field defaults are zero for the UINT32 fields and an empty string for the STRING fields;
     * the constructors here store null arguments as null and do not substitute these values.
     */
    public static final Integer DEFAULT_APP_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final Integer DEFAULT_OP_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_REPLY_ID = "";
    public static final String DEFAULT_REPLY_UUID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_TOPIC_ID = "";

    /**
     * Six fields are REQUIRED: app_id, topic_id, topic_type, comment_id, op_uuid and op_type;
     * client_type, comment_uuid, reply_id and reply_uuid are OPTIONAL and may stay null after
     * build().
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer app_id;

    /** 客户端类型 */
    @ProtoField(tag = 2, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer client_type;

    /** 话题id */
    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String topic_id;

    /** 话题类型 */
    @ProtoField(tag = 4, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer topic_type;

    /** 评论id */
    @ProtoField(tag = 5, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String comment_id;

    /** 评论uuid */
    @ProtoField(tag = 6, label = Message.Label.OPTIONAL, type = Message.Datatype.STRING)
    public final String comment_uuid;

    /** 回复id */
    @ProtoField(tag = 7, label = Message.Label.OPTIONAL, type = Message.Datatype.STRING)
    public final String reply_id;

    /** 回复uuid */
    @ProtoField(tag = 8, label = Message.Label.OPTIONAL, type = Message.Datatype.STRING)
    public final String reply_uuid;

    /** 当前操作的用户(必选) */
    @ProtoField(tag = 9, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String op_uuid;

    /** 操作类型 */
    @ProtoField(tag = 10, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer op_type;

    /**
     * Stores every argument directly, with no null or required-field check, so this path skips the
     * validation that Builder.build() performs.
     */
    public CommentHideReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String comment_id, String comment_uuid, String reply_id, String reply_uuid, String op_uuid, Integer op_type)
    {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.topic_type = topic_type;
        this.comment_id = comment_id;
        this.comment_uuid = comment_uuid;
        this.reply_id = reply_id;
        this.reply_uuid = reply_uuid;
        this.op_uuid = op_uuid;
        this.op_type = op_type;
    }

    /**
     * Reached only through Builder.build(), after the required fields have been checked;
     * setBuilder then hands the builder to the base Message so state kept in the base builder
     * carries over to the new message.
     */
    private CommentHideReq(Builder builder)
    {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.comment_id, builder.comment_uuid, builder.reply_id, builder.reply_uuid, builder.op_uuid, builder.op_type);
        setBuilder(builder);
    }

    /**
     * Two requests are equal only when all ten fields match pairwise through the inherited
     * two-argument equals; instanceof on this final class rejects any other message type.
     */
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof CommentHideReq))
            return false;
        CommentHideReq req = (CommentHideReq)other;
        return (equals(this.app_id, req.app_id)) && (equals(this.client_type, req.client_type)) && (equals(this.topic_id, req.topic_id)) && (equals(this.topic_type, req.topic_type)) && (equals(this.comment_id, req.comment_id)) && (equals(this.comment_uuid, req.comment_uuid)) && (equals(this.reply_id, req.reply_id)) && (equals(this.reply_uuid, req.reply_uuid)) && (equals(this.op_uuid, req.op_uuid)) && (equals(this.op_type, req.op_type));
    }

    public int hashCode()
    {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
        // message whose fields all hash to 0, such as one with every field null, is therefore
        // rehashed on every call.
        int i = this.hashCode;
        if (i == 0)
        {
            // Each field is folded in as 37 * previous + field hash, with null counting as 0. For
            // example, app_id=1 and client_type=2 give 37*1+2=39 after the second step; each later
            // null field then only multiplies the running value by 37, with int overflow wrapping.
            i = this.app_id != null ? this.app_id.hashCode() : 0;
            i = 37 * i + (this.client_type != null ? this.client_type.hashCode() : 0);
            i = 37 * i + (this.topic_id != null ? this.topic_id.hashCode() : 0);
            i = 37 * i + (this.topic_type != null ? this.topic_type.hashCode() : 0);
            i = 37 * i + (this.comment_id != null ? this.comment_id.hashCode() : 0);
            i = 37 * i + (this.comment_uuid != null ? this.comment_uuid.hashCode() : 0);
            i = 37 * i + (this.reply_id != null ? this.reply_id.hashCode() : 0);
            i = 37 * i + (this.reply_uuid != null ? this.reply_uuid.hashCode() : 0);
            i = 37 * i + (this.op_uuid != null ? this.op_uuid.hashCode() : 0);
            i = 37 * i + (this.op_type != null ? this.op_type.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * A mutable staging area whose public fields can be set directly or through the chained
     * setters; nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<CommentHideReq>
    {
        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public Integer topic_type;
        public String comment_id;
        public String comment_uuid;
        public String reply_id;
        public String reply_uuid;
        public String op_uuid;
        public Integer op_type;

        public Builder()
        {
        }

        /**
         * Seeds the builder from an existing request so that a modified copy can be built; with a
         * null request, super(req) still runs and every field stays null.
         */
        public Builder(CommentHideReq req)
        {
            super(req);
            if (req == null)
                return;
            this.app_id = req.app_id;
            this.client_type = req.client_type;
            this.topic_id = req.topic_id;
            this.topic_type = req.topic_type;
            this.comment_id = req.comment_id;
            this.comment_uuid = req.comment_uuid;
            this.reply_id = req.reply_id;
            this.reply_uuid = req.reply_uuid;
            this.op_uuid = req.op_uuid;
            this.op_type = req.op_type;
        }

        /**
         * Each setter only stores its argument and returns this, so calls chain in any order;
         * passing null clears the field.
         */
        public Builder app_id(Integer app_id)
        {
            this.app_id = app_id;
            return this;
        }

        public Builder client_type(Integer client_type)
        {
            this.client_type = client_type;
            return this;
        }

        public Builder topic_id(String topic_id)
        {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_type(Integer topic_type)
        {
            this.topic_type = topic_type;
            return this;
        }

        public Builder comment_id(String comment_id)
        {
            this.comment_id = comment_id;
            return this;
        }

        public Builder comment_uuid(String comment_uuid)
        {
            this.comment_uuid = comment_uuid;
            return this;
        }

        public Builder reply_id(String reply_id)
        {
            this.reply_id = reply_id;
            return this;
        }

        public Builder reply_uuid(String reply_uuid)
        {
            this.reply_uuid = reply_uuid;
            return this;
        }

        public Builder op_uuid(String op_uuid)
        {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder op_type(Integer op_type)
        {
            this.op_type = op_type;
            return this;
        }

        /**
         * checkRequiredFields, from the Wire base builder, rejects the build while any of the six
         * REQUIRED fields is null, so it has to run before the constructor; OPTIONAL fields may be
         * left unset.
         */
        public CommentHideReq build()
        {
            checkRequiredFields();
            return new CommentHideReq(this);
        }
    }
}
