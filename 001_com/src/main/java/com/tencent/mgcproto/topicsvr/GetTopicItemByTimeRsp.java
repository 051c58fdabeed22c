/*
 * Holds the reply to a time-based request for topic items: an ErrCode result, optional wording
 * bytes, user info, a repeated list of TopicItem, and a total count. A Builder collects the
 * fields, build checks that the REQUIRED result is set, and the private constructor hands
 * everything to the public one. The public constructor passes the list through immutableCopyOf and
 * stores the other fields as given. equals and hashCode compare and mix the five fields in
 * declaration order, and the hash is cached in the inherited field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetTopicItemByTimeRsp extends Message {

    public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;
    public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;
    public static final List<TopicItem> DEFAULT_TOPIC_ITEMS = Collections.emptyList();
    public static final Integer DEFAULT_TOTAL_NUM = 0;

    /**
     * result is the only REQUIRED field, so build fails while it is unset, and every other field
     * may stay null.
     */
    @ProtoField(tag = 1, type = Datatype.ENUM, label = Label.REQUIRED)
    public final ErrCode result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString rsp_wording;

    @ProtoField(tag = 3)
    public final UserCommonInfo user_info;

    @ProtoField(tag = 4, label = Label.REPEATED, messageType = TopicItem.class)
    public final List<TopicItem> topic_items;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer total_num;

    public GetTopicItemByTimeRsp(ErrCode result, ByteString rsp_wording, UserCommonInfo user_info, List<TopicItem> topic_items, Integer total_num) {
        this.result = result;
        this.rsp_wording = rsp_wording;
        this.user_info = user_info;
        // The list is the only field that passes through a helper here; the other four are
        // assigned unchanged.
        this.topic_items = immutableCopyOf(topic_items);
        this.total_num = total_num;
    }

    private GetTopicItemByTimeRsp(Builder builder) {
        this(builder.result, builder.rsp_wording, builder.user_info, builder.topic_items, builder.total_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetTopicItemByTimeRsp)) return false;
        GetTopicItemByTimeRsp o = (GetTopicItemByTimeRsp) other;
        return equals(result, o.result)
                && equals(rsp_wording, o.rsp_wording)
                && equals(user_info, o.user_info)
                && equals(topic_items, o.topic_items)
                && equals(total_num, o.total_num);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result is needed because the local variable result hides the field. A null
            // topic_items adds 1 instead of 0, so with every field null the steps give 0, 0, 0, 1
            // and 37, and the hash is 37.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (topic_items != null ? topic_items.hashCode() : 1);
            result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTopicItemByTimeRsp> {

        public ErrCode result;
        public ByteString rsp_wording;
        public UserCommonInfo user_info;
        public List<TopicItem> topic_items;
        public Integer total_num;

        public Builder() {
        }

        /**
         * A null message leaves an empty Builder. The list goes through copyOf, while the other
         * fields are assigned by reference from the source.
         */
        public Builder(GetTopicItemByTimeRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.rsp_wording = message.rsp_wording;
            this.user_info = message.user_info;
            this.topic_items = copyOf(message.topic_items);
            this.total_num = message.total_num;
        }

        public Builder result(ErrCode result) {
            this.result = result;
            return this;
        }

        public Builder rsp_wording(ByteString rsp_wording) {
            this.rsp_wording = rsp_wording;
            return this;
        }

        public Builder user_info(UserCommonInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder topic_items(List<TopicItem> topic_items) {
            // checkForNulls screens the list at the moment it is set, before build is ever called.
            this.topic_items = checkForNulls(topic_items);
            return this;
        }

        public Builder total_num(Integer total_num) {
            this.total_num = total_num;
            return this;
        }

        @Override
        public GetTopicItemByTimeRsp build() {
            // This runs the base-class check before construction, so a reply without result never
            // becomes a message.
            checkRequiredFields();
            return new GetTopicItemByTimeRsp(this);
        }
    }
}
