/*
 * Carries a request for a time-ordered page of comments on one topic as an immutable Wire protocol
 * message. The start point is given as a seconds value plus a sub-second value, together with an
 * ordering flag, an optional count and an optional topic type and operation id. Six fields are
 * REQUIRED: app_id, client_type, topic_id, begin_sec, begin_usec and order_flag. Builder.build()
 * checks them before the private constructor takes the builder's values, whereas the public
 * constructor accepts any values unchecked. Unlike the two reply messages here, it has no repeated
 * field, so every field is a plain immutable value.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 获取评论列表请求
 */
public final class GetCommentListTimeReq extends Message {

    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_BEGIN_SEC = 0;
    public static final Integer DEFAULT_BEGIN_USEC = 0;
    public static final Integer DEFAULT_ORDER_FLAG = 0;
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;

    /**
     * appid
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer app_id;

    /**
     * 客户端类型
     */
    @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
    public final Integer client_type;

    /**
     * 主题ID
     */
    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String topic_id;

    /**
     * 操作唯一标识
     */
    @ProtoField(tag = 4, type = STRING)
    public final String op_uuid;

    /**
     * 起始时间的秒部分
     */
    @ProtoField(tag = 5, type = UINT32, label = REQUIRED)
    public final Integer begin_sec;

    /**
     * Sub-second part of the start time, paired with begin_sec; the reply documents its matching
     * end_usec as microseconds. Both parts are REQUIRED, so a start exactly on a whole second
     * still needs begin_usec set, for example to 0.
     */
    @ProtoField(tag = 6, type = UINT32, label = REQUIRED)
    public final Integer begin_usec;

    /**
     * 排序方式
     */
    @ProtoField(tag = 7, type = UINT32, label = REQUIRED)
    public final Integer order_flag;

    /**
     * 拉取数量
     */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer num;

    /**
     * 主题类型
     */
    @ProtoField(tag = 9, type = UINT32)
    public final Integer topic_type;

    /**
     * Stores the arguments as given, with no required-field check; all nine are plain assignments
     * because no field needs copying.
     */
    public GetCommentListTimeReq(Integer app_id, Integer client_type, String topic_id, String op_uuid, Integer begin_sec, Integer begin_usec, Integer order_flag, Integer num, Integer topic_type) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.op_uuid = op_uuid;
        this.begin_sec = begin_sec;
        this.begin_usec = begin_usec;
        this.order_flag = order_flag;
        this.num = num;
        this.topic_type = topic_type;
    }

    /**
     * Used by build() after its check; setBuilder follows the field assignments made by this().
     */
    private GetCommentListTimeReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.op_uuid, builder.begin_sec, builder.begin_usec, builder.order_flag, builder.num, builder.topic_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCommentListTimeReq)) return false;
        GetCommentListTimeReq o = (GetCommentListTimeReq) other;
        // Compares all nine fields, the same set hashCode mixes, so equal requests hash equally.
        return equals(app_id, o.app_id)
                && equals(client_type, o.client_type)
                && equals(topic_id, o.topic_id)
                && equals(op_uuid, o.op_uuid)
                && equals(begin_sec, o.begin_sec)
                && equals(begin_usec, o.begin_usec)
                && equals(order_flag, o.order_flag)
                && equals(num, o.num)
                && equals(topic_type, o.topic_type);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed. Each
        // step multiplies by 37 and adds the next field's hash, a null field adding 0. A request
        // with app_id 0 and every other field null yields 0, which therefore never sticks in the
        // cache and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = app_id != null ? app_id.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            result = result * 37 + (begin_sec != null ? begin_sec.hashCode() : 0);
            result = result * 37 + (begin_usec != null ? begin_usec.hashCode() : 0);
            result = result * 37 + (order_flag != null ? order_flag.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Chainable builder with public fields; values can be set in any order before build().
     */
    public static final class Builder extends Message.Builder<GetCommentListTimeReq> {

        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public String op_uuid;
        public Integer begin_sec;
        public Integer begin_usec;
        public Integer order_flag;
        public Integer num;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Copies every field from an existing request; with a null message all fields stay null,
         * including the six REQUIRED ones.
         */
        public Builder(GetCommentListTimeReq message) {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.op_uuid = message.op_uuid;
            this.begin_sec = message.begin_sec;
            this.begin_usec = message.begin_usec;
            this.order_flag = message.order_flag;
            this.num = message.num;
            this.topic_type = message.topic_type;
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder begin_sec(Integer begin_sec) {
            this.begin_sec = begin_sec;
            return this;
        }

        public Builder begin_usec(Integer begin_usec) {
            this.begin_usec = begin_usec;
            return this;
        }

        public Builder order_flag(Integer order_flag) {
            this.order_flag = order_flag;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        @Override
        public GetCommentListTimeReq build() {
            // Checks the six REQUIRED fields before construction; op_uuid, num and topic_type may
            // remain null.
            checkRequiredFields();
            return new GetCommentListTimeReq(this);
        }
    }
}
