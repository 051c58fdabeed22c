/*
 * Holds a request for a list of topic titles that start from the point given by begin_sec and
 * begin_usec, capped by num and optionally ordered by order_flag. Callers set the fields on the
 * Builder and call build. build checks the REQUIRED fields first, and then the private constructor
 * hands them to the public one, which assigns them unchanged. equals and hashCode use the five
 * fields in declaration order, and the computed hash is kept in the inherited hashCode field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetTopicListByTimeReq extends Message {

    public static final Integer DEFAULT_BEGIN_SEC = 0;
    public static final Integer DEFAULT_BEGIN_USEC = 0;
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_ORDER_FLAG = 0;

    @ProtoField(tag = 1)
    public final UserCommonInfo user_info;

    /**
     * begin_sec, begin_usec and num carry the REQUIRED label and must be set before build. As
     * UINT32 values in an Integer, anything above Integer.MAX_VALUE reads as negative.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer begin_sec;

    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer begin_usec;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer num;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer order_flag;

    /**
     * There is no required-field check on this path; only build performs one.
     */
    public GetTopicListByTimeReq(UserCommonInfo user_info, Integer begin_sec, Integer begin_usec, Integer num, Integer order_flag) {
        this.user_info = user_info;
        this.begin_sec = begin_sec;
        this.begin_usec = begin_usec;
        this.num = num;
        this.order_flag = order_flag;
    }

    private GetTopicListByTimeReq(Builder builder) {
        this(builder.user_info, builder.begin_sec, builder.begin_usec, builder.num, builder.order_flag);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetTopicListByTimeReq)) return false;
        // This cast is reached only after the instanceof test, so it cannot throw.
        GetTopicListByTimeReq o = (GetTopicListByTimeReq) other;
        return equals(user_info, o.user_info)
                && equals(begin_sec, o.begin_sec)
                && equals(begin_usec, o.begin_usec)
                && equals(num, o.num)
                && equals(order_flag, o.order_flag);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A computed value of 0 is never told apart from an uncached one, so it is computed again
        // each call. Example: with num 20 and every other field null, the steps give 0, 0, 0, 20
        // and 740.
        if (result == 0) {
            result = user_info != null ? user_info.hashCode() : 0;
            result = result * 37 + (begin_sec != null ? begin_sec.hashCode() : 0);
            result = result * 37 + (begin_usec != null ? begin_usec.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (order_flag != null ? order_flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTopicListByTimeReq> {

        public UserCommonInfo user_info;
        public Integer begin_sec;
        public Integer begin_usec;
        public Integer num;
        public Integer order_flag;

        public Builder() {
        }

        /**
         * super(message) runs before the null test. For a non-null message, every field is then
         * assigned by reference.
         */
        public Builder(GetTopicListByTimeReq message) {
            super(message);
            if (message == null) return;
            this.user_info = message.user_info;
            this.begin_sec = message.begin_sec;
            this.begin_usec = message.begin_usec;
            this.num = message.num;
            this.order_flag = message.order_flag;
        }

        public Builder user_info(UserCommonInfo user_info) {
            this.user_info = user_info;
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

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        public Builder order_flag(Integer order_flag) {
            this.order_flag = order_flag;
            return this;
        }

        @Override
        public GetTopicListByTimeReq build() {
            // The check comes first, so a Builder lacking begin_sec, begin_usec or num produces no
            // message.
            checkRequiredFields();
            return new GetTopicListByTimeReq(this);
        }
    }
}
