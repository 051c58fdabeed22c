/*
 * Represents an immutable Wire protobuf request of thirteen fields. Nine are REQUIRED: app_id,
 * client_type, topic_id, comment_id, comment_uuid, op_uuid, begin_sec, begin_usec and order_flag.
 * The optional ones are topic_uuid, num, topic_type and start. A Builder collects values through
 * chained setters, and build() checks the required set before the private constructor copies them
 * in. The public constructor skips that check. equals and hashCode cover every field, and the hash
 * is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetReplyListReq extends Message
{
    /**
     * Defaults of 0 or empty string that the constructors never apply. An unset field in this
     * class is null, not its DEFAULT_ value, so readers must substitute the default themselves.
     */
    public static final Integer DEFAULT_APP_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_TOPIC_UUID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final String DEFAULT_OP_UUID = "";
    public static final Integer DEFAULT_BEGIN_SEC = Integer.valueOf(0);
    public static final Integer DEFAULT_BEGIN_USEC = Integer.valueOf(0);
    public static final Integer DEFAULT_ORDER_FLAG = Integer.valueOf(0);
    public static final Integer DEFAULT_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_START = Integer.valueOf(0);

    /**
     * UINT32 fields are held as signed Integer. An unsigned value above 2147483647, such as
     * 3000000000, reads back as -1294967296, so compare such values or do arithmetic on them with
     * Integer.toUnsignedLong or similar.
     */
    @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer app_id;

    @ProtoField(tag=2, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer client_type;

    @ProtoField(tag=3, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
    public final String topic_id;

    @ProtoField(tag=4, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
    public final String comment_id;

    /**
     * topic_uuid is optional, while comment_uuid at tag 6 is required. A request that passes
     * build() may therefore carry a comment_uuid without any topic_uuid.
     */
    @ProtoField(tag=5, type=Message.Datatype.STRING)
    public final String topic_uuid;

    @ProtoField(tag=6, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
    public final String comment_uuid;

    @ProtoField(tag=7, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
    public final String op_uuid;

    /**
     * begin_sec and begin_usec are both required, so they must be set even when their value is
     * zero. Leaving either one null makes build() fail.
     */
    @ProtoField(tag=8, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer begin_sec;

    @ProtoField(tag=9, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer begin_usec;

    @ProtoField(tag=10, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer order_flag;

    @ProtoField(tag=11, type=Message.Datatype.UINT32)
    public final Integer num;

    @ProtoField(tag=12, type=Message.Datatype.UINT32)
    public final Integer topic_type;

    /**
     * Tag 13 is the highest tag in use. A new field needs a fresh tag, since reusing one would
     * change how already-encoded messages decode.
     */
    @ProtoField(tag=13, type=Message.Datatype.UINT32)
    public final Integer start;

    /**
     * Assigns all thirteen values without checks, so a message made this way may leave required
     * fields null. Such a message can still be compared and hashed, since both methods treat null
     * as an ordinary value.
     */
    public GetReplyListReq(Integer app_id, Integer client_type, String topic_id, String comment_id, String topic_uuid, String comment_uuid, String op_uuid, Integer begin_sec, Integer begin_usec, Integer order_flag, Integer num, Integer topic_type, Integer start)
    {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.topic_uuid = topic_uuid;
        this.comment_uuid = comment_uuid;
        this.op_uuid = op_uuid;
        this.begin_sec = begin_sec;
        this.begin_usec = begin_usec;
        this.order_flag = order_flag;
        this.num = num;
        this.topic_type = topic_type;
        this.start = start;
    }

    private GetReplyListReq(Builder builder)
    {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.comment_id, builder.topic_uuid, builder.comment_uuid, builder.op_uuid, builder.begin_sec, builder.begin_usec, builder.order_flag, builder.num, builder.topic_type, builder.start);
        // Runs once every field is assigned, so the base class picks up builder state kept beyond
        // these thirteen fields.
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof GetReplyListReq))
            return false;
        GetReplyListReq o = (GetReplyListReq)obj;
        // Null-aware comparison of all thirteen fields in declaration order. The && chain stops at
        // the first field that differs.
        return (equals(this.app_id, o.app_id)) && (equals(this.client_type, o.client_type)) && (equals(this.topic_id, o.topic_id)) && (equals(this.comment_id, o.comment_id)) && (equals(this.topic_uuid, o.topic_uuid)) && (equals(this.comment_uuid, o.comment_uuid)) && (equals(this.op_uuid, o.op_uuid)) && (equals(this.begin_sec, o.begin_sec)) && (equals(this.begin_usec, o.begin_usec)) && (equals(this.order_flag, o.order_flag)) && (equals(this.num, o.num)) && (equals(this.topic_type, o.topic_type)) && (equals(this.start, o.start));
    }

    public int hashCode()
    {
        // A cached 0 means the hash is not yet computed. The loop body below runs on every call
        // until a nonzero hash has been stored.
        int result = this.hashCode;
        if (result == 0)
        {
            // Folds each field's hash into result with multiplier 37, with null counting as 0.
            // Example: with only start = 2 set, the hash is 2. With only num = 1 set, it is
            // 1*37*37 = 1369, since two more fields follow num.
            result = this.app_id != null ? this.app_id.hashCode() : 0;
            result = result * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
            result = result * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
            result = result * 37 + (this.comment_id != null ? this.comment_id.hashCode() : 0);
            result = result * 37 + (this.topic_uuid != null ? this.topic_uuid.hashCode() : 0);
            result = result * 37 + (this.comment_uuid != null ? this.comment_uuid.hashCode() : 0);
            result = result * 37 + (this.op_uuid != null ? this.op_uuid.hashCode() : 0);
            result = result * 37 + (this.begin_sec != null ? this.begin_sec.hashCode() : 0);
            result = result * 37 + (this.begin_usec != null ? this.begin_usec.hashCode() : 0);
            result = result * 37 + (this.order_flag != null ? this.order_flag.hashCode() : 0);
            result = result * 37 + (this.num != null ? this.num.hashCode() : 0);
            result = result * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
            result = result * 37 + (this.start != null ? this.start.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, chainable holder for the thirteen values. Nothing is checked until build(), so
     * fields can be set in any order.
     */
    public static final class Builder extends Message.Builder<GetReplyListReq>
    {
        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public String comment_id;
        public String topic_uuid;
        public String comment_uuid;
        public String op_uuid;
        public Integer begin_sec;
        public Integer begin_usec;
        public Integer order_flag;
        public Integer num;
        public Integer topic_type;
        public Integer start;

        public Builder()
        {
        }

        /**
         * Starts from an existing message by copying every field reference, so one field can be
         * changed and a new request built. Passing null yields an empty builder, like the no-arg
         * constructor.
         */
        public Builder(GetReplyListReq message)
        {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.topic_uuid = message.topic_uuid;
            this.comment_uuid = message.comment_uuid;
            this.op_uuid = message.op_uuid;
            this.begin_sec = message.begin_sec;
            this.begin_usec = message.begin_usec;
            this.order_flag = message.order_flag;
            this.num = message.num;
            this.topic_type = message.topic_type;
            this.start = message.start;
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

        public Builder comment_id(String comment_id)
        {
            this.comment_id = comment_id;
            return this;
        }

        public Builder topic_uuid(String topic_uuid)
        {
            this.topic_uuid = topic_uuid;
            return this;
        }

        public Builder comment_uuid(String comment_uuid)
        {
            this.comment_uuid = comment_uuid;
            return this;
        }

        public Builder op_uuid(String op_uuid)
        {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder begin_sec(Integer begin_sec)
        {
            this.begin_sec = begin_sec;
            return this;
        }

        public Builder begin_usec(Integer begin_usec)
        {
            this.begin_usec = begin_usec;
            return this;
        }

        public Builder order_flag(Integer order_flag)
        {
            this.order_flag = order_flag;
            return this;
        }

        public Builder num(Integer num)
        {
            this.num = num;
            return this;
        }

        public Builder topic_type(Integer topic_type)
        {
            this.topic_type = topic_type;
            return this;
        }

        public Builder start(Integer start)
        {
            this.start = start;
            return this;
        }

        public GetReplyListReq build()
        {
            // Rejects the build if any of the nine REQUIRED fields is null. topic_uuid, num,
            // topic_type and start may be left unset.
            checkRequiredFields();
            return new GetReplyListReq(this);
        }
    }
}
