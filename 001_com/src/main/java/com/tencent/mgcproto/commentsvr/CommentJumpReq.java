/*
 * Wire protobuf request that names a topic, a comment time given as whole seconds plus
 * microseconds, and the operating user's uuid. It is built through Builder, whose build() checks
 * the REQUIRED fields first, or through the public constructor, which does no checking. equals and
 * hashCode cover all eight fields in tag order, and hashCode caches its result in the inherited
 * field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CommentJumpReq extends Message
{
    /**
     * Zero and empty-string defaults for each field; the constructors do not apply them to null
     * arguments.
     */
    public static final Integer DEFAULT_APP_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_ORDER_FLAG = Integer.valueOf(0);
    public static final Integer DEFAULT_SEC = Integer.valueOf(0);
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_USEC = Integer.valueOf(0);
    public static final String DEFAULT_OP_UUID = "";

    /**
     * Five fields are REQUIRED: app_id, topic_id, sec, usec and op_uuid. client_type, order_flag
     * and topic_type are OPTIONAL, so a request can omit topic_type even though it has tag 8.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer app_id;

    /** 客户端类型 */
    @ProtoField(tag = 2, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer client_type;

    /** 话题id */
    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String topic_id;

    /** 评论秒时间 */
    @ProtoField(tag = 4, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer sec;

    /** 评论微秒时间 */
    @ProtoField(tag = 5, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer usec;

    /**
     * No range check is applied to order_flag or the time fields here; because UINT32 values are
     * held in Java Integer, a value at or above 2^31 would read as negative.
     */
    @ProtoField(tag = 6, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer order_flag;

    /** 当前操作的用户(必选) */
    @ProtoField(tag = 7, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String op_uuid;

    /** 话题类型 */
    @ProtoField(tag = 8, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer topic_type;

    /**
     * Stores the arguments as given. sec and usec stay two separate Integers with no carrying
     * between them, so sec=10 with usec=1500000 is kept exactly as passed.
     */
    public CommentJumpReq(Integer app_id, Integer client_type, String topic_id, Integer sec, Integer usec, Integer order_flag, String op_uuid, Integer topic_type)
    {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.sec = sec;
        this.usec = usec;
        this.order_flag = order_flag;
        this.op_uuid = op_uuid;
        this.topic_type = topic_type;
    }

    /**
     * Reached only through Builder.build(); setBuilder passes the builder to the base Message so
     * state held there carries over.
     */
    private CommentJumpReq(Builder builder)
    {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.sec, builder.usec, builder.order_flag, builder.op_uuid, builder.topic_type);
        setBuilder(builder);
    }

    /**
     * sec and usec are compared separately, so the same instant split differently, such as sec=1,
     * usec=0 against sec=0, usec=1000000, does not compare equal.
     */
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof CommentJumpReq))
            return false;
        CommentJumpReq req = (CommentJumpReq)other;
        return (equals(this.app_id, req.app_id)) && (equals(this.client_type, req.client_type)) && (equals(this.topic_id, req.topic_id)) && (equals(this.sec, req.sec)) && (equals(this.usec, req.usec)) && (equals(this.order_flag, req.order_flag)) && (equals(this.op_uuid, req.op_uuid)) && (equals(this.topic_type, req.topic_type));
    }

    public int hashCode()
    {
        // The result is cached in the inherited hashCode, with 0 meaning not computed. Fields fold
        // in as 37 * previous + hash, with null as 0; for example, app_id=2 and client_type=null
        // give 37*2+0=74 after the second step.
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.app_id != null ? this.app_id.hashCode() : 0;
            i = 37 * i + (this.client_type != null ? this.client_type.hashCode() : 0);
            i = 37 * i + (this.topic_id != null ? this.topic_id.hashCode() : 0);
            i = 37 * i + (this.sec != null ? this.sec.hashCode() : 0);
            i = 37 * i + (this.usec != null ? this.usec.hashCode() : 0);
            i = 37 * i + (this.order_flag != null ? this.order_flag.hashCode() : 0);
            i = 37 * i + (this.op_uuid != null ? this.op_uuid.hashCode() : 0);
            i = 37 * i + (this.topic_type != null ? this.topic_type.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Holds the eight values as public mutable fields; no validation happens until build().
     */
    public static final class Builder extends Message.Builder<CommentJumpReq>
    {
        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public Integer sec;
        public Integer usec;
        public Integer order_flag;
        public String op_uuid;
        public Integer topic_type;

        public Builder()
        {
        }

        /**
         * Seeds the builder from an existing request to build a modified copy; a null request
         * leaves every field null.
         */
        public Builder(CommentJumpReq req)
        {
            super(req);
            if (req == null)
                return;
            this.app_id = req.app_id;
            this.client_type = req.client_type;
            this.topic_id = req.topic_id;
            this.sec = req.sec;
            this.usec = req.usec;
            this.order_flag = req.order_flag;
            this.op_uuid = req.op_uuid;
            this.topic_type = req.topic_type;
        }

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

        /**
         * sec and usec are set independently, and both must be non-null for build() to succeed.
         */
        public Builder sec(Integer sec)
        {
            this.sec = sec;
            return this;
        }

        public Builder usec(Integer usec)
        {
            this.usec = usec;
            return this;
        }

        public Builder order_flag(Integer order_flag)
        {
            this.order_flag = order_flag;
            return this;
        }

        public Builder op_uuid(String op_uuid)
        {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder topic_type(Integer topic_type)
        {
            this.topic_type = topic_type;
            return this;
        }

        /**
         * checkRequiredFields rejects the build while app_id, topic_id, sec, usec or op_uuid is
         * null; the three OPTIONAL fields may stay unset.
         */
        public CommentJumpReq build()
        {
            checkRequiredFields();
            return new CommentJumpReq(this);
        }
    }
}
