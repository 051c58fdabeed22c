/*
 * Holds the reply to a time-ordered comment-list request as an immutable Wire protocol message.
 * Besides the return code and error text, it echoes the topic, the ordering flag and the topic
 * type, and it reports the timestamp of the last returned row as end_sec plus end_usec. It also
 * carries the rows as a repeated ListItem list and gives a total comment count. Only result is
 * REQUIRED; Builder.build() checks it before the private constructor takes the builder's fields.
 * Equality and the cached hash both cover all nine fields.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 获取评论列表返回
 */
public final class GetCommentListTimeRsp extends Message {

    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_END_SEC = 0;
    public static final Integer DEFAULT_END_USEC = 0;
    public static final List<ListItem> DEFAULT_TIME_LIST = Collections.emptyList();
    public static final Integer DEFAULT_ORDER_FLAG = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final Integer DEFAULT_COMMENT_TOTAL_NUM = 0;

    /**
     * 返回码
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    /**
     * 错误展示
     */
    @ProtoField(tag = 2, type = STRING)
    public final String error_msg;

    /**
     * 主题ID
     */
    @ProtoField(tag = 3, type = STRING)
    public final String topic_id;

    /**
     * 本次返回的终止行的时间戳秒部分
     */
    @ProtoField(tag = 4, type = UINT32)
    public final Integer end_sec;

    /**
     * 本次返回的终止行的时间戳微秒部分
     */
    @ProtoField(tag = 5, type = UINT32)
    public final Integer end_usec;

    /**
     * Repeated embedded ListItem messages, the same element type the ranked reply uses for its
     * feeds_list.
     */
    @ProtoField(tag = 6, label = REPEATED, messageType = ListItem.class)
    public final List<ListItem> time_list;

    /**
     * 排序方式
     */
    @ProtoField(tag = 7, type = UINT32)
    public final Integer order_flag;

    /**
     * 主题类型
     */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer topic_type;

    /**
     * 评论总数
     */
    @ProtoField(tag = 9, type = UINT32)
    public final Integer comment_total_num;

    /**
     * Parameter order follows field tags 1 through 9, with the list in sixth place. Only the list
     * goes through immutableCopyOf; the rest are assigned directly, and nothing is checked here.
     */
    public GetCommentListTimeRsp(Integer result, String error_msg, String topic_id, Integer end_sec, Integer end_usec, List<ListItem> time_list, Integer order_flag, Integer topic_type, Integer comment_total_num) {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.end_sec = end_sec;
        this.end_usec = end_usec;
        this.time_list = immutableCopyOf(time_list);
        this.order_flag = order_flag;
        this.topic_type = topic_type;
        this.comment_total_num = comment_total_num;
    }

    /**
     * Only build() calls this; setBuilder runs after this() has assigned every field.
     */
    private GetCommentListTimeRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.topic_id, builder.end_sec, builder.end_usec, builder.time_list, builder.order_flag, builder.topic_type, builder.comment_total_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCommentListTimeRsp)) return false;
        GetCommentListTimeRsp o = (GetCommentListTimeRsp) other;
        // Field-by-field comparison over the same nine fields that hashCode uses.
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(topic_id, o.topic_id)
                && equals(end_sec, o.end_sec)
                && equals(end_usec, o.end_usec)
                && equals(time_list, o.time_list)
                && equals(order_flag, o.order_flag)
                && equals(topic_type, o.topic_type)
                && equals(comment_total_num, o.comment_total_num);
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash has not been computed yet, so a true hash of 0 is recomputed
        // on every call.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (end_sec != null ? end_sec.hashCode() : 0);
            result = result * 37 + (end_usec != null ? end_usec.hashCode() : 0);
            // A null time_list adds 1, as an empty list would, since an empty List hashes to 1.
            // Example: with result 0 and everything else null, the hash is 0 through end_usec,
            // then 0*37+1 = 1, then 1*37 = 37, then 37*37 = 1369, then 1369*37 = 50653, which is
            // cached.
            result = result * 37 + (time_list != null ? time_list.hashCode() : 1);
            result = result * 37 + (order_flag != null ? order_flag.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            result = result * 37 + (comment_total_num != null ? comment_total_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Chainable builder; its public fields allow direct assignment, and each setter returns this.
     */
    public static final class Builder extends Message.Builder<GetCommentListTimeRsp> {

        public Integer result;
        public String error_msg;
        public String topic_id;
        public Integer end_sec;
        public Integer end_usec;
        public List<ListItem> time_list;
        public Integer order_flag;
        public Integer topic_type;
        public Integer comment_total_num;

        public Builder() {
        }

        /**
         * A null message leaves all fields null. Scalars are shared because boxed integers and
         * strings are immutable, and the list goes through copyOf.
         */
        public Builder(GetCommentListTimeRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.topic_id = message.topic_id;
            this.end_sec = message.end_sec;
            this.end_usec = message.end_usec;
            this.time_list = copyOf(message.time_list);
            this.order_flag = message.order_flag;
            this.topic_type = message.topic_type;
            this.comment_total_num = message.comment_total_num;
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

        public Builder end_sec(Integer end_sec) {
            this.end_sec = end_sec;
            return this;
        }

        public Builder end_usec(Integer end_usec) {
            this.end_usec = end_usec;
            return this;
        }

        public Builder time_list(List<ListItem> time_list) {
            // checkForNulls screens the list before it is stored; the other setters store their
            // values unchecked.
            this.time_list = checkForNulls(time_list);
            return this;
        }

        public Builder order_flag(Integer order_flag) {
            this.order_flag = order_flag;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder comment_total_num(Integer comment_total_num) {
            this.comment_total_num = comment_total_num;
            return this;
        }

        @Override
        public GetCommentListTimeRsp build() {
            // Checks the one REQUIRED field, result, before construction; every other field may
            // stay null.
            checkRequiredFields();
            return new GetCommentListTimeRsp(this);
        }
    }
}
