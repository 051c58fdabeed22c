/*
 * Holds the reply to a time-based request for a topic list: an ErrCode result, optional wording
 * bytes, user info, a repeated list of TopicTitle, and a total count. Fields are set on the
 * Builder, build checks that result is present, and the private constructor passes them to the
 * public one. The public constructor runs the list through immutableCopyOf and keeps the other
 * fields as given. equals and hashCode work over the five fields in declaration order, and the
 * hash is cached once it is computed.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetTopicListByTimeRsp extends Message {

    public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;
    public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;
    public static final List<TopicTitle> DEFAULT_TOPIC_LIST = Collections.emptyList();
    public static final Integer DEFAULT_TOTAL_NUM = 0;

    /**
     * This is the only REQUIRED field, so build fails while it is null, whatever the other fields
     * hold.
     */
    @ProtoField(tag = 1, type = Datatype.ENUM, label = Label.REQUIRED)
    public final ErrCode result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString rsp_wording;

    @ProtoField(tag = 3)
    public final UserCommonInfo user_info;

    @ProtoField(tag = 4, label = Label.REPEATED, messageType = TopicTitle.class)
    public final List<TopicTitle> topic_list;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer total_num;

    public GetTopicListByTimeRsp(ErrCode result, ByteString rsp_wording, UserCommonInfo user_info, List<TopicTitle> topic_list, Integer total_num) {
        this.result = result;
        this.rsp_wording = rsp_wording;
        this.user_info = user_info;
        // Only the list passes through a helper; result, rsp_wording, user_info and total_num are
        // stored as passed.
        this.topic_list = immutableCopyOf(topic_list);
        this.total_num = total_num;
    }

    private GetTopicListByTimeRsp(Builder builder) {
        this(builder.result, builder.rsp_wording, builder.user_info, builder.topic_list, builder.total_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetTopicListByTimeRsp)) return false;
        GetTopicListByTimeRsp o = (GetTopicListByTimeRsp) other;
        return equals(result, o.result)
                && equals(rsp_wording, o.rsp_wording)
                && equals(user_info, o.user_info)
                && equals(topic_list, o.topic_list)
                && equals(total_num, o.total_num);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result names the field, since the local variable result hides it. A null
            // topic_list contributes 1 rather than 0, so with every field null the steps run 0, 0,
            // 0, 1 and 37.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (topic_list != null ? topic_list.hashCode() : 1);
            result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTopicListByTimeRsp> {

        public ErrCode result;
        public ByteString rsp_wording;
        public UserCommonInfo user_info;
        public List<TopicTitle> topic_list;
        public Integer total_num;

        public Builder() {
        }

        /**
         * A null message gives an empty Builder. topic_list goes through copyOf, while the other
         * fields are assigned by reference.
         */
        public Builder(GetTopicListByTimeRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.rsp_wording = message.rsp_wording;
            this.user_info = message.user_info;
            this.topic_list = copyOf(message.topic_list);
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

        public Builder topic_list(List<TopicTitle> topic_list) {
            // checkForNulls is applied when the list is set, so its check happens here rather than
            // in build.
            this.topic_list = checkForNulls(topic_list);
            return this;
        }

        public Builder total_num(Integer total_num) {
            this.total_num = total_num;
            return this;
        }

        @Override
        public GetTopicListByTimeRsp build() {
            // This runs the base-class check before construction, so a Builder without result
            // produces no message.
            checkRequiredFields();
            return new GetTopicListByTimeRsp(this);
        }
    }
}
