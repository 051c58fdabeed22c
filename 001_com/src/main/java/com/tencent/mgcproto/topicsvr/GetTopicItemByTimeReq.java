/*
 * Holds a request for topic items that start from the point given by begin_sec and begin_usec, as
 * an immutable Wire message with a mutable Builder. Callers fill the Builder through its chained
 * setters, or copy an existing message into it, and then call build. build runs the base-class
 * required-field check before the private constructor moves every Builder field into the final
 * fields. equals and hashCode cover the same six fields in declaration order, and the hash is
 * cached in the inherited hashCode field after the first time it is computed.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetTopicItemByTimeReq extends Message {

    public static final String DEFAULT_TOPIC_TITLE_ID = "";
    public static final Integer DEFAULT_BEGIN_SEC = 0;
    public static final Integer DEFAULT_BEGIN_USEC = 0;
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_ORDER_FLAG = 0;

    @ProtoField(tag = 1)
    public final UserCommonInfo user_info;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String topic_title_id;

    /**
     * Tags 3 to 5 are REQUIRED, so build fails its check unless begin_sec, begin_usec and num are
     * all set; the public constructor skips that check. These are UINT32 values held in an
     * Integer, so a number above Integer.MAX_VALUE shows up negative in Java.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer begin_sec;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer begin_usec;

    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer num;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer order_flag;

    /**
     * Assigns the arguments directly, with no required-field check, so nulls in begin_sec,
     * begin_usec or num get through when this constructor is called without the Builder.
     */
    public GetTopicItemByTimeReq(UserCommonInfo user_info, String topic_title_id, Integer begin_sec, Integer begin_usec, Integer num, Integer order_flag) {
        this.user_info = user_info;
        this.topic_title_id = topic_title_id;
        this.begin_sec = begin_sec;
        this.begin_usec = begin_usec;
        this.num = num;
        this.order_flag = order_flag;
    }

    /**
     * This runs only after build's check has passed, and the builder goes to setBuilder only once
     * every field is assigned.
     */
    private GetTopicItemByTimeReq(Builder builder) {
        this(builder.user_info, builder.topic_title_id, builder.begin_sec, builder.begin_usec, builder.num, builder.order_flag);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // This also returns false for null, because instanceof is false for null.
        if (!(other instanceof GetTopicItemByTimeReq)) return false;
        GetTopicItemByTimeReq o = (GetTopicItemByTimeReq) other;
        return equals(user_info, o.user_info)
                && equals(topic_title_id, o.topic_title_id)
                && equals(begin_sec, o.begin_sec)
                && equals(begin_usec, o.begin_usec)
                && equals(num, o.num)
                && equals(order_flag, o.order_flag);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks a hash that has not been computed yet, so a message whose hash works out to
        // 0, such as one with every field null, computes it again on each call. Example: with
        // begin_sec 5 and every other field null, the steps give 0, 0, 5, 185, 6845 and 253265.
        if (result == 0) {
            result = user_info != null ? user_info.hashCode() : 0;
            result = result * 37 + (topic_title_id != null ? topic_title_id.hashCode() : 0);
            result = result * 37 + (begin_sec != null ? begin_sec.hashCode() : 0);
            result = result * 37 + (begin_usec != null ? begin_usec.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (order_flag != null ? order_flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTopicItemByTimeReq> {

        public UserCommonInfo user_info;
        public String topic_title_id;
        public Integer begin_sec;
        public Integer begin_usec;
        public Integer num;
        public Integer order_flag;

        public Builder() {
        }

        /**
         * A null message leaves an empty Builder. Otherwise each field is assigned by reference,
         * so a new message differs from the source only in the fields set afterward.
         */
        public Builder(GetTopicItemByTimeReq message) {
            super(message);
            if (message == null) return;
            this.user_info = message.user_info;
            this.topic_title_id = message.topic_title_id;
            this.begin_sec = message.begin_sec;
            this.begin_usec = message.begin_usec;
            this.num = message.num;
            this.order_flag = message.order_flag;
        }

        public Builder user_info(UserCommonInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder topic_title_id(String topic_title_id) {
            this.topic_title_id = topic_title_id;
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
        public GetTopicItemByTimeReq build() {
            // The check comes first, so no message is constructed from a Builder that is missing a
            // REQUIRED field.
            checkRequiredFields();
            return new GetTopicItemByTimeReq(this);
        }
    }
}
